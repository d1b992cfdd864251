/*
 * Formats and parses dates with SimpleDateFormat under Locale.CHINA. A new formatter is built on
 * every call, so calls share no formatter state. parse falls back to a default pattern and
 * rethrows a ParseException unchecked.
 */
package lib.calendar.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateFormatter() {
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Parses text with the pattern ("yyyy-MM-dd HH:mm:ss" when empty).
     *
     * @throws IllegalArgumentException when the text does not match
     */
    public static Date parse(String text, String pattern) {
        // A null pattern and an empty pattern both select DEFAULT_PATTERN.
        String validPattern = pattern == null || pattern.isEmpty() ? DEFAULT_PATTERN : pattern;
        try {
            return new SimpleDateFormat(validPattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

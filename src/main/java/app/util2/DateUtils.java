/*
 * Formats, parses and compares dates using a few fixed patterns. Parsers come from two
 * ThreadLocals: a per-thread date-only formatter and a per-thread date-time formatter. Most other
 * methods build a fresh SimpleDateFormat on each call. formatDate and parseDate are the core pair:
 * startOfDay and normalizeDate round-trip through them, and formatDate substitutes the current
 * time for a null date.
 */
package app.util2;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String COMPACT_DATE_PATTERN = "yyyyMMdd";
    public static final String YEAR_MONTH_PATTERN = "yyyy-MM";
    /**
     * Filled lazily by getThreadDateFormat, so each thread gets its own date-only formatter on
     * first use and keeps reusing it.
     */
    private static ThreadLocal<SimpleDateFormat> localDateFormat = new ThreadLocal<>();

    /**
     * 每个线程一个格式化对象，SimpleDateFormat 不是线程安全的
     */
    public static SimpleDateFormat getThreadDateFormat() {
        if (localDateFormat.get() == null) {
            localDateFormat.set(new SimpleDateFormat(DATE_PATTERN, Locale.CHINA));
        }
        return localDateFormat.get();
    }

    /**
     * Gives each thread its own date-time formatter for parseQuietly, created on that thread's
     * first get().
     */
    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_CACHE = new ThreadLocal<SimpleDateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(DATETIME_PATTERN);
        }
    };

    /**
     * Expects yyyy-MM-dd HH:mm:ss and reports a ParseException by returning null instead of
     * throwing.
     */
    public static Date parseQuietly(String source) {
        try {
            return DateUtils.DATE_FORMAT_CACHE.get().parse(source);
        } catch (ParseException ignored) {
            return null;
        }
    }

    public static String nowString() {
        return formatDefault(new Date());
    }

    public static String formatDefault(Date date) {
        return formatDate(date, DATETIME_PATTERN);
    }

    /**
     * Round-trips the string through yyyy-MM-dd. If the parse fails, or the string is empty,
     * parseDate returns null and formatDate then formats the current date instead.
     */
    public static String normalizeDate(String dateStr) {
        return formatDate(parseDate(dateStr, DATE_PATTERN), DATE_PATTERN);
    }

    public static int getField(Date date, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }

    /**
     * 返回指定日期当天零点，日期为空时取当前时间
     */
    public static Date startOfDay(Date date) {
        // Formatting to yyyy-MM-dd drops the time of day, and parsing that text back yields
        // midnight of the same day in the default time zone.
        Date startedDate = (date == null ? new Date() : date);
        return parseDate(formatDate(startedDate, DATE_PATTERN), DATE_PATTERN);

    }


    /**
     * Parses with the per-thread date-only formatter, so any trailing time text is ignored. A
     * string that does not start with a date makes the ParseException reach the caller.
     */
    public static boolean isToday(String day) throws ParseException {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = getThreadDateFormat().parse(day);
        cal.setTime (date);

        // Year and day-of-year must both match, so the same calendar day in another year is not
        // counted as today.
        return (cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR))
                && cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR) == 0;

    }

    public static boolean isYesterday(String day) throws ParseException {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = getThreadDateFormat().parse(day);
        cal.setTime (date);

        // Today is moved back one day, so yesterday matches on year and day-of-year, also across
        // a year boundary.
        pre.add(Calendar.DAY_OF_YEAR, -1);
        return (cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR))
                && cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR) == 0;

    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(Date date, String format) {
        // A null date means now, and a null or empty pattern means yyyy-MM-dd HH:mm:ss, so this
        // never returns null.
        Date nonNullDate = (date == null ? new Date() : date);
        String validFormat = (format == null || format.equals("") ? DATETIME_PATTERN : format);

        SimpleDateFormat dateTimeFormat = new SimpleDateFormat(validFormat);

        return dateTimeFormat.format(nonNullDate);
    }

    public static Date parseDate(String source, String format) {
        // Empty input gives null before any parsing. Both arguments must be non-null, because
        // equals is called on them.
        if (source.equals("") || format.equals("")) {
            return null;
        }

        SimpleDateFormat dateTimeFormat = new SimpleDateFormat(format);
        try {
            return dateTimeFormat.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatShortDate(String dateStr) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat shortFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat moonFormat = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

        // The current year is read back as text so it can be compared numerically with the year of
        // dateStr.
        String now = displayFormat.format(new Date());

        String formatDate = "";
        try {
            Date nowDate = yearFormat.parse(now);
            String nowTime = yearFormat.format(nowDate.getTime());
            Date dateSystem = displayFormat.parse(dateStr);
            String time = yearFormat.format(dateSystem.getTime());
            // A date from an earlier year keeps its year ("yyyy-MM-dd HH:mm"). The current year,
            // or a later one, shows only "MM-dd HH:mm". Any failure leaves the result as "".
            if(Integer.parseInt(nowTime) > Integer.parseInt(time)){
                Date formatedDate = displayFormat.parse(dateStr);
                formatDate = shortFormat.format(formatedDate.getTime());
            }else{
                Date formatedDate = displayFormat.parse(dateStr);
                formatDate = moonFormat.format(formatedDate.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatDate;
    }

    /**
     * 把 yyyy-MM-dd HH:mm:ss 格式的时间字符串转换为 HH:mm
     *
     * @param fm yyyy-MM-dd HH:mm:ss
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(String fm) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat shortFormat = new SimpleDateFormat("HH:mm");

        // Stays "" if fm does not parse as a full date-time.
        String formatDate = "";
        try {
            Date formatedDate = displayFormat.parse(fm);
            formatDate = shortFormat.format(formatedDate.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate;
    }

    /**
     * Calendar.add carries overflow into larger fields, so adding 90 to MINUTE at 23:00 gives
     * 00:30 on the next day.
     */
    public static Date addToDate(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();

        c.setTime(date);

        c.add(field, amount);

        return c.getTime();
    }
}

package lib.calendar.core.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lib.calendar.core.model.DateBound;
import lib.calendar.core.model.DaysMask;

/** Month arithmetic for the calendar; a "month" is any Date in it, a day index is day-of-month minus 1. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    private static Calendar firstDayOf(Date month) {
        Calendar c = Calendar.getInstance();
        c.setTime(month);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Blank cells before the 1st in a week that starts on Sunday. */
    public static int getFirstDayOffset(Date month) {
        return firstDayOf(month).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    public static int getDaysInMonth(Date month) {
        return firstDayOf(month).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Today's index in the month, -1 when today is in another month. */
    public static int getTodayIndex(Date month) {
        return indexIn(firstDayOf(month), new Date(), -1, -1);
    }

    /** The date of the day at index in the month, at midnight. */
    public static Date getDateByIndex(Date month, int index) {
        Calendar c = firstDayOf(month);
        c.add(Calendar.DAY_OF_MONTH, index);
        return c.getTime();
    }

    /** The indexes the range covers in the month; an open end (null) reaches past the month. */
    public static DaysMask getDaysMask(Date month, DateBound<Date> range) {
        Calendar first = firstDayOf(month);
        int start = range.getStart() == null ? -1 : indexIn(first, range.getStart(), -1, Integer.MAX_VALUE);
        int end = range.getEnd() == null ? 31 : indexIn(first, range.getEnd(), -1, 31);
        return new DaysMask(start, end);
    }

    /** The first day of every month from start's month to end's month, both included. */
    public static List<Date> getMonthsBetween(Date start, Date end) {
        List<Date> months = new ArrayList<>();
        if (start == null || end == null) {
            return months;
        }
        Calendar c = firstDayOf(start);
        Date last = firstDayOf(end).getTime();
        while (!c.getTime().after(last)) {
            months.add(c.getTime());
            c.add(Calendar.MONTH, 1);
        }
        return months;
    }

    /** The date's index in the month starting at first; before the month gives before, after it gives after. */
    private static int indexIn(Calendar first, Date date, int before, int after) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int months = (c.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + c.get(Calendar.MONTH) - first.get(Calendar.MONTH);
        if (months < 0) {
            return before;
        }
        if (months > 0) {
            return after;
        }
        return c.get(Calendar.DAY_OF_MONTH) - 1;
    }
}

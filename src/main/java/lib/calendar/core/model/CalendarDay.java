package lib.calendar.core.model;

import lib.calendar.core.annotation.DayStateDef;

/**
 * What one day cell shows: index in the month (-1 for a cell past the month's end), the description under the
 * day ("今天" or ""), the range label and the states DayView colours by.
 */
public class CalendarDay {
    private int state;
    private int index;
    private String desc;
    private String rangeDesc;
    private int dayTextState;
    private int descTextState;

    public static CalendarDay create(@DayStateDef int state, int index, String desc) {
        CalendarDay day = new CalendarDay();
        day.state = state;
        day.index = index;
        day.desc = desc;
        return day;
    }

    /** The day number, empty for a cell past the month's end. */
    public String getDayText() {
        return index < 0 ? "" : String.valueOf(index + 1);
    }

    public int getState() {
        return state;
    }

    public CalendarDay setState(@DayStateDef int state) {
        this.state = state;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public String getDesc() {
        return desc;
    }

    public String getRangeDesc() {
        return rangeDesc;
    }

    public CalendarDay setRangeDesc(String rangeDesc) {
        this.rangeDesc = rangeDesc;
        return this;
    }

    public int getDayTextState() {
        return dayTextState;
    }

    public CalendarDay setDayTextState(@DayStateDef int dayTextState) {
        this.dayTextState = dayTextState;
        return this;
    }

    public int getDescTextState() {
        return descTextState;
    }

    public CalendarDay setDescTextState(@DayStateDef int descTextState) {
        this.descTextState = descTextState;
        return this;
    }

    /** Releases the texts once the cell shows another day. */
    public void recycle() {
        desc = null;
        rangeDesc = null;
    }
}

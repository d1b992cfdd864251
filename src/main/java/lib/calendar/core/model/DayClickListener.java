package lib.calendar.core.model;

import java.util.Date;

/** A tap on a day cell of a MonthView, with that day's date. */
public interface DayClickListener {
    void onDayInMonthClick(Date date);
}

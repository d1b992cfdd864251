package lib.calendar.core.model;

import androidx.annotation.NonNull;

import java.util.Date;

/** Selection progress reported by CalendarAdapter: a first tap starts a range, a second tap completes it. */
public interface RangeSelectionListener {
    void onStartSelected(@NonNull Date date);

    void onRangeSelected(@NonNull Date startDate, @NonNull Date endDate);
}

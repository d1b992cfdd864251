package lib.calendar.core.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Day cell states: 0 normal, 1 outside the valid range, 2 inside the selected range, 3 range start, 4 single-day
 * range, 5 range end, 6 last column of a row.
 */
@IntDef({0, 1, 2, 3, 4, 5, 6})
@Retention(RetentionPolicy.SOURCE)
public @interface DayStateDef {
}

/*
 * Callback that receives the confirmed start and end dates of a range.
 */
package f.d.a.b.d.j.dialog;

import androidx.annotation.NonNull;

import java.util.Date;

public interface DateRangeListener {
    void onDateRangeSelected(@NonNull Date startDate, @NonNull Date endDate);
}

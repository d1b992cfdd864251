package lib.calendar.core.model;

import java.util.Calendar;
import java.util.Date;

/** One month of the calendar: its first day, the valid and selected ranges, the range labels and the click mode. */
public class MonthModel {
    private Date date;
    private DateBound<Date> validRange;
    private DateBound<Date> selectedRange;
    private DateBound<String> markRange;
    private boolean enableClick;

    /** The labels shown under the first and last day of the selected range. */
    public static class RangeLabels {
        private final String startLabel;
        private final String endLabel;

        RangeLabels(String startLabel, String endLabel) {
            this.startLabel = startLabel;
            this.endLabel = endLabel;
        }

        public String getStartLabel() {
            return startLabel;
        }

        public String getEndLabel() {
            return endLabel;
        }
    }

    public static MonthModel create(DateBound<Date> validRange, DateBound<Date> selectedRange) {
        MonthModel model = new MonthModel();
        model.validRange = validRange;
        model.selectedRange = selectedRange;
        return model;
    }

    public MonthModel setMonth(Date month) {
        this.date = month;
        return this;
    }

    public MonthModel setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
        return this;
    }

    public MonthModel setMarkRange(DateBound<String> markRange) {
        this.markRange = markRange;
        return this;
    }

    public Date getDate() {
        return date;
    }

    public DateBound<Date> getValidRange() {
        return validRange;
    }

    public DateBound<Date> getSelectedRange() {
        return selectedRange;
    }

    /** The selected range starts and ends on the same day. */
    public boolean isSingleDay() {
        if (!selectedRange.isValid()) {
            return false;
        }
        Calendar start = Calendar.getInstance();
        start.setTime(selectedRange.getStart());
        Calendar end = Calendar.getInstance();
        end.setTime(selectedRange.getEnd());
        return start.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                && start.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR);
    }

    public RangeLabels getRangeLabels() {
        return markRange == null ? new RangeLabels(null, null)
                : new RangeLabels(markRange.getStart(), markRange.getEnd());
    }

    /** Drops the references once the month view shows another model; the shared ranges stay untouched. */
    public void recycle() {
        date = null;
        validRange = null;
        selectedRange = null;
        markRange = null;
    }
}

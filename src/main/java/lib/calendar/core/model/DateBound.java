package lib.calendar.core.model;

/**
 * A start/end pair: the calendar's valid range and selected range (Date) and its range labels (String).
 */
public class DateBound<T> {
    private T start;
    private T end;

    public T getStart() {
        return start;
    }

    public void setStart(T start) {
        this.start = start;
    }

    public T getEnd() {
        return end;
    }

    public void setEnd(T end) {
        this.end = end;
    }

    /** Both ends are set. */
    public boolean isValid() {
        return start != null && end != null;
    }
}

package lib.calendar.core.model;

/**
 * The day indexes (0 = the 1st) of one month that a range covers. start is below 0 when the range began in an
 * earlier month and end is past the month's last index when it ends in a later one, so only real range ends match.
 */
public class DaysMask {
    private final int start;
    private final int end;

    public DaysMask(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public boolean contains(int index) {
        return index >= start && index <= end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}

/*
 * Task state codes held as plain int constants numbered 0 to 10 without gaps; nothing restricts a
 * status variable to these values.
 */
package app.task;

public class TaskStatus {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_ACCEPTED = 2;
    public static final int STATUS_ARRIVED = 3;
    public static final int STATUS_LOADING = 4;
    public static final int STATUS_DONE = 5;
    public static final int STATUS_CANCELLED = 6;
    public static final int STATUS_FAILED = 7;
    public static final int STATUS_PAUSED = 8;
    public static final int STATUS_TIMEOUT = 9;
    public static final int STATUS_CLOSED = 10;
}

// Stand-in for Y_DividerItemDecoration, imported by the app under obfuscated names in f.l.a; the
// library is not served by the registry. It has only the members this app calls.
package f.l.a;

/**
 * One side's line of a divider. The app never names this type; it calls its members on the values
 * c returns.
 */
public final class SideLine {

    static final SideLine NONE = new SideLine(false, 0, 0f, 0f, 0f);

    private final boolean isHave;
    private final int color;
    private final float widthDp;
    private final float startPaddingDp;
    private final float endPaddingDp;

    SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.isHave = isHave;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
    }

    /** Whether this side has a line. */
    public boolean e() {
        return isHave;
    }

    /** Line colour. */
    public int a() {
        return color;
    }

    /** Line width, dp. */
    public float d() {
        return widthDp;
    }

    /** Padding at the line's start, dp. */
    public float c() {
        return startPaddingDp;
    }

    /** Padding at the line's end, dp. */
    public float b() {
        return endPaddingDp;
    }
}

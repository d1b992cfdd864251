// Stand-in for Y_DividerItemDecoration, imported by the app under obfuscated names in f.l.a; the
// library is not served by the registry. It has only the members this app calls.
package f.l.a;

/** The lines around one item: left, top, right, bottom. */
public final class c {

    /** The top line, also returned by d(); the app reads it as a field (divider.b). */
    public final SideLine b;
    private final SideLine left;
    private final SideLine right;
    private final SideLine bottom;

    c(SideLine left, SideLine top, SideLine right, SideLine bottom) {
        this.left = left;
        this.b = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Left line. */
    public SideLine b() {
        return left;
    }

    /** Top line. */
    public SideLine d() {
        return b;
    }

    /** Right line. */
    public SideLine c() {
        return right;
    }

    /** Bottom line. */
    public SideLine a() {
        return bottom;
    }
}

// Stand-in for Y_DividerItemDecoration, imported by the app under obfuscated names in f.l.a; the
// library is not served by the registry. It has only the members this app calls.
package f.l.a;

/** Builds a divider c; sides that are not set have no line. */
public final class d_2 {

    private SideLine left = SideLine.NONE;
    private SideLine top = SideLine.NONE;

    public d_2() {
    }

    /** Sets the left line: whether it is drawn, colour, width, start and end padding (dp). */
    public d_2 b(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        left = new SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    /** Sets the top line: whether it is drawn, colour, width, start and end padding (dp). */
    public d_2 d(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        top = new SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public c a() {
        return new c(left, top, SideLine.NONE, SideLine.NONE);
    }
}

// Stand-in for Y_DividerItemDecoration, imported by the app under obfuscated names in f.l.a; the
// library is not served by the registry. It has only the members this app calls.
package f.l.a;

import android.content.Context;
import android.content.res.Resources;

/** dp to px. */
public final class b {

    private b() {
    }

    /** dp in pixels, rounded; with no context the system display metrics are used. */
    public static int a(Context context, float dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for skin-support's file helper, imported by the app under its obfuscated name
// k.a.n.d_2; skin-support is a library the registry does not serve. It has only the members this
// app calls.
package k.a.n;

import android.content.Context;

import java.io.File;

public final class d_2 {

    private d_2() {
    }

    /** The directory skins are kept in (created if missing): <cache dir>/skins. */
    public static String b(Context context) {
        File dir = new File(context.getCacheDir(), "skins");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

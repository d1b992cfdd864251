// Stand-in for skin-support's SD-card skin loader, imported by the app under its obfuscated name
// k.a.l.e_2; skin-support is a library the registry does not serve. It has only the members this
// app calls (nothing loads skins here).
package k.a.l;

import android.content.Context;

public abstract class e_2 {

    /** The loader's skin type id. */
    public abstract int getType();

    /** Absolute path of the skin file named skinName. */
    public abstract String f(Context context, String skinName);
}

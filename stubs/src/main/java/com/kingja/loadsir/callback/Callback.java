// Stand-in for LoadSir (com.kingja.loadsir), a library the registry does not serve.
// It has only the members this app calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One page state (loading, empty, error...) that a LoadService can show in place of its content.
 */
public abstract class Callback {

    /** Called when a state view is tapped and its Callback did not consume the tap. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Layout resource inflated for this state. */
    public abstract int onCreateView();

    /** Return true to consume a tap on this state's view, so OnReloadListener is not called. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }
}

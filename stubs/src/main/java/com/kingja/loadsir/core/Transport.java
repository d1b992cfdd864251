// Stand-in for LoadSir (com.kingja.loadsir), a library the registry does not serve.
// It has only the members this app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/**
 * Receives a state's view once, so the caller can keep or change its children.
 */
public interface Transport {
    void order(Context context, View view);
}

// Stand-in for PickerView (com.bigkoo.pickerview), a library the registry does not serve.
// It has only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Indices of the chosen item on each wheel (0 for wheels that are not shown). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

// Stand-in for PickerView (com.bigkoo.pickerview), a library the registry does not serve.
// It has only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

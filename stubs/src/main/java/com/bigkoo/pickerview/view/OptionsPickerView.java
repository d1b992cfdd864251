// Stand-in for PickerView (com.bigkoo.pickerview), a library the registry does not serve.
// It has only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * One wheel for the first-level items and, when second-level lists are given, a second wheel
 * showing the list that belongs to the selected first-level item.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(Context context, PickerOptions options, OnOptionsSelectListener listener) {
        super(context, options);
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        if (hasWheels()) {
            fillWheels(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue());
        }
    }

    @Override
    void createWheels(LinearLayout row) {
        wheel1 = addWheel(row);
        wheel2 = addWheel(row);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            int option2 = options.restoreItem ? 0 : wheel2.getValue();
            fillSecondWheel(newVal, option2);
        });
        fillWheels(options.option1, options.option2);
    }

    private void fillWheels(int option1, int option2) {
        setItems(wheel1, options1Items);
        wheel1.setValue(option1);
        fillSecondWheel(wheel1.getValue(), option2);
    }

    private void fillSecondWheel(int option1, int option2) {
        if (options2Items == null) {
            wheel2.setVisibility(View.GONE);
            return;
        }
        wheel2.setVisibility(View.VISIBLE);
        List<T> items = option1 < options2Items.size() ? options2Items.get(option1) : null;
        setItems(wheel2, items == null ? Collections.<T>emptyList() : items);
        wheel2.setValue(option2);
    }

    /** Nothing is reported while the first wheel has no items. */
    @Override
    void returnData(View v) {
        if (listener == null || options1Items.isEmpty()) {
            return;
        }
        int option2 = options2Items == null ? 0 : wheel2.getValue();
        listener.onOptionsSelect(wheel1.getValue(), option2, 0, v);
    }
}

// Stand-in for PickerView (com.bigkoo.pickerview), a library the registry does not serve.
// It has only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * One wheel per field the type array shows (year, month, day, hour, minute, second). The date
 * reported on submit takes the shown fields from the wheels and the hidden ones from the date
 * given to setDate (the current time by default).
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, PickerOptions options, OnTimeSelectListener listener) {
        super(context, options);
        this.listener = listener;
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        if (hasWheels()) {
            showDate();
        }
    }

    @Override
    void createWheels(LinearLayout row) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            NumberPicker wheel = addWheel(row);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDayRange());
            wheels[i] = wheel;
        }
        showDate();
    }

    private void showDate() {
        setRange(0, MIN_YEAR, MAX_YEAR);
        setRange(1, 1, 12);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                wheels[i].setValue(wheelValue(i, date.get(FIELDS[i])));
            }
        }
        updateDayRange();
        if (wheels[2] != null) {
            wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        }
    }

    private void setRange(int index, int min, int max) {
        NumberPicker wheel = wheels[index];
        if (wheel != null) {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
    }

    /** The day wheel ends at the last day of the month the year and month wheels show. */
    private void updateDayRange() {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = (Calendar) date.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            month.set(Calendar.YEAR, wheels[0].getValue());
        }
        if (wheels[1] != null) {
            month.set(Calendar.MONTH, calendarValue(1, wheels[1].getValue()));
        }
        setRange(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The set date with each shown field replaced by its wheel's value. */
    private Calendar selected() {
        Calendar result = (Calendar) date.clone();
        result.set(Calendar.MILLISECOND, 0);
        result.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                result.set(FIELDS[i], calendarValue(i, wheels[i].getValue()));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        result.set(Calendar.DAY_OF_MONTH, Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return result;
    }

    /** Calendar months start at 0, the month wheel at 1. */
    private static int wheelValue(int index, int calendarValue) {
        return index == 1 ? calendarValue + 1 : calendarValue;
    }

    private static int calendarValue(int index, int wheelValue) {
        return index == 1 ? wheelValue - 1 : wheelValue;
    }

    @Override
    void returnData(View v) {
        if (listener != null) {
            listener.onTimeSelect(selected().getTime(), v);
        }
    }
}

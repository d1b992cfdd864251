/*
 * Draws a single day cell: a day label above a description label, whose text colours, background
 * and enabled flag are chosen from integer state codes carried by a CalendarDay. bind() sets both
 * texts and their colours, then setBackgroundStatus applies the cell state. For some states this
 * overrides the colours and description just set. Finally the today case swaps the labels. The
 * view holds the bound CalendarDay and recycles the previous one whenever a new one is bound.
 */
package com.valsanor.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valsanor.calendar.R;

import lib.calendar.core.annotation.DayStateDef;
import lib.calendar.core.model.CalendarDay;

public final class DayView extends LinearLayout {
    private TextView descView;
    private TextView dayView;

    private CalendarDay dayInfo;

    public DayView(Context context) {
        super(context);
        initViews(context);
    }

    public DayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.layout_day_view, this);
        // Starts white until the first bind replaces the background according to state.
        setBackgroundColor(Color.WHITE);
        descView = (TextView) findViewById(R.id.tvDesc);
        dayView = (TextView) findViewById(R.id.tvDay);
    }

    /**
     * 设置文本颜色
     */
    private void applyTextColor(TextView textView, @DayStateDef int state) {
        // Maps text state codes to colours: 3, 4 and 5 use the selection colour, 1 the invalid
        // colour, and 0, 2 and 6 the normal colour; any other value leaves the colour as it was.
        switch (state) {
            case 0:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_normal_color));
                break;
            case 1:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_invalid_color));
                break;
            case 2:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_normal_color));
                break;

            case 3:
            case 4:
            case 5:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));
                break;
            case 6:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_normal_color));
                break;
        }
    }

    /**
     * 设置背景颜色
     */
    private void setBackgroundStatus(CalendarDay dayInfo) {
        // State 1 greys the cell and disables clicks; 3, 4 and 5 use the left, middle and right
        // range drawables with selection-coloured text and the range label as description; 0, 2
        // and 6 only set a background colour and keep the cell enabled.
        switch (dayInfo.getState()) {
            case 0:
                //背景
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_background_normal_color));
                setEnabled(true);
                break;
            case 1:
                //背景
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_background_invalid_color));
                // Re-applies the day label colour from the cell state, so an invalid cell is
                // greyed even if its day text state said otherwise.
                applyTextColor(dayView, dayInfo.getState());
                setEnabled(false);
                break;
            case 2:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_background_range_color));
                setEnabled(true);
                break;

            case 3:
                dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));
                descView.setText(dayInfo.getRangeDesc());
                setBackgroundResource(R.drawable.day_shape_range_lbg);
                setEnabled(true);
                break;
            case 4:
                dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));
                descView.setText(dayInfo.getRangeDesc());
                setBackgroundResource(R.drawable.day_shape_range_mbg);
                setEnabled(true);
                break;
            case 5:
                dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));
                descView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_text_select_color));
                descView.setText(dayInfo.getRangeDesc());
                setBackgroundResource(R.drawable.day_shape_range_rbg);
                setEnabled(true);
                break;
            case 6:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_background_range_color));
                setEnabled(true);
                break;
        }
    }

    public CalendarDay getDayInfo() {
        return dayInfo;
    }

    public void bind(CalendarDay dayInfo) {
        // The previous CalendarDay is recycled before the field is replaced, so a caller must not
        // keep using an object once another has been bound to this view.
        if (getDayInfo() != null) {
            getDayInfo().recycle();
        }
        this.dayInfo = dayInfo;
        dayView.setText(dayInfo.getDayText());
        applyTextColor(dayView, dayInfo.getDayTextState());

        descView.setText(dayInfo.getDesc());
        applyTextColor(descView, dayInfo.getDescTextState());

        // Runs after the text colours above because states 3 to 5 overwrite them and the
        // description.
        setBackgroundStatus(dayInfo);

        // The today marker is shown in place of the day number. The description then stays empty
        // for a plain state-0 cell and otherwise shows the range label; for example, a today cell
        // that starts a selection shows the start label below it.
        if (dayInfo.getDesc().equals("今天")) {
            dayView.setText(dayInfo.getDesc());
            if (dayInfo.getState() == 0) {
                descView.setText("");
            } else {
                descView.setText(dayInfo.getRangeDesc());
            }
        }
    }
}

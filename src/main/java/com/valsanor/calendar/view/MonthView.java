/*
 * Lays out one month as a grid of seven equal columns, with a thin horizontal divider under each
 * row. setMonthInfo takes the month model, derives the first-day column offset, day count and
 * today's index, and requests a new layout. onMeasure sizes the grid from those numbers, and
 * onLayout builds a CalendarDay for each cell from the valid and selected ranges, binds it and
 * places it. Dividers are placed in turn through a ViewStacker as each row ends. Clicks on
 * in-month cells go through one shared handler that turns the cell index back into a date for the
 * registered listener.
 */
package com.valsanor.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valsanor.calendar.R;

import lib.calendar.core.model.CalendarDay;
import lib.calendar.core.model.DayClickListener;
import lib.calendar.core.model.DaysMask;
import lib.calendar.core.model.MonthModel;
import lib.calendar.core.utils.CalendarUtils;

import java.util.Date;

public class MonthView extends ViewGroup {
    /**
     * Hands out views from a fixed array, one per call, stacking each below the given top;
     * nextIndex is its only state and must be reset to 0 before each layout pass.
     */
    public static class ViewStacker {
        private View[] views;
        private int nextIndex = 0;

        public ViewStacker(@NonNull View[] views) {
            // The array must not be empty. Layout reads the first view's current measured size.
            this.views = views;
        }

        /**
         * 返回下一个View的Top坐标
         * @param top 当前已布局View的底部坐标
         * @return 下一块View的顶部坐标
         */
        public int layoutNextView(int top) {
            // Once the array is used up, the top passes through unchanged, so any later row gets
            // no view.
            if (nextIndex >= views.length) {
                return top;
            }

            // Every view takes the first view's measured size, so all stacked views get the same
            // height and width.
            int bottom = top + views[0].getMeasuredHeight();

            View view = views[nextIndex];
            view.layout(0, top, views[0].getMeasuredWidth(), bottom);
            nextIndex++;

            return bottom;
        }
    }

    private MonthModel monthInfo;

    /**
     * One cell per possible day of a month. All 31 are children from construction on, and cells
     * past the month's day count are bound as blank invalid cells.
     */
    private final DayView[] dayViews = new DayView[31];
    /**
     * Six, one for each row a month can span.
     */
    private final View[] dividers = new View[6];
    private final ViewStacker stacker;
    /**
     * Stays -1 until a month is set; it is compared against zero-based day indexes in onLayout.
     */
    private int todayIndex = -1;
    private DayClickListener dayClickListener;

    private final int dividerHeight;
    /**
     * Number of empty columns before the first day of the month.
     */
    private int startOffset = 0;
    private int dayCount = 0;
    private int cellWidth = 0;
    private int cellHeight = 0;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundColor(ContextCompat.getColor(context, R.color.month_background_color));

        for (int i = 0; i < dayViews.length; i++) {
            dayViews[i] = new DayView(context);
            addView(dayViews[i]);
        }

        dividerHeight = (int) getResources().getDimension(R.dimen.month_divide_line_height);
        //添加分割线
        for (int i = 0; i < dividers.length; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(R.color.month_divide_line_color);
            addView(view);
            dividers[i] = view;
        }

        stacker = new ViewStacker(dividers);
    }

    public MonthModel getMonthInfo() {
        return monthInfo;
    }

    public void setMonthInfo(@NonNull final MonthModel monthInfo) {
        // The previous model is recycled before being replaced, so each model passed in is handed
        // over to this view.
        if (getMonthInfo() != null) {
            getMonthInfo().recycle();
        }
        this.monthInfo = monthInfo;

        startOffset = CalendarUtils.getFirstDayOffset(monthInfo.getDate());
        dayCount = CalendarUtils.getDaysInMonth(monthInfo.getDate());
        todayIndex = CalendarUtils.getTodayIndex(monthInfo.getDate());

        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a model there are no row counts yet, so the default ViewGroup measuring is used.
        if (getMonthInfo() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        //处理宽度
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

        //确定每个DayView的大小
        dayViews[0].measure(widthMeasureSpec, heightMeasureSpec);
        //月份占用行数
        int numRows = 0;
        final int numTotal = startOffset + dayCount;
        // Rounds up to whole weeks: offset 3 and 31 days give 34 cells, which is 4 full rows plus
        // 1 partial row, so 5 rows in all.
        numRows = (numTotal / 7) + ((numTotal % 7 == 0) ? 0 : 1);
        // 父控件高度
        int parentHeight = dayViews[0].getMeasuredHeight() * numRows +
                numRows * dividerHeight;

        setMeasuredDimension(parentWidth, parentHeight);

        // Integer division: a width of 1080 gives 154 per cell and leaves 2 pixels unused at the
        // right.
        this.cellWidth = parentWidth / 7;
        this.cellHeight = dayViews[0].getMeasuredHeight();

        final int dayWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        final int dayHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        for (DayView view : dayViews) {
            view.measure(dayWidthSpec, dayHeightSpec);
        }
        for (View divider : dividers) {
            // Dividers span the parent width spec and get exactly dividerHeight.
            divider.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dividerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getMonthInfo() == null) {
            return;
        }
        // Reset so that dividers are placed again from the first one on every layout pass.
        stacker.nextIndex = 0;
        int left = 0;
        int top = 0;

        // 处理月初空出来的空间
        for (int i = 0; i < startOffset; i++) {
            //处理左侧偏移
            left += cellWidth;
        }

        // Marks the days inside the model's valid range; days outside it become state 1 below.
        final DaysMask daysStatus = CalendarUtils.getDaysMask(getMonthInfo().getDate(), monthInfo.getValidRange());
        DaysMask rangeStatus = null;
        // Range states are computed only when the selected range is valid; otherwise rangeStatus
        // stays null and no cell gets a range state.
        if (monthInfo.getSelectedRange().isValid()) {
            rangeStatus = CalendarUtils.getDaysMask(getMonthInfo().getDate(), monthInfo.getSelectedRange());
        }
        boolean isRightEdge;

        // offset is the one-based column count from the start of the first row, so a multiple of 7
        // marks the last column; with startOffset 3, day index 3 gets offset 7 and closes the
        // first row.
        int offset = startOffset + 1;
        boolean lastEndOfLine = false;
        for (int i = 0; i < dayViews.length; i++) {
            // 是否为本行最后一列
            isRightEdge = (offset) % 7 == 0;

            CalendarDay dayInfo;
            // 判断是否为本月的有效日期
            if (i < dayCount) {
                // 判断是否为今日
                boolean today = i == todayIndex;
                final String todayStr = ((today) ? "今天" : "");
                dayInfo = CalendarDay.create(
                        0,
                        i, todayStr);

                //原始状态
                dayInfo = dayInfo.setDayTextState((!lastEndOfLine && !isRightEdge) ? 0 : 6);
                dayInfo = dayInfo.setDescTextState((today) ? 6 : 0);

                if (daysStatus.contains(i)) {
                    if ((rangeStatus != null) && rangeStatus.contains(i)) {
                        // The first selected day gets 3, or 4 when the model marks a single-day
                        // selection; the last gets 5; days in between get 2, and a plain day text
                        // state of 0 is raised to 2 as well.
                        if (i == rangeStatus.getStart()) {
                            if (monthInfo.isSingleDay()) {
                                dayInfo.setState(4)
                                        .setRangeDesc(monthInfo.getRangeLabels().getStartLabel());
                            } else {
                                dayInfo.setState(3)
                                        .setRangeDesc(monthInfo.getRangeLabels().getStartLabel());
                            }
                        } else if (i == rangeStatus.getEnd()) {
                            dayInfo.setState(5).setRangeDesc(monthInfo.getRangeLabels().getEndLabel());
                        } else {
                            dayInfo.setState(2);
                            if (dayInfo.getDayTextState() == 0) {
                                dayInfo.setDayTextState(2);
                            }
                        }
                    }
                } else {
                    dayInfo.setState(1).setDayTextState(1).setDescTextState(1);
                }

                // Real days of the month get the shared click handler; cells beyond dayCount have
                // theirs cleared below, so they never report a date.
                dayViews[i].setOnClickListener(dayClickHandler);
            } else {
                // Blank cells use state 1 and index -1, which DayView shows as an invalid,
                // disabled cell.
                dayInfo = CalendarDay.create(1, -1, "");
                dayViews[i].setOnClickListener(null);
            }

            // bind recycles the cell's previous CalendarDay, so each layout pass replaces every
            // cell's data.
            dayViews[i].bind(dayInfo);

            dayViews[i].layout(left, top, left + cellWidth, top + cellHeight);

            // At a row end, the next cell starts at x 0 one row lower, and the stacker places a
            // divider under the finished row, moving top down by that divider's height.
            if (isRightEdge) {
                left = 0;
                top += cellHeight;
                top = stacker.layoutNextView(top);
            } else {
                //处理左侧偏移
                left += cellWidth;
            }

            lastEndOfLine = isRightEdge;
            offset++;
        }
        // After the loop, top moves one row further down and the stacker places one more divider
        // there while any remain.
        top += cellHeight;
        stacker.layoutNextView(top);
    }

    private final OnClickListener dayClickHandler = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Ignores views that are not day cells, and clicks made while no listener is set.
            if (!(v instanceof DayView)) {
                return;
            }
            if (dayClickListener == null) {
                return;
            }
            try {
                DayView dayView = (DayView) v;
                CalendarDay dayInfo = dayView.getDayInfo();
                // Copies the month's date before resolving the cell index, so the model's own Date
                // object is not handed to getDateByIndex.
                Date calendar = new Date(monthInfo.getDate().getTime());
                calendar = CalendarUtils.getDateByIndex(calendar, dayInfo.getIndex());
                dayClickListener.onDayInMonthClick(calendar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Static accessors that read the listener and model fields of the instance passed in.
     */
    public static DayClickListener getDayClickListener(MonthView self) {
        return self.dayClickListener;
    }

    public static MonthModel monthInfoOf(MonthView self) {
        return self.monthInfo;
    }

    public void setOnDayInMonthClickListener(DayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }
}

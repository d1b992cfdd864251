/*
 * Hosts a vertical calendar: a fixed seven-column weekday header above a RecyclerView of calendar
 * rows driven by a CalendarAdapter. The constructor inflates the layout, builds the header, and
 * wires a LinearLayoutManager and the adapter to the list. It then adds a sticky header decoration
 * whose title is the year and month of the date at each adapter position. Scrolling, refresh and
 * the date limit are forwarded to the shared adapter and layout manager, so callers act on this
 * view rather than on the list directly.
 */
package com.valsanor.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.calendar.R;
import com.valsanor.calendar.adapter.CalendarAdapter;
import com.valsanor.calendar.view.decoration.StickyDecoration;

import lib.calendar.core.decoration.callback.DecorationTitleProvider;
import lib.calendar.core.utils.DateFormatter;
import lib.calendar.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public static final int recentLimit = 90;
    public static final int maxDays = 365;
    private Context context;

    /**
     * Found in the inflated layout; it is final, so the constructor must assign it after the
     * inflate call.
     */
    private final RecyclerView bodyView;
    private final CalendarAdapter adapter;
    private final LinearLayoutManager layoutManager;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        setOrientation(LinearLayout.VERTICAL);
        // Inflation must come before any findViewById call below, since the header grid and the
        // list both come from this layout.
        inflate(this.context, R.layout.layout_calendar_view, this);
        // Created before the list is wired so that getAdapter() at the setAdapter call and in the
        // decoration's title lookup returns this instance.
        adapter = new CalendarAdapter(this.context);
        setupWeekHeader(context);
        bodyView = (RecyclerView) findViewById(R.id.bodyView);

        layoutManager = new LinearLayoutManager(context);
        bodyView.setLayoutManager(layoutManager);
        bodyView.setAdapter(getAdapter());
        addStickyDecoration(bodyView);
    }

    private void setupWeekHeader(Context context) {
        String[] from = new String[]{"week"};
        int[] to = new int[]{R.id.tvWeekDay};
        // The labels start with Sunday, so the grid's first column is Sunday.
        String[] dayOfWeek = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        List<Map<String, String>> data = new ArrayList<>();
        for (String week : dayOfWeek) {
            Map<String, String> item = new HashMap<>();
            item.put(from[0], week);
            data.add(item);
        }
        SimpleAdapter adapter1 = new SimpleAdapter(context, data, R.layout.layout_week_view, from, to);
        GridView weekView = (GridView) findViewById(R.id.weekView);
        // One column per label, so all seven labels sit in a single row.
        weekView.setNumColumns(adapter1.getCount());
        weekView.setAdapter(adapter1);
        // A transparent selector hides the grid's press highlight on the header labels.
        weekView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    public RecyclerView getBodyView() {
        return bodyView;
    }

    public void refresh() {
        adapter.clearPendingStart();
    }

    public void scrollToDate(Date date) {
        // The position comes from the adapter's date lookup; an offset of 0 puts that item flush
        // with the top of the list.
        int index = adapter.findPositionForDate(date);
        layoutManager.scrollToPositionWithOffset(index, 0);
    }

    public void addStickyDecoration(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(StickyDecoration.Builder
                .init(new DecorationTitleProvider() {
                    @Override
                    public String getTitle(int position) {
                        // The title is looked up per adapter position, so every item of the same
                        // month gets the same year-month text; MM pads the month to two digits.
                        return DateFormatter.format(getAdapter().getDateAt(position).getTime(),
                                "yyyy年MM月");
                    }
                })
                .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_background_decoration_color))
                .setHeight((int) getResources().getDimension(R.dimen.calendar_decoration_height))
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.month_divide_line_color))
                .setDividerHeight((int) getResources().getDimension(R.dimen.calendar_decoration_divide_line_height))
                .setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_text_decoration_color))
                .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .setTextSize((int) getResources().getDimension(R.dimen.calendar_decoration_text_size))
                .setTextPadding(DensityUtils.dpToPx(getContext(), 10.0F))
                .setTextAlign(Paint.Align.CENTER)
                .build());
    }


    public CalendarAdapter getAdapter() {
        return adapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setRecentDateLimit(int days) {
        // Passes the day count to the adapter's setMaxDays; this view keeps no copy of it.
        adapter.setMaxDays(days);
    }
}

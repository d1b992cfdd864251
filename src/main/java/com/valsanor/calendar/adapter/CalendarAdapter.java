/*
 * Shows a scrolling list of months, one MonthView for each Date in mDates, and turns day taps into
 * a single start day or a date range. Each MonthView reports taps back to this adapter.
 * onDayInMonthClick keeps a two-tap state in mPendingStart, writes the highlighted range into
 * mEndBound and reports it to the RangeSelectionListener. mStartBound, mEndBound and mMarkRange
 * are packed into a MonthModel for every row, which is why the setters that change them call
 * notifyDataSetChanged.
 */
package com.valsanor.calendar.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.calendar.view.MonthView;

import lib.calendar.core.model.DateBound;
import lib.calendar.core.model.MonthModel;
import lib.calendar.core.model.RangeSelectionListener;
import lib.calendar.core.model.DayClickListener;
import lib.calendar.core.utils.CalendarUtils;
import lib.calendar.core.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarViewHolder> implements DayClickListener {
    /**
     * While this is null, day taps are ignored entirely.
     */
    private RangeSelectionListener mListener;
    private final String TAG = CalendarAdapter.class.getSimpleName();
    private final List<Date> mDates = new ArrayList<>();
    private Context mContext;
    /**
     * Filled by setDisplayRangeFromStrings.
     */
    private DateBound<Date> mStartBound = new DateBound<>();
    /**
     * The selected range that rows draw, written by setRangeAndNotify.
     */
    private DateBound<Date> mEndBound = new DateBound<>();
    private DateBound<String> mMarkRange = new DateBound<>();
    /**
     * When true, every tap starts a new one-day selection and a range is never completed.
     */
    private boolean mEnableClick = false;

    /**
     * Limit on the inclusive length of a range, in days. Only 90 and 365 have a toast message, so
     * for other values a range that is too long is refused without one.
     */
    private int mMaxDays = 90;
    /**
     * First tap waiting for a second one; null means the next tap starts a new selection.
     */
    private Date mPendingStart = null;

    /**
     * Both dates are moved to local midnight before their milliseconds are divided by 86,400,000.
     * For example, Mar 1 18:00 to Mar 3 09:00 gives 2, and the result is negative when date2 is
     * earlier.
     */
    public static int daysBetween(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);
        long diff = cal2.getTime().getTime() - cal1.getTime().getTime();
        return (int)(diff / (1000 * 60 * 60 * 24));
    }

    private void showRangeLimitToast() {
        if (mMaxDays == 90) {
            Toast.makeText(mContext, "选择时间范围不能超出90天", Toast.LENGTH_SHORT).show();
        } else if(mMaxDays == 365) {
            Toast.makeText(mContext, "选择时间范围不能超出365天", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDayInMonthClick(Date data) {
        if (mListener == null) {
            return;
        }

        if (data == null) {
            Log.d(TAG, "onDayInMonthClick error,receive null date");
            return;
        }

        // First tap, or taps without ranges, makes a one-day range that becomes the pending start.
        if (mPendingStart == null || mEnableClick) {
            mPendingStart = data;
            setRangeAndNotify(data, data);
            mListener.onStartSelected(data);
            return;
        }

        // A tap on or before the pending start restarts the selection from that day, so tapping
        // the same day twice keeps a one-day selection.
        if (mPendingStart.getTime() >= data.getTime()) {
            mPendingStart = data;
            setRangeAndNotify(data, data);
            mListener.onStartSelected(data);
            return;
        }

        // For example, a start of Jan 1 and a tap on Jan 31 at the same time of day gives 31,
        // which fits a limit of 90.
        int daysBetween = getDaysBetweenInclusive(mPendingStart, data);
        // The pending start is kept, so the user can still tap a nearer end day.
        if (daysBetween > mMaxDays) {
            showRangeLimitToast();
            return;
        }

        setRangeAndNotify(mPendingStart, data);
        mListener.onRangeSelected(mPendingStart, data);
        // Cleared so the next tap starts a new selection.
        mPendingStart = null;
    }

    public void clearPendingStart() { mPendingStart = null; }

    public int getDaysBetweenInclusive(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        Date date1Date = calendar1.getTime();
        Date date2Date = calendar2.getTime();
        long diff = date2Date.getTime() - date1Date.getTime();
        // Adding the difference in zone and DST offsets turns the gap into wall-clock time, so a
        // DST change between the dates does not take an hour off the truncated day count.
        diff += (calendar2.get(Calendar.ZONE_OFFSET) + calendar2.get(Calendar.DST_OFFSET))
                - (calendar1.get(Calendar.ZONE_OFFSET) + calendar1.get(Calendar.DST_OFFSET));

        int diffDays = (int) (diff / (1000 * 60 * 60 * 24));

        // Steps date2 back diffDays+1 days. Dates with the same time of day never land on date1's
        // day of month, so they get n+1: Jan 1 to Jan 31 gives 31.
        calendar2.add(Calendar.DAY_OF_MONTH, -diffDays);
        calendar2.add(Calendar.DAY_OF_MONTH, -1);

        if (calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)) {
            return diffDays;
        } else {
            return diffDays + 1;
        }
    }

    /**
     * Expects mDates in ascending order and returns the row whose date is at most data and whose
     * next date is greater. Dates before the first row map to 0 and dates after the last row map
     * to the last index. With fewer than two rows the result is -1.
     */
    public int findPositionForDate(Date data) {
        if (mDates.size() > 1) {
            
            if (data.getTime() <= mDates.get(0).getTime()) {
                return 0;
            }

            if (data.getTime() >= mDates.get(mDates.size() - 1).getTime()) {
                return mDates.size() - 1;
            }


            for (int i = 0; i < mDates.size() - 1; i ++) {
                if (data.getTime() >= mDates.get(i).getTime() && data.getTime() < mDates.get(i + 1).getTime()) {
                    return i;
                }
            }
            
            return -1;
        }
        
        return -1;
    }
    
    /**
     * Absolute difference in whole days, truncated: 36 hours gives "1", and anything under a day
     * gives an empty string.
     */
    public String getDiffDaysText(long date1, long date2) {
        long diff = 0;
        if (date1 < date2) {
            diff = date2 - date1;
        } else {
            diff = date1 - date2;
        }
        long days = diff / (1000 * 60 * 60 * 24);

        if (days != 0) {
            return "" + days;
        }

        return "";
    }
    
    public CalendarAdapter() { }

    public CalendarAdapter(Context context) {
        mContext = context;
    }

    public int getMaxDays() {
        return mMaxDays;
    }

    @Override
    public int getItemCount() {
        return mDates.size();
    }

    public void setMarkRange(String start, String end) {
        mMarkRange.setStart(start);
        mMarkRange.setEnd(end);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        // A new MonthModel is built on each bind from the shared bounds, so changes to them reach
        // rows only when they are bound again.
        MonthModel model = MonthModel.create(mStartBound, mEndBound)
                .setMonth(mDates.get(position))
                .setEnableClick(mEnableClick)
                .setMarkRange(mMarkRange);
        holder.getMonthView().setMonthInfo(model);
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // CalendarViewHolder casts its item view to MonthView, so this must stay a MonthView.
        MonthView monthView = new MonthView(parent.getContext());
        monthView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView.setOnDayInMonthClickListener(this);
        return new CalendarViewHolder(monthView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * An empty string, a parse failure or a null argument, which throws inside the try, all clear
     * the selection. mPendingStart is left as it is.
     */
    public void setRangeFromStrings(String start, String end) {
        try {
            if (start.isEmpty() || end.isEmpty()) {
                mEndBound.setStart(null);
                mEndBound.setEnd(null);
                notifyDataSetChanged();
            } else {
                Date startDate = DateFormatter.parse(start, "yyyy-MM-dd");
                Date endDate = DateFormatter.parse(end, "yyyy-MM-dd");
                setRangeAndNotify(startDate, endDate);
            }
        } catch (Exception e) {
            mEndBound.setStart(null);
            mEndBound.setEnd(null);
            notifyDataSetChanged();
        }
    }

    public void setRangeAndNotify(Date start, Date end) {
        mEndBound.setStart(start);
        mEndBound.setEnd(end);
        notifyDataSetChanged();
    }

    public void setDayClickListener(RangeSelectionListener listenter){
        mListener = listenter;
    }
    
    /**
     * The formatter uses a fixed locale, so parsing does not depend on the device language. If
     * parsing fails, the entries not yet parsed stay null and are passed on as null.
     */
    public void setDatesFromStrings(String startDateString,
                                    String endDateString,
                                    String dateFormat,
                                    boolean reset,
                                    boolean notifyChanged) {
        Date[] dates = new Date[2];

        try {
            SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.SIMPLIFIED_CHINESE);
            dates[0] = dateFormatter.parse(startDateString);
            dates[1] = dateFormatter.parse(endDateString);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        setDateRange(dates[0], dates[1], reset, notifyChanged);
    }

    public void setDateRange(Date startDate, Date endDate, boolean reset, boolean notifyChanged) {
        List<Date> dates = CalendarUtils.getMonthsBetween(startDate, endDate);
        setDates(dates, reset, notifyChanged);
    }

    /**
     * With reset false the new months are appended. A null or empty list adds nothing, though
     * reset still clears. With notifyChanged false the caller must notify the list itself.
     */
    public void setDates(List<Date> dates, boolean reset, boolean notifyChanged) {
        if (reset){
            mDates.clear();
        }

        if (dates != null && dates.size() > 0){
            mDates.addAll(dates);
        }

        if (notifyChanged){
            notifyDataSetChanged();
        }
    }

    public void setMaxDays(int maxDays) {
        this.mMaxDays = maxDays;
    }

    public void setEnableClick(boolean enable) {
        this.mEnableClick = enable;
    }

    /**
     * Each end is parsed on its own, so one that fails becomes null while the other is kept.
     */
    public void setDisplayRangeFromStrings(String start, String end) {
        try {
            Date startDate = DateFormatter.parse(start, "yyyy-MM-dd");
            mStartBound.setStart(startDate);
        } catch (Exception e) {
            mStartBound.setStart(null);
        }

        try {
            Date endDate = DateFormatter.parse(end, "yyyy-MM-dd");
            mStartBound.setEnd(endDate);
        } catch (Exception e) {
            mStartBound.setEnd(null);
        }

        notifyDataSetChanged();
    }

    public Date getDateAt(int position) {
        if (position >= 0 && position < mDates.size()) {
            return mDates.get(position);
        }
        // Out of range gives the epoch date rather than null.
        return new Date(0);
    }
}

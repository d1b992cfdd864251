/*
 * Shows a screen-wide bottom popup with a calendar for picking a date range. The calendar adapter
 * reports each tap back through RangeSelectionListener. A start tap clears the stored range and
 * greys the confirm button. A completed range stores both dates and switches the button to active
 * colours. Confirm passes the stored dates to DateRangeListener and closes the popup. show dims
 * the activity window, displays the popup and resets the calendar, and every close path goes
 * through the overridden dismiss, which restores the window.
 */
package f.d.a.b.d.j.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.quamerel.fms.driver.common.R;
import com.valsanor.calendar.view.CalendarView;

import lib.calendar.core.model.RangeSelectionListener;
import lib.calendar.core.utils.DateFormatter;
import lib.calendar.core.utils.DensityUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Describe:日历控件
 */
public class DatePickerPopup extends PopupWindow implements RangeSelectionListener {

    /**
     * Held for the popup's lifetime; used to read colour resources and to change the activity
     * window's alpha and dim flag.
     */
    private Activity activity;
    private CalendarView calendarView;
    private LinearLayout buttonLayout;
    /**
     * Assigned in the constructor before initCalendar runs, because initCalendar restyles this
     * button.
     */
    private final Button confirmButton;

    /**
     * Range reported through RangeSelectionListener; both fields are null until a range is picked
     * and again after a new start is tapped.
     */
    private Date startDate;
    private Date endDate;

    /**
     * The views must be looked up before initCalendar, which dereferences confirmButton,
     * buttonLayout and calendarView.
     */
    public DatePickerPopup(Activity activity, DateRangeListener listener) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.vehicle_calendar_popwindow_layout, null, false);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        LinearLayout topView = view.findViewById(R.id.ll_popwindow_top);
        // The top strip and the cancel icon only dismiss, so they also restore window alpha
        // through the overridden dismiss.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerPopup.this.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerPopup.this.dismiss();
            }
        });

        confirmButton = view.findViewById(R.id.bt_sure);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This null check is what keeps an incomplete range from reaching the listener;
                // the tap is ignored and the popup stays open.
                if (getStartDate(DatePickerPopup.this) == null || getEndDate(DatePickerPopup.this) == null) {
                    return;
                }

                // The listener receives the same Date instances that onRangeSelected stored.
                listener.onDateRangeSelected(getStartDate(DatePickerPopup.this), getEndDate(DatePickerPopup.this));
                DatePickerPopup.this.dismiss();
            }
        });

        buttonLayout = view.findViewById(R.id.ll_button);
        calendarView = view.findViewById(R.id.cv_calendar);
        initCalendar();

        // The popup is as wide as the screen and as tall as the screen minus the navigation bar,
        // e.g. 2340 px minus a 126 px bar gives 2214 px.
        DisplayMetrics dm = DensityUtils.getDisplayMetrics(activity);
        int screenWidth;
        screenWidth = dm.widthPixels;
        setWidth(screenWidth);
        int keyHeight = DensityUtils.getNavigationBarHeight(activity);
        setHeight(dm.heightPixels - keyHeight);
        setContentView(view); // 设置View
        // A focusable PopupWindow takes key events, so the back key closes it.
        setFocusable(true); // 允许焦点
    }

    /**
     * Describe：初始化日历控件
     */
    private void initCalendar() {
        // Returns the popup to its no-range state, with a grey button and both fields null, then
        // configures the adapter. It runs once from the constructor and again on every opening, so
        // each show starts with no selection.
        confirmButton.setBackgroundResource(R.color.common_task_detail_grey_text);
        confirmButton.setTextColor(activity.getResources().getColor(R.color.white));
        buttonLayout.setEnabled(false);
        this.startDate = null;
        this.endDate = null;

        Date endDate = new Date(System.currentTimeMillis());
        Date startDate = DateFormatter.parse("2018-01-01 00:00:00", "");

        // The adapter takes the display range as yyyy-MM-dd strings formatted from the two Date
        // values, ending today.
        calendarView.getAdapter().setDisplayRangeFromStrings(DateFormatter.format(startDate.getTime(),
                "yyyy-MM-dd"),
                DateFormatter.format(endDate.getTime(), "yyyy-MM-dd"));
        // With this registered, the adapter calls onStartSelected and onRangeSelected below.
        calendarView.getAdapter().setDayClickListener(this);
        calendarView.getAdapter().setMarkRange("开始", "结束");
        calendarView.getAdapter().setRangeFromStrings("", "");
        calendarView.getAdapter().setDateRange(startDate, endDate, true, true);
        calendarView.getAdapter().setEnableClick(false);

        // Finds the last day of the current month, e.g. 28 for February in a non-leap year, and
        // keeps the current time of day. The calendar then opens scrolled to today's month.
        Calendar currentTime = Calendar.getInstance();
        int maximum = currentTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        currentTime.set(Calendar.DAY_OF_MONTH, maximum);
        Date time = currentTime.getTime();

        calendarView.scrollToDate(time);
    }

    /**
     * Called when a tap completes a range. The confirm handler reads the two dates stored here.
     */
    @Override
    public void onRangeSelected(@NonNull Date startDate, @NonNull Date endDate) {
        confirmButton.setBackgroundResource(R.color.common_color_FEB959);
        confirmButton.setTextColor(activity.getResources().getColor(R.color.common_color_line));
        buttonLayout.setEnabled(true);
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * A new start tap drops any earlier range, so confirm stays inert until an end date is picked.
     */
    @Override
    public void onStartSelected(@NonNull Date date) {
        confirmButton.setBackgroundResource(R.color.common_task_detail_grey_text);
        confirmButton.setTextColor(activity.getResources().getColor(R.color.white));
        buttonLayout.setEnabled(false);
        this.startDate = null;
        this.endDate = null;
    }

    /**
     * The top strip, the cancel icon, confirm and a repeated show all close through here, so the
     * window always returns to alpha 1 with no dim flag.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(activity, 1f);
    }

    /**
     * Describe: 不可使用 isFocusable 作为判断条件
     */
    public void show(View view) {
        // The refresh happens even when this call is about to close the popup.
        calendarView.refresh();
        if (!isShowing()) {
            // 需要先设置动画
            setAnimationStyle(R.style.CustomPopWindowStyle);
            // The window is set to alpha 0.8 and FLAG_DIM_BEHIND is added while the popup is open.
            setWindowAlpha(activity, 0.8f);
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
            // Runs after showing, clearing any range left from a previous opening.
            initCalendar();
        } else {
            // A second show while showing closes the popup.
            dismiss();
        }
    }

    public void showWithRange(View view, Date start, Date end) {
        // The range is applied after showing, so the reset in show does not clear it; if the popup
        // is already showing, show closes it instead of reopening.
        show(view);
        calendarView.getAdapter().setRangeAndNotify(start, end);
    }

    /**
     * 设置窗口的背景透明度
     *
     * @param alpha the alpha
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        // Only an alpha of exactly 1 clears FLAG_DIM_BEHIND; any other value adds it.
        // setAttributes re-applies the modified params so the change takes effect.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 不移除背景遮盖,就移除不掉之前弹窗设置的半透明遮盖
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置最近可展示日期的限制
     */
    public void setRecentLimit(int limit) {
        calendarView.setRecentDateLimit(limit);
    }

    /**
     * Static read of the stored start; null until a full range is picked. The same holds for
     * getEndDate.
     */
    public static Date getStartDate(DatePickerPopup datePickerPopup) {
        return datePickerPopup.startDate;
    }

    public static Date getEndDate(DatePickerPopup datePickerPopup) {
        return datePickerPopup.endDate;
    }
}

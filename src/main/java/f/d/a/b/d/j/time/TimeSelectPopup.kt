/*
 * Shows a drop-down list of time ranges under a view and reports the pick to a TimeSelectListener.
 * Each showPopup builds a new PopupWindow and dims the activity while it is open. The first three
 * entries map to ranges that start 7, 30 or 90 days ago at midnight and end today at 23:59:59. Any
 * other entry is reported as custom, with empty times.
 */
package f.d.a.b.d.j.time

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.GridView
import android.widget.PopupWindow
import app.util2.NumberTextFormatter
import com.quamerel.fms.driver.common.R
import java.util.Date

class TimeSelectPopup(mContext: Activity) {

    private var mActivity: Activity = mContext
    /**
     * Created on the first showPopup call and reused afterwards, holding the list it was given
     * then.
     */
    private var timeAdapter : StringListAdapter? = null
    private lateinit var gridViewTimes: GridView
    private lateinit var popupWindow: PopupWindow
    private var listener: TimeSelectListener? = null

    interface TimeSelectListener {
        fun onTimeSelected(isCustom: Boolean, contentText: String, startTime: String, endTime: String)
        fun onDismiss()
    }

    fun setOnItemClickListener(onItemClickListener: TimeSelectListener?) {
        this.listener = onItemClickListener
    }

    /**
     * 获取日期
     *
     * @param selTime
     */
    private fun formatTime(selTime: String, timePopList: List<String>): String {
        var date = ""
        // Matches labels by exact string equality at fixed positions. The list therefore needs at
        // least three entries unless an earlier one matches. An unmatched label returns "", which
        // showPopup treats as custom.
        if (selTime.compareTo(timePopList[0]) == 0) {
            date = NumberTextFormatter.sevenDaysAgoWithPattern("yyyy-MM-dd 00:00:00")
        } else if (selTime.compareTo(timePopList[1]) == 0) {
            date = NumberTextFormatter.thirtyDaysAgo("yyyy-MM-dd 00:00:00")
        } else if (selTime.compareTo(timePopList[2]) == 0) {
            date = NumberTextFormatter.ninetyDaysAgo("yyyy-MM-dd 00:00:00")
        }

        return date
    }

    /**
     * 改变背景透明度
     *
     * @param activity
     * @param bgAlpha
     */
    private fun applyWindowAlpha(activity: Activity, bgAlpha: Float) {
        // Sets the alpha of the whole activity window, not the popup's. A value of 1f clears the
        // dim flag, and any other value sets it.
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        if (bgAlpha == 1f) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.window.attributes = lp
    }

    /**
     * 弹出筛选框
     */
    @SuppressLint("InflateParams")
    fun showPopup(timePopList: List<String>, view: View) {
        if(timeAdapter == null){
            timeAdapter = StringListAdapter(mActivity, timePopList)
        }

        val include = LayoutInflater.from(mActivity).inflate(R.layout.common_include_bubble_layout, null)

        gridViewTimes = include.findViewById(R.id.pop_listview)
        gridViewTimes.adapter = timeAdapter
        popupWindow = PopupWindow(include, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        popupWindow.width = mActivity.resources.getDimension(R.dimen.dp_130).toInt()
        popupWindow.isTouchable = true

        popupWindow.setBackgroundDrawable(BitmapDrawable())
        // Dims the activity to 0.8 while the popup shows. Both the item click and the dismiss
        // listener restore it to 1.
        applyWindowAlpha(mActivity, 0.8f)
        popupWindow.showAsDropDown(view)

        gridViewTimes.setOnItemClickListener { parent, view, position, id ->
            applyWindowAlpha(mActivity, 1f)
            popupWindow.dismiss()
            val contentText = timePopList[position]
            // For example, picking the second entry gives a start at midnight thirty days ago and
            // an end at 23:59:59 today.
            val cutstomSelectedTimeStart = formatTime(timePopList[position], timePopList)

            if (cutstomSelectedTimeStart.isNotEmpty()) {
                // 日期范围
                listener?.let {
                    val cutstomSelectedTimeEnd = NumberTextFormatter.formatDateWithPattern(Date(), "yyyy-MM-dd 23:59:59")
                    it.onTimeSelected(false, contentText, cutstomSelectedTimeStart, cutstomSelectedTimeEnd)
                }

            } else {
                // 自定义
                listener?.onTimeSelected(true, contentText, "", "")
            }
        }

        popupWindow.setOnDismissListener {
            // This also runs when an item is picked, since that path dismisses the popup, so
            // listeners get onDismiss as well as onTimeSelected.
            listener?.onDismiss()
            applyWindowAlpha(mActivity, 1.0f)
            popupWindow.dismiss()
        }
    }

}

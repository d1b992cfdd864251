/*
 * Lets the user pick a date for this row and shows the stored dlGetDate. handle stores the context
 * as a TimeCallback and builds a dialog picker that starts at today. On confirm, it sends
 * profiler.flag and the formatted date to that callback. The row text keeps only the date part of
 * the stored value.
 */
package app.profiler.editor.fields

import android.content.Context
import android.graphics.Color
import android.view.View
import app.ext.formatDate
import app.util.ResourceUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.tms.driver.profiler.R
import profiler.callback.TimeCallback
import profiler.handler.ProfilerHandler
import java.util.Calendar
import java.util.Date

class IssueDateField : ProfilerHandler {

    /**
     * Assigned at the start of each handle call and read inside the picker's confirm callback, so
     * the callback always reports to the most recent context.
     */
    private lateinit var listener: TimeCallback

    override fun handle(profiler: ProfilerData, context: Context) {
        // The context must implement TimeCallback, or this cast throws ClassCastException.
        this.listener = context as TimeCallback
        var pvTime: TimePickerView? = null
        val time = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                listener.onTimeSet(profiler.flag, date.formatDate())
            }
        })
        val resUtil = ResourceUtils
        // The six setType flags below show the year, month and day columns and hide hour, minute
        // and second.
        time.setTitleText("")
            .setSubmitText(resUtil.getString2(R.string.common_confirm))
            .setCancelText(resUtil.getString2(R.string.common_back))
            .setSubCalSize(16)
            .setContentTextSize(18)
            .setDividerColor(Color.LTGRAY)
            .setBgColor(Color.WHITE)
            .setTitleBgColor(Color.WHITE)
            .setTitleColor(Color.WHITE)
            .setCancelColor(resUtil.getColor2(R.color.text_color_blue))
            .setSubmitColor(resUtil.getColor2(R.color.text_color_blue))
            .setTextColorCenter(resUtil.getColor2(R.color.text_color_light))
            .setTextColorOut(0xFFBBBBBB.toInt())//设置外部文字颜色
            .setOutSideColor(resUtil.getColor2(R.color.transparent_80)) // 设置外部遮罩颜色
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true) //最外层显示为对话框
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2.0f)//设置间距倍数
            .isAlphaGradient(true)//透明渐变效果

        pvTime = time.build()
        // The picker is rebuilt on every tap, so it always opens on the current date, not on the
        // value already stored.
        pvTime!!.setDate(Calendar.getInstance())
        pvTime!!.show()
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) = with(data) {
        // Example: "2019-05-20 00:00:00" becomes "2019-05-20". A value with no space is kept
        // whole, and a null dlGetDate leaves content null.
        val dlGetDate2 = dlGetDate?.split(" ")
        profiler.content = dlGetDate2?.get(0)
    }


}

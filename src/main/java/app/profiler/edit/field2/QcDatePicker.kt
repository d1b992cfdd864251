/*
 * Picks the qualification-get date with a wheel TimePicker dialog. handleUserDetail seeds the
 * content from qcGetDate. handle casts the host to TimeCallback, builds a fresh picker each time
 * and shows it. Confirming a date reports the field flag and the formatted date through onTimeSet.
 */
package app.profiler.edit.field2

import android.content.Context
import android.graphics.Color
import app.ext.formatDate
import app.util.ResourceUtils
import profiler.callback.TimeCallback
import profiler.handler.ProfilerHandler
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.tms.driver.profiler.R
import java.util.Calendar

class QcDatePicker : ProfilerHandler {

    /**
     * This is bound anew in every handle call and read only when a date is confirmed.
     */
    private lateinit var listener: TimeCallback

    override fun handle(profiler: ProfilerData, context: Context) {
        // This cast throws if the host does not implement TimeCallback.
        listener = context as TimeCallback

        val pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, _ ->
            listener.onTimeSet(profiler.flag, date.formatDate())
        })
            .setTitleText("")
            .setSubmitText(ResourceUtils.getString2(R.string.common_confirm))//确定按钮文字
            .setCancelText(ResourceUtils.getString2(R.string.common_back))//取消按钮文字
            .setSubCalSize(16)//确定和取消文字大小
            .setContentTextSize(18)//滚轮文字大小
            .setDividerColor(Color.LTGRAY)
            .setBgColor(Color.WHITE)
            .setTitleBgColor(Color.WHITE)
            .setTitleColor(Color.WHITE)
            .setCancelColor(ResourceUtils.getColor2(R.color.text_color_blue))
            .setSubmitColor(ResourceUtils.getColor2(R.color.text_color_blue))
            .setTextColorCenter(ResourceUtils.getColor2(R.color.text_color_light))
            .setTextColorOut(0xFFBBBBBB.toInt())
            .setOutSideColor(ResourceUtils.getColor2(R.color.transparent_80))
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true)
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .build()

        // The picker starts at today's date, whatever the field already shows.
        pvTime.setDate(Calendar.getInstance())
        pvTime.show()
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        // This keeps the text before the first space, for example "A B" becomes "A". A value with
        // no space is kept unchanged, and a null qcGetDate gives null content.
        profiler.content = data.qcGetDate?.split(" ")?.let { it[0] }
    }
}

/*
 * Lets the user choose a common type from a one-column picker, and shows drivingType as the row
 * text. On the first tap, the context, cast to CommonTypeSelector, is asked to load the types for
 * profiler.flag, and its callback builds and shows the picker. Later taps show the cached picker
 * without reloading, so the list and flag captured on the first build stay in use. A choice is
 * reported through onCommonTypeSelected with that flag and the chosen entity.
 */
package app.profiler.editor.fields

import android.content.Context
import android.graphics.Color
import android.view.View
import app.util.ResourceUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.quamerel.fms.driver.profiler.data.CommonTypeEntity
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.tms.driver.profiler.R
import profiler.callback.CommonTypeSelector
import profiler.handler.ProfilerHandler

class OptionsPickerField : ProfilerHandler {

    /**
     * Null until the first load callback runs; after that, every later handle call reuses it.
     */
    private var picker: OptionsPickerView<CommonTypeEntity>? = null
    /**
     * Reassigned on each handle call, and read by the selection callback at the moment of choice.
     */
    private lateinit var listener: CommonTypeSelector

    private fun buildPicker(context: Context, list: List<CommonTypeEntity>, flag: Int) {
        val pickerBuilder = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // Only the first column is used, and options1 indexes the list that was passed to
                // buildPicker.
                listener.onCommonTypeSelected(flag, list[options1])
            }
        })
        val resUtil = ResourceUtils
        pickerBuilder.isDialog(true) //最外层显示为对话框
            .setTitleText("")
            .setSubmitText(resUtil.getString2(R.string.common_confirm))
            .setCancelText(resUtil.getString2(R.string.common_back))
            .setSubCalSize(16)
            .setContentTextSize(18)
            .setDividerColor(Color.LTGRAY)
            .setSelectOptions(0, 0)
            .setBgColor(Color.WHITE)
            .setTitleBgColor(Color.WHITE)
            .setLineSpacingMultiplier(2f)
            .setTitleColor(Color.WHITE)
            .setCancelColor(resUtil.getColor2(R.color.text_color_blue))
            .setSubmitColor(resUtil.getColor2(R.color.text_color_blue))
            .setTextColorCenter(resUtil.getColor2(R.color.text_color_light))
            .setTextColorOut(0xFFBBBBBB.toInt())//设置外部文字颜色
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项
            .setOutSideColor(resUtil.getColor2(R.color.transparent_80))
        picker = pickerBuilder.build()
        picker!!.setPicker(list)
    }

    override fun handle(profiler: ProfilerData, context: Context) {
        this.listener = context as CommonTypeSelector
        // If the row is tapped again before the load callback arrives, picker is still null and a
        // second load is requested.
        if (picker == null) {
            listener.loadCommonTypes(profiler.flag, object : CommonTypeSelector.CommonTypeListCallback {
                override fun onCommonTypesLoaded(list: List<CommonTypeEntity>) {
                    buildPicker(context, list, profiler.flag)
                    picker!!.show()
                }
            })
        } else {
            // Shows the earlier list again; types loaded later are not picked up.
            picker!!.show()
        }
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) = with(data) {
        profiler.content = drivingType
    }

}

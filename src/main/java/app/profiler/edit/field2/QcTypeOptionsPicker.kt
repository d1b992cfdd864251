/*
 * Lets the user choose a qualification type from a list of CommonTypeEntity items. On the first
 * handle, the host (a CommonTypeSelector) loads the list. Once it arrives, a picker is built and
 * cached in mPvPicker and then shown. Later calls just show the cached picker again. A confirmed
 * choice goes back through onCommonTypeSelected with the field flag. handleUserDetail maps qcType
 * to a display label.
 */
package app.profiler.edit.field2

import android.content.Context
import android.graphics.Color
import app.util.ResourceUtils
import profiler.callback.CommonTypeSelector
import profiler.handler.ProfilerHandler
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.quamerel.fms.driver.profiler.data.CommonTypeEntity
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.other.SelectDataFactory
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.tms.driver.profiler.R

class QcTypeOptionsPicker : ProfilerHandler {

    /**
     * This is built at most once per handler instance, so the list and flag from the first build
     * stay in use.
     */
    private lateinit var mPvPicker: OptionsPickerView<CommonTypeEntity>

    /**
     * This is replaced on every handle call; the selection callback reads it at confirm time, so
     * results go to the most recent host.
     */
    private lateinit var listener: CommonTypeSelector

    /**
     * The types list and flag are captured by the callback, and options1 indexes into that same
     * list passed to setPicker.
     */
    private fun buildPicker(context: Context, types: List<CommonTypeEntity>, flag: Int) {
        mPvPicker = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, _, _, _ ->
            listener.onCommonTypeSelected(flag, types[options1])
        })
            .isDialog(true)
            .setTitleText("")
            .setSubmitText(ResourceUtils.getString2(R.string.common_confirm))//确定按钮文字
            .setCancelText(ResourceUtils.getString2(R.string.common_back))//取消按钮文字
            .setSubCalSize(16)//确定和取消文字大小
            .setContentTextSize(18)//滚轮文字大小
            .setDividerColor(Color.LTGRAY)
            .setSelectOptions(0)
            .setBgColor(Color.WHITE)
            .setTitleBgColor(Color.WHITE)
            .setTitleColor(Color.WHITE)
            .setCancelColor(ResourceUtils.getColor2(R.color.text_color_blue))
            .setSubmitColor(ResourceUtils.getColor2(R.color.text_color_blue))
            .setTextColorCenter(ResourceUtils.getColor2(R.color.text_color_light))
            .setTextColorOut(0xFFBBBBBB.toInt())
            .isRestoreItem(true)
            .setOutSideColor(ResourceUtils.getColor2(R.color.transparent_80))//遮罩颜色
            .build()
        mPvPicker.setPicker(types)
    }

    override fun handle(profiler: ProfilerData, context: Context) {
        // This cast throws if the host does not implement CommonTypeSelector.
        listener = context as CommonTypeSelector

        // The picker is built once, after the type list has been loaded
        if (!this::mPvPicker.isInitialized) {
            listener.loadCommonTypes(profiler.flag, object : CommonTypeSelector.CommonTypeListCallback {
                override fun onCommonTypesLoaded(list: List<CommonTypeEntity>) {
                    buildPicker(context, list, profiler.flag)
                    // The picker is shown only once the list has loaded, because mPvPicker does
                    // not exist before then.
                    mPvPicker.show()
                }
            })
        } else {
            // The cached picker is reused without reloading, so any later change to the type list
            // is not shown.
            mPvPicker.show()
        }
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        // The content is the mRightTypeMap label for the raw qcType code.
        profiler.content = SelectDataFactory.mRightTypeMap[data.qcType]
    }
}

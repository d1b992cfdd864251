/*
 * Shows a two-column picker of cities and sub-cities for the place field, and fills the field's
 * content from the user detail. The host context must implement CityPicker. On first use handle
 * stores it, asks it to load the city list, then builds and shows the picker. Later calls reuse
 * the same picker, so after a picker is built the list is not loaded again for this handler
 * instance. Selections go back through the stored CityPicker.
 */
package app.profiler.edit.field

import android.content.Context
import app.util.ResourceUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.quamerel.fms.driver.profiler.data.CityEntity
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.tms.driver.profiler.R
import profiler.callback.CityPicker
import profiler.handler.ProfilerHandler

class CityHandler : ProfilerHandler {
    private lateinit var mPvPicker: OptionsPickerView<CityEntity>
    private lateinit var getCityListener: CityPicker


    /**
     * Builds the second column from each city's city list, using an empty list where it is null,
     * so index i of both columns always refers to the same top-level entry.
     */
    private fun buildPicker(context: Context, cityList: List<CityEntity>) {
        val subCityList: MutableList<List<CityEntity>> =
            cityList.map { it.city ?: emptyList() }.toMutableList()
        mPvPicker = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, _, _ ->
            val cityEntity = cityList[options1]
            // A selection whose sub-city index is out of range is ignored rather than reported,
            // for example a city with an empty sub-list.
            val subCity = subCityList[options1].getOrNull(option2) ?: return@OnOptionsSelectListener
            getCityListener.onCitySelected(cityEntity, subCity)
        }).setTitleText("").run {
            setSubmitText(ResourceUtils.getString2(R.string.common_confirm))
            setCancelText(ResourceUtils.getString2(R.string.common_back))
            setSubCalSize(16)
            setContentTextSize(18)
            setDividerColor(-3355444)
            setSelectOptions(0, 0)
            setBgColor(-1)
            setTitleBgColor(-1)
            setTitleColor(-1)
            setCancelColor(ResourceUtils.getColor2(R.color.text_color_blue))
            setSubmitColor(ResourceUtils.getColor2(R.color.text_color_blue))
            setTextColorCenter(ResourceUtils.getColor2(R.color.text_color_light))
            setTextColorOut(-0x444445)
            isDialog(true)
            isRestoreItem(true)
            setOutSideColor(ResourceUtils.getColor2(R.color.transparent_80))
        }.build()
        // Both columns are passed in the order they were built, so the picker's first and second
        // indices map straight back to cityList and subCityList.
        mPvPicker!!.setPicker(cityList, subCityList as List<MutableList<CityEntity>>?)
    }

    override fun handle(profiler: ProfilerData, context: Context) {
        // Reassigned on each call, so selections report to the latest host. The context must
        // implement CityPicker or the cast throws.
        getCityListener = context as CityPicker
        // the picker is built once, after the city list has been loaded
        if (!this::mPvPicker.isInitialized) {
            // The picker is built and shown only when the callback fires. If loadCities never
            // calls back, nothing appears and the next tap loads again.
            getCityListener.loadCities(object : CityPicker.CityListCallback {
                override fun onCitiesLoaded(cityList: List<CityEntity>) {
                    buildPicker(context, cityList)
                    mPvPicker.show()
                }
            })
        } else {
            mPvPicker.show()
        }

    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        profiler.content = data.place
    }
}

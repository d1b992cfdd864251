package profiler.callback

import com.quamerel.fms.driver.profiler.data.CityEntity

/**
 * Cities arrive through CityListCallback instead of a return value. Selection reports the province
 * together with its city.
 */
interface CityPicker {

    /**
     * 城市列表加载回调
     */
    interface CityListCallback{
        fun onCitiesLoaded(list: List<CityEntity>)
    }

    /**
     * 加载城市列表
     */
    fun loadCities(callback: CityListCallback)

    /**
     * 选择城市之后
     * @param province 选择的省份, 省份 [CityEntity]
     * @param city 选择的城市, 城市 [CityEntity]
     */
    fun onCitySelected(province: CityEntity, city: CityEntity)
}

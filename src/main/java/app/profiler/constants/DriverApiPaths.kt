/*
 * Holds relative endpoint paths for driver profile operations as compile-time string constants.
 */
package app.profiler.constants

/**
 * Description: 司机模块接口常量管理
 */

interface DriverApiPaths {

    /**
     * Constants in a companion object are read as DriverApiPaths.NAME. ProvinceCityRequest uses
     * PROVINCE_AND_CITY_URL as its cache key path.
     */
    companion object {
        /**
         * 获取司机信息
         */
        const val GET_DRIVER_URL = "fmsapi/driver/get.json"

        /**
         * 获取司机评分
         */
        const val GET_DRIVER_SCORE_URL = "fmsapi/driver/getDriverScore.json"

        /**
         * 注销登录
         */
        const val LOGOUT_URL = "fmsapi/user/logout.json"

        /**
         * 获取province and city列表
         */
        const val PROVINCE_AND_CITY_URL = "fmsapi/driver/provinceAndCity.json"

        /**
         * 获取所有驾驶类型选项
         */
        const val COMBO_DRIVING_TYPE_URL = "fmsapi/driver/comboDrivingType.json"

        /**
         * 获取资质类型选项
         */
        const val COMBO_QC_TYPES_URL = "fmsapi/driver/comboQcTypes.json"

        /**
         * 保存数据
         */
        const val UPDATE_DRIVER_URL = "fmsapi/driver/update.json"
    }

}

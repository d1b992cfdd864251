/*
 * Wraps a nullable payload for the LiveEventBus channels. The payload is private and read through
 * getValue, and data class equality compares that payload.
 */
package app.event

data class AppLiveEvent(
        private val data: Any?
) {

    fun getValue(): Any? =data

    /**
     * The string keys each name a separate channel. AppLiveEventBus posts to and observes a
     * channel under one of these keys, so both sides must use the same constant.
     */
    companion object{
        /**
         * 版本更新事件
         */
        const val APP_UPDATE_VERSION_KEY = "EVENT_APP_UPDATE_VERSION"
        /**
         * 车辆详情刷新事件
         */
        const val VEHICLE_DETAIL_REFRESH_KEY = "VEHICHE_DETAIL_REFRESH"
        /**
         * 分享界面刷新
         */
        const val VEHICLE_SHARE_LOADING_KEY = "VEHICLE_SHARE_LOADINGSTATE"
        /**
         * 司机个人信息刷新
         */
        const val PROFILER_REFRESH_KEY = "EVENT_TYPE_REFRESH_PROFILER_DATA"
        /**
         * 刷新首页任务数量
         */
        const val HOME_TASK_COUNT_KEY = "EVENT_TYPE_HOME_TASK_COUNT"
        /**
         * 通知已读，刷新最新消息
         */
        const val NOTIFY_READ_KEY = "EVENT_TYPE_NOTIFY_READ"
        /**
         * 最新消息刷新
         */
        const val NEWEST_TASK_REFRESH_KEY ="EVENT_TYPE_NOTIFY_NEWEST_TASK_REFRESH"
    }

}

package profiler.callback

/**
 * The flag tells which time field was set, so one callback can serve several fields.
 */
interface TimeCallback {

    /**
     * 选择时间之后
     * @param flag 对应的flag值
     * @param time 输入的时间
     */
    fun onTimeSet(flag: Int, time: String)
}

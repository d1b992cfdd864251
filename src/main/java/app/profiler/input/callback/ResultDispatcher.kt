package app.profiler.input.callback

import android.content.Intent

/**
 * 把 Intent 中返回的数据写回 ProfilerBody 的策略
 * 当前实现见 BodyResultDispatcher
 */
interface ResultDispatcher {
    /**
     * Fills a new body from data by typeFlag, then passes it to executor.
     */
    fun dispatch(
        typeFlag: Int,
        userId: Long,
        data: Intent,
        executor: BodyCallback
    )
}

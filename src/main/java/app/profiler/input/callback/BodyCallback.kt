/*
 * Callback that receives a ProfilerBody after its field is filled.
 */
package app.profiler.input.callback

import com.quamerel.fms.driver.profiler.network.body.ProfilerBody

/**
 * 执行者接口
 */
interface BodyCallback {
    fun complete(body: ProfilerBody)
}

package app.profiler.input.router

import android.content.Intent
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody

/**
 * FieldHandler：一个 typeFlag 的回填策略
 * 从 Intent 取值并写到 body 的对应字段
 * 字符串取值为空时：提示 + 不写字段
 */
fun interface FieldHandler {
    /**
     * Each handler here writes exactly one field, or none when the input is empty.
     */
    fun apply(body: ProfilerBody, data: Intent)
}

package app.profiler.input.callback

import android.content.Intent
import app.profiler.input.router.FieldRouter
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody

/**
 * BodyResultDispatcher：ResultDispatcher 的当前实现
 *
 * 处理流程：
 *  1. 以 userId 初始化空 ProfilerBody
 *  2. 交给 FieldRouter 按 typeFlag 回填目标字段
 *  3. 通过 BodyCallback 把填好的 body 返回
 *
 * 所有字段解析逻辑在 [app.profiler.input.router.FieldRouter] 中。
 */
class BodyResultDispatcher : ResultDispatcher {

    private val router = FieldRouter()

    override fun dispatch(
        typeFlag: Int,
        userId: Long,
        data: Intent,
        executor: BodyCallback
    ) {
        val body = ProfilerBody(userId)

        router.route(typeFlag, body, data)

        // Always called, even for an unregistered typeFlag or an empty value. In that case the
        // body holds only userId.
        executor.complete(body)
    }

}

/*
 * Contract that every per-flag handler in ProfilerDispatcher implements: handle receives the item
 * with a Context, and handleUserDetail receives user-detail data along with the item.
 */
package profiler.handler

import android.content.Context
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData

interface ProfilerHandler {
    
    /**
     * 处理带context的逻辑
     */
    fun handle(profiler: ProfilerData, context: Context)
    
    /**
     * 处理用户详情数据
     */
    fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData)
}

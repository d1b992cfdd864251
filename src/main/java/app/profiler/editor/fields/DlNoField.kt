/*
 * Copies the user's dlNo into the row's content; handle is empty, so tapping this row does
 * nothing.
 */
package app.profiler.editor.fields

import android.content.Context
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import profiler.handler.ProfilerHandler

class DlNoField : ProfilerHandler {

    override fun handle(profiler: ProfilerData, context: Context) {

    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) = with(data) {
        profiler.content = dlNo
    }

}

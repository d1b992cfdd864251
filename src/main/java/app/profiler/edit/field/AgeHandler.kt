/*
 * Fills the age field's content with the user detail's age as text; tapping the field does nothing
 * because handle is empty.
 */
package app.profiler.edit.field

import android.content.Context
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import profiler.handler.ProfilerHandler

class AgeHandler : ProfilerHandler {
    override fun handle(profiler: ProfilerData, context: Context) {
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        profiler.content = data.age.toString()
    }
}

/*
 * Shows, as a text label, how many whole years have passed since dlGetDate; handle is empty.
 */
package app.profiler.editor.fields

import android.content.Context
import app.ext.parseDate
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import profiler.handler.ProfilerHandler
import java.util.Date

class LicenseYearsField : ProfilerHandler {

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) = with(data) {
        val time2 = Date().time
        // Elapsed milliseconds are divided by a 365-day year and truncated, so 400 days gives 1
        // and 200 days gives 0, which shows as the under-a-year label.
        val years = (time2 - dlGetDate.parseDate().time) / (1000L * 60 * 60 * 24 * 365)
        profiler.content = if (years < 1) "少于一年" else "${years}年"
    }

    override fun handle(profiler: ProfilerData, context: Context) {
    }


}

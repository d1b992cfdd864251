/*
 * Publishes the Int returned by a profile submission as a success, even when that Int is null.
 */
package profiler.repository.impl

import androidx.lifecycle.MutableLiveData
import com.quamerel.fms.base.network.response.SourceData
import app.net.callback.BaseCallback

internal class ProfilerSubmitCallback(
    private val data: MutableLiveData<SourceData<Int>>
) : BaseCallback<Int>() {

    override fun onSuccess(result: Int?, message: String?) {
        data.value = SourceData.success(result, message)
    }
}

/*
 * Publishes the permitted vehicle type list loaded by getDrivingVehicleTypes, with the same
 * empty-list check as CommonTypeListCallback.
 */
package profiler.repository.impl

import androidx.lifecycle.MutableLiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.profiler.data.CommonTypeEntity
import app.net.callback.BaseCallback
import network.error.ResponseStatus

internal class DrivingTypeCallback(
    private val data: MutableLiveData<SourceData<List<CommonTypeEntity>>>
) : BaseCallback<List<CommonTypeEntity>>() {

    override fun onSuccess(result: List<CommonTypeEntity>?, message: String?) {
        // For example, a response with an empty array produces onError with code -111 rather than
        // SourceData.success with an empty list.
        if (null == result || result.isEmpty()) {
            onError(ResponseStatus(-111, "准驾车型列表为空"))
            return
        }
        data.value = SourceData.success(result, message)
    }
}

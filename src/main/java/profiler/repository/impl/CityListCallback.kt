/*
 * Turns the city-list response into a LiveData update, and accepts only a non-empty list as a
 * success.
 */
package profiler.repository.impl

import androidx.lifecycle.MutableLiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.profiler.data.CityEntity
import app.net.callback.BaseCallback
import network.error.ResponseStatus

internal class CityListCallback(
    private val data: MutableLiveData<SourceData<List<CityEntity>>>
) : BaseCallback<List<CityEntity>>() {

    override fun onSuccess(result: List<CityEntity>?, message: String?) {
        // A null or empty list goes to onError with code -111 and a "city list is empty" message,
        // so observers never receive an empty success.
        if (null == result || result.isEmpty()) {
            onError(ResponseStatus(-111, "城市列表为空"))
            return
        }
        data.value = SourceData.success(result, message)
    }
}

/*
 * Publishes a CommonTypeEntity list from a response whose node is an array, and treats an empty
 * result as an error.
 */
package profiler.repository.impl

import androidx.lifecycle.MutableLiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.profiler.data.CommonTypeEntity
import app.net.callback.BaseCallback
import network.error.ResponseStatus

/**
 * 功能：
 *   返回节点为数组的数据
 *
 */
internal class CommonTypeListCallback(
    private val data: MutableLiveData<SourceData<List<CommonTypeEntity>>>
) : BaseCallback<List<CommonTypeEntity>>() {

    override fun onSuccess(result: List<CommonTypeEntity>?, message: String?) {
        // Null or empty lists go to onError with code -111 and a message saying the permitted
        // vehicle type list is empty.
        if (null == result || result.isEmpty()) {
            onError(ResponseStatus(-111, "准驾车型列表为空"))
            return
        }
        data.value = SourceData.success(result, message)
    }
}

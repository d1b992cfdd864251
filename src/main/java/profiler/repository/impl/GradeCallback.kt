/*
 * Publishes a single GradeEntity response object to the LiveData it was given.
 */
package profiler.repository.impl

import androidx.lifecycle.MutableLiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.profiler.data.GradeEntity
import app.net.callback.BaseCallback

/**
 * 功能：
 *   节点为 对象 的数据返回
 *
 */
internal class GradeCallback(
    private val data: MutableLiveData<SourceData<GradeEntity>>
) : BaseCallback<GradeEntity>() {

    override fun onSuccess(result: GradeEntity?, message: String?) {
        // Unlike the list callbacks, this does not check the result, so a null grade is published
        // as a success that carries null.
        data.value = SourceData.success(result, message)
    }
}

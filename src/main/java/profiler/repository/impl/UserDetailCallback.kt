/*
 * Publishes a user detail response and also marks the start and end of the request on the same
 * LiveData.
 */
package profiler.repository.impl

import androidx.lifecycle.MutableLiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import app.net.callback.BaseCallback

class UserDetailCallback(
    private val data: MutableLiveData<SourceData<UserDetailEntity>>
) : BaseCallback<UserDetailEntity>() {

    override fun onSuccess(result: UserDetailEntity?, message: String?) {
        data.value = SourceData.success(result, message)
    }

    /**
     * Sets loading first so observers can show progress before the result arrives.
     */
    override fun onStart() {
        data.value = SourceData.loading()
    }

    /**
     * LiveData keeps only its latest value. An observer that becomes active late sees only
     * whichever of loading, success or completed was set last.
     */
    override fun onFinish() {
        data.value = SourceData.completed()
    }
}

package profiler.repository.impl

import androidx.lifecycle.MutableLiveData
import com.quamerel.fms.base.network.response.SourceData
import app.net.callback.BaseCallback
import network.error.ResponseStatus

class TokenCallback(
    private val data: MutableLiveData<SourceData<String>>
) : BaseCallback<String>() {

    /**
     * A null token also passes as success, so a success status alone does not mean a usable token.
     */
    override fun onSuccess(result: String?, message: String?) {
        data.value = SourceData.success(result, message)
    }

    // Errors are reported as a success with an empty token and the error message
    override fun onError(err: ResponseStatus) {
        data.value = SourceData.success("", err.message)
    }
}

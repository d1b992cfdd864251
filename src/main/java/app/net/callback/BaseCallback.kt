/*
 * Request lifecycle hooks with empty start and finish defaults; subclasses must handle success,
 * and errors toast any non-empty message.
 */
package app.net.callback

import com.quamerel.fms.base.utils.ToastUtils
import network.error.ResponseStatus

abstract class BaseCallback<T> {

    open fun onStart() {}

    /**
     * 请求成功的回调
     */
    abstract fun onSuccess(obj: T?, msg: String? = null)

    open fun onError(err: ResponseStatus) {
        if (err.message.isNotEmpty()) {
            ToastUtils.show(err.message)
        }
    }

    open fun onFinish() {}
}

/*
 * Turns each repository call into a request queued on RequestManager plus a new MutableLiveData
 * that the request's callback fills later, so the caller gets the LiveData back at once and
 * observes the states as they arrive. sendSms may first run a phone check and queue the SMS
 * request only from that check's success. After each outcome, generateToken fills the userEvent
 * entity and queues a saveUserEvent request of its own. Each call builds its own LiveData, and
 * userEvent is the only state kept across calls.
 */
package login.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.callback.BaseCallback
import network.error.ResponseStatus
import app.network.retrofit.RequestManager
import app.util.NetworkUtils
import app.util.TimeUtils
import app.util2.AppInfoHelper
import com.quamerel.fms.base.BaseApplication
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.common.data.CheckLoginEntity
import com.quamerel.fms.driver.common.data.UniqueDeviceIdManager
import com.quamerel.fms.driver.common.data.UserBaseInfoEntity
import com.quamerel.fms.driver.common.data.UserBaseInfoOptions
import com.quamerel.fms.driver.common.data.UserEventOptions
import com.quamerel.fms.driver.common.data.UserEventSaveEntity
import java.io.File
import login.repository.UserRepository
import login.request.CheckPhoneRequest
import login.request.SendSmsRequest
import login.request.TokenRequest
import login.request.UploadFileRequest
import login.request.VerifySmsRequest

/**
 * Implements UserRepository itself, so recordUserEvent can call its own saveUserEvent directly.
 */
class UserDataSource : UserRepository {

    //用户操作事件记录信息要保存的参数
    var userEvent = UserEventSaveEntity()

    /**
     * On failure, observers see loading and then completed with no error value: onError is not
     * overridden here, and data is local to this method, so BaseCallback cannot post to it.
     */
    override fun verifySms(mobile: String, smsCode: String): LiveData<SourceData<Any>> {
        val data: MutableLiveData<SourceData<Any>> = MutableLiveData()
        // Setting value calls LiveData.setValue, which throws off the main thread, so this method
        // must be called from the main thread.
        data.value = SourceData.loading()

        RequestManager.getInstance().enqueue(VerifySmsRequest(mobile, smsCode),
            object : BaseCallback<Any>() {

                // LiveData keeps only its latest value, so an observer that attaches after the
                // request ends sees completed, not loading or success.
                override fun onFinish() {
                    //网络请求结束，不管成功失败，都会调用
                    data.value = SourceData.completed()
                }

                override fun onSuccess(obj: Any?, msg: String?) {
                    data.value = SourceData.success(obj, msg)
                }
            }
        )

        return data
    }

    /**
     * Only success posts a value: there is no loading or completed state, and onError is empty, so
     * on failure this LiveData never gets a value.
     */
    override fun saveUserEvent(userEventSaveEntity: UserEventSaveEntity): LiveData<SourceData<Any>> {
        val data: MutableLiveData<SourceData<Any>> = MutableLiveData()

        RequestManager.getInstance().enqueue(UserEventOptions(userEventSaveEntity),
            object : BaseCallback<Any>() {

                override fun onError(err: ResponseStatus) {
                    //错误时不做处理
                }

                override fun onSuccess(obj: Any?, msg: String?) {
                    data.value = SourceData.success(obj, msg)
                }
            }
        )

        return data
    }

    /**
     * operation is not sent with the token; it only labels the user event recorded after the
     * outcome.
     */
    override fun generateToken(operation: String, token: String): LiveData<SourceData<String>> {
        val data: MutableLiveData<SourceData<String>> = MutableLiveData()
        data.value = SourceData.loading()

        RequestManager.getInstance().enqueue(TokenRequest(token),
            object : BaseCallback<String>() {

                override fun onFinish() {
                    //网络请求结束，不管成功失败，都会调用
                    data.value = SourceData.completed()
                }

                override fun onError(err: ResponseStatus) {
                    // The error message is posted to observers before the event request is queued.
                    data.value = SourceData.error(err.message)
                    // Example: status 401 records ERROR and status -1 records FAIL.
                    if (err.status != -1) {
                        recordUserEvent(operation, "ERROR")
                    } else {
                        recordUserEvent(operation, "FAIL")
                    }
                }

                override fun onSuccess(obj: String?, msg: String?) {
                    data.value = SourceData.success(obj, msg)
                    // The success value is posted first, then the OK event is queued.
                    recordUserEvent(operation, "OK")
                }
            })

        return data
    }

    /**
     * loading is set before either path; with isCheckPhone false the SMS request is queued at
     * once, otherwise only after the phone check succeeds.
     */
    override fun sendSms(mobile: String, isCheckPhone: Boolean): LiveData<SourceData<Any>> {
        val data: MutableLiveData<SourceData<Any>> = MutableLiveData()
        data.value = SourceData.loading()

        // With checking on, this lambda is not run here; checkPhoneExists runs it from the check's
        // onSuccess.
        checkPhoneExists(mobile, data, isCheckPhone) {
            RequestManager.getInstance().enqueue(SendSmsRequest(mobile),
                object : BaseCallback<Any>() {

                    // completed is also posted by the check request's onFinish, so one sendSms
                    // call can give observers completed more than once.
                    override fun onFinish() {
                        //网络请求结束，不管成功失败，都会调用
                        data.value = SourceData.completed()
                    }

                    override fun onSuccess(obj: Any?, msg: String?) {
                        data.value = SourceData.success(obj, msg)
                    }
                })
        }

        return data
    }

    /**
     * Unlike the other methods, loading is set in onStart, so it depends on the callback's start
     * notification rather than being set before the enqueue.
     */
    override fun uploadFile(file: File, type: String): LiveData<SourceData<String>> {
        val data: MutableLiveData<SourceData<String>> = MutableLiveData()

        RequestManager.getInstance().enqueue(UploadFileRequest(file, type),
            object : BaseCallback<String>() {

                override fun onFinish() {
                    //网络请求结束，不管成功失败，都会调用
                    data.value = SourceData.completed()
                }

                override fun onStart() {
                    data.value = SourceData.loading()
                }

                override fun onSuccess(obj: String?, msg: String?) {
                    data.value = SourceData.success(obj, msg)
                }
            }
        )

        return data
    }

    /**
     * Only success posts a value, with no loading, completed or error state, so on failure
     * observers receive nothing.
     */
    override fun getUserInfo(): LiveData<SourceData<UserBaseInfoEntity>> {

        val data: MutableLiveData<SourceData<UserBaseInfoEntity>> = MutableLiveData()

        RequestManager.getInstance().enqueue(UserBaseInfoOptions(),
            object : BaseCallback<UserBaseInfoEntity>() {

                override fun onSuccess(obj: UserBaseInfoEntity?, msg: String?) {
                    data.value = SourceData.success(obj, msg)
                }
            })
        return data
    }

    /**
     * Runs isExist only when the check response is non-null and isSuccess() returns 1; any other
     * response goes to this callback's onError, with status -1 and the server message or a fixed
     * text, or -2 when the body is null.
     */
    private fun checkPhoneExists(
        mobile: String, liveData: MutableLiveData<SourceData<Any>>, isCheckPhone: Boolean,
        isExist: () -> Unit
    ) {
        if (!isCheckPhone) {
            isExist()
            return
        }
        RequestManager.getInstance().enqueue(CheckPhoneRequest(mobile),
            object : BaseCallback<CheckLoginEntity>() {

                // This writes into the sendSms LiveData passed in, not into a LiveData of its own.
                override fun onFinish() {
                    //网络请求结束，不管成功失败，都会调用
                    liveData.value = SourceData.completed()
                }

                override fun onSuccess(obj: CheckLoginEntity?, msg: String?) {
                    obj?.let {
                        if (it.isSuccess() == 1) {
                            isExist()
                        } else {
                            // Example: isSuccess() returns 0 and msg is null, so status -1 with
                            // the fixed text reaches BaseCallback's onError, which is not
                            // overridden here, and isExist is skipped.
                            onError(
                                ResponseStatus(
                                    -1,
                                    obj.msg ?: "\u68c0\u6d4b\u624b\u673a\u53f7\u662f\u5426\u5b58\u5728\uff0c\u670d\u52a1\u5668\u9519\u8bef"
                                )
                            )
                        }
                    } ?: onError(ResponseStatus(-2, "\u68c0\u6d4b\u624b\u673a\u53f7\u662f\u5426\u5b58\u5728\uff0c\u670d\u52a1\u5668\u9519\u8bef\uff0cobj\u4e3anull"))
                }
            })
    }

    /**
     * Fills the one userEvent entity kept by this instance and queues it; each call overwrites the
     * previous field values instead of building a new entity.
     */
    private fun recordUserEvent(operation: String, result: String) {
        userEvent.operation = operation
        // Time, IP, OS version, app version and device id are read again on every call.
        userEvent.dataTime = TimeUtils().formatNow()
        userEvent.equipment = "ANDROID"
        userEvent.requestIp = NetworkUtils.getIpAddress(true)
        userEvent.systemVersion = NetworkUtils.getOsVersion()
        userEvent.applicationName = "FLEETDRIVER"
        userEvent.applicationVersion = AppInfoHelper.getVersionName(BaseApplication.mAppContext)
        userEvent.equipmentId = UniqueDeviceIdManager.getUniqueDeviceId()
        // result is OK, ERROR or FAIL, as decided in generateToken.
        userEvent.result = result
        // saveUserEvent ignores errors, so a failed event save is not reported to the token
        // caller.
        saveUserEvent(userEvent)
    }
}

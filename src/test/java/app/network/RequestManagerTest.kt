package app.network

import app.data.version.request.AppVersionRequest
import app.net.callback.BaseCallback
import app.net.error.ErrorType
import app.network.retrofit.RequestManager
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.common.data.CheckLoginEntity
import com.quamerel.fms.driver.main.data.AppVersionEntity
import login.request.CheckPhoneRequest
import network.error.ResponseStatus
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** RequestManager's three outcomes, through the app's request classes and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the lazy backend starts it and sets the base URL property before any test
            // runs, so the Application finds the address.
            AppTestSupport.backend
        }
    }

    /**
     * Each callback appends its name to events, so the whole order (start, then success or error,
     * then finish) is asserted at once; data and error keep the payloads.
     */
    private class Recorder<T> : BaseCallback<T>() {
        val events = mutableListOf<String>()
        var data: T? = null
        var error: ResponseStatus? = null
        override fun onStart() { events += "start" }
        override fun onSuccess(obj: T?, msg: String?) { events += "success"; data = obj }
        override fun onError(err: ResponseStatus) { events += "error"; error = err }
        override fun onFinish() { events += "finish" }
    }

    @Test
    fun successUnwrapsTheData() {
        val callback = Recorder<AppVersionEntity>()
        RequestManager.getInstance().enqueue(AppVersionRequest("fms_driver", 1), callback)
        AppTestSupport.waitUntil { "finish" in callback.events }
        assertEquals(listOf("start", "success", "finish"), callback.events)
        assertEquals("1.0.0", callback.data!!.versions)
    }

    @Test
    fun aFreshCachedEntryIsReadBackAsTheRequestsType() {
        // A lambda, so each enqueue gets a fresh request with the same cache settings; the first
        // call fills the cache, the second must read it back typed as AppVersionEntity.
        val cached = { AppVersionRequest("fms_driver", 1).apply { isCache = true; cacheUrl = "version" } }
        val first = Recorder<AppVersionEntity>()
        RequestManager.getInstance().enqueue(cached(), first)
        AppTestSupport.waitUntil { "finish" in first.events }
        val callback = Recorder<AppVersionEntity>()
        RequestManager.getInstance().enqueue(cached(), callback)
        // Checked straight after enqueue with no waiting, so the cached answer is expected to
        // reach the callback synchronously.
        assertEquals(listOf("start", "success", "finish"), callback.events)
        assertEquals("1.0.0", callback.data!!.versions)
    }

    @Test
    fun aCodeOtherThanOneIsAnErrorWithTheServerMessage() {
        val callback = Recorder<CheckLoginEntity>()
        RequestManager.getInstance().enqueue(CheckPhoneRequest("13999999999"), callback)
        AppTestSupport.waitUntil { "finish" in callback.events }
        assertEquals(listOf("start", "error", "finish"), callback.events)
        assertEquals(-1, callback.error!!.status)
    }

    @Test
    fun anUnreachableServerIsANetworkError() {
        val backend = AppTestSupport.backend
        val port = backend.port()
        // The port is kept so finally restarts the backend at the same address the base URL still
        // points to, leaving it usable for later tests.
        backend.stop()
        try {
            val callback = Recorder<AppVersionEntity>()
            RequestManager.getInstance().enqueue(AppVersionRequest("fms_driver", 1), callback)
            AppTestSupport.waitUntil { "finish" in callback.events }
            // A failed connection yields the fixed NETWORK_NOT_CONNECT status, not a server code.
            assertEquals(ErrorType.NETWORK_NOT_CONNECT.status, callback.error)
        } finally {
            backend.start(port)
        }
    }
}

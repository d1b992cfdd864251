/*
 * Tests both directions of the bridge in a Robolectric WebView. In the first direction, send()
 * must evaluate a call to JSBridge._handle and pass the page's answer to the ResultCallback. In
 * the other, a message posted to the NativeBridge interface must reach the handler registered
 * under its name, and the answer must go back through JSBridge._onResult. The shadow keeps only
 * the last evaluated script and its callback, so each test reads them straight after acting.
 */
package com.quamerel.fms.jsbridge

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import shared.components.core.jsbridge.callback.BridgeHandler
import shared.components.core.jsbridge.callback.ResultCallback
import shared.components.core.jsbridge.support.JavascriptBridge

/** The JS half these scripts call is assets/jsbridge.js (window.JSBridge). */
@RunWith(RobolectricTestRunner::class)
class BridgeWebViewTest {
    private val webView = BridgeWebView(RuntimeEnvironment.getApplication())
    private val shadow = shadowOf(webView)

    @Test
    fun sendCallsThePageHandlerAndReturnsItsAnswer() {
        var answer: String? = null
        webView.send("jsGetData", """{"speedValue":60}""", ResultCallback { answer = it })

        // The payload travels as a JS string literal, so its quotes appear escaped, and the
        // window.JSBridge && guard skips the call when the page has no JSBridge.
        assertEquals("""window.JSBridge && JSBridge._handle("jsGetData", "{\"speedValue\":60}")""",
            shadow.lastEvaluatedJavascript)
        // The page's answer arrives as a JSON string literal: "\"ok\"" must reach the callback
        // unquoted, as ok.
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("\"ok\"")
        assertEquals("ok", answer)
    }

    @Test
    fun pageCallReachesTheRegisteredHandlerAndItsAnswerGoesBack() {
        webView.registerHandler("echo", BridgeHandler { data, callback -> callback.onResult("echo:$data") })

        val bridge = shadow.getJavascriptInterface("NativeBridge") as JavascriptBridge
        bridge.postMessage("""{"handlerName":"echo","data":"x","callbackId":"7"}""")
        // Idling the main looper runs any work postMessage queued there, so the reply script has
        // been evaluated before the check.
        ShadowLooper.idleMainLooper()

        // The callbackId "7" from the message is echoed back so the page can match the answer to
        // its call.
        assertEquals("""window.JSBridge && JSBridge._onResult("7", "echo:x")""", shadow.lastEvaluatedJavascript)
    }
}

package com.quamerel.fms.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

import shared.components.core.jsbridge.callback.BridgeHandler;
import shared.components.core.jsbridge.callback.MessageHandler;
import shared.components.core.jsbridge.callback.ResultCallback;
import shared.components.core.jsbridge.support.JavascriptBridge;

/**
 * The native half of a small JS bridge; the page half is assets/jsbridge.js (window.JSBridge).
 * <ul>
 * <li>native -&gt; JS: {@link #send} evaluates JSBridge._handle(name, data) in the page; the value the page's handler
 * (registered with JSBridge.registerHandler) returns comes back to the ResultCallback.</li>
 * <li>JS -&gt; native: JSBridge.callHandler(name, data, cb) posts {handlerName, data, callbackId} to the
 * "NativeBridge" interface; the handler registered here with {@link #registerHandler} (else defaultHandler) answers,
 * and its answer is evaluated back as JSBridge._onResult(callbackId, answer).</li>
 * </ul>
 */
public class BaseBridgeWebView extends WebView {
    static final String NATIVE_INTERFACE_NAME = "NativeBridge";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Answers page calls to names nothing registered; none by default. */
    protected BridgeHandler defaultHandler;

    public BaseBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JavascriptBridge(new MessageHandler() {
            @Override
            public void handle(String message) {
                dispatch(message);
            }
        }), NATIVE_INTERFACE_NAME);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler handlerName with data; callback (may be null) gets its return value. */
    public void send(String handlerName, String data, final ResultCallback callback) {
        String script = "window.JSBridge && JSBridge._handle(" + JSONObject.quote(handlerName) + ", "
                + (data == null ? "null" : JSONObject.quote(data)) + ")";
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (callback != null) {
                    callback.onResult(decode(value));
                }
            }
        });
    }

    private void dispatch(String message) {
        final String callbackId;
        BridgeHandler handler;
        String data;
        try {
            JSONObject json = new JSONObject(message);
            handler = handlers.get(json.optString("handlerName"));
            data = json.isNull("data") ? null : json.get("data").toString();
            callbackId = json.optString("callbackId");
        } catch (JSONException e) {
            return;
        }
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handle(data, new ResultCallback() {
            @Override
            public void onResult(final String result) {
                if (callbackId.isEmpty()) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateJavascript("window.JSBridge && JSBridge._onResult(" + JSONObject.quote(callbackId) + ", "
                                + (result == null ? "null" : JSONObject.quote(result)) + ")", null);
                    }
                });
            }
        });
    }

    /** evaluateJavascript hands back the value as JSON: a string comes quoted, nothing comes as null. */
    private static String decode(String value) {
        if (value == null || value.equals("null")) {
            return null;
        }
        try {
            Object decoded = new JSONTokener(value).nextValue();
            return decoded instanceof String ? (String) decoded : value;
        } catch (JSONException e) {
            return value;
        }
    }
}

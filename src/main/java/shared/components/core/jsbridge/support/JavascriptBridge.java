package shared.components.core.jsbridge.support;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import shared.components.core.jsbridge.callback.MessageHandler;

/**
 * The object a page reaches through addJavascriptInterface: window.&lt;name&gt;.postMessage(text). WebView calls it on
 * its own thread, so the text is handed to the MessageHandler on the main thread.
 */
public class JavascriptBridge {
    private final MessageHandler messageHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JavascriptBridge(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @JavascriptInterface
    public void postMessage(final String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                messageHandler.handle(data);
            }
        });
    }
}

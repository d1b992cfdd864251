package shared.components.core.jsbridge.callback;

import android.webkit.WebView;

/** What BridgeWebView reports: page messages, the page's calls to the native handlers, and loading progress. */
public interface JSEventListener {
    void onMessage(String data);

    void onRegisterHandler(String data, ResultCallback callback);

    void onHttpGet(String data, ResultCallback callback);

    void onHttpPost(String data, ResultCallback callback);

    void onGetEChartOption(String data, ResultCallback callback);

    /** The page's answer to BridgeWebView.callHandler(data). */
    void onCallHandler(String data);

    void onProgress(WebView view, int newProgress);

    void onTitle(WebView view, String title);
}

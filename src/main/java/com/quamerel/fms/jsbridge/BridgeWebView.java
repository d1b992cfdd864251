/*
 * Web view that ties a JavaScript bridge to one optional JSEventListener. init turns on
 * JavaScript, exposes a JavascriptBridge under the name JSInterface, configures the web settings
 * and registers four named handlers that hand the page's data and result callback to the listener.
 * callHandler sends native data to the page and passes the page's reply to the listener, and
 * chromeClient passes on load progress and page titles. Each forwarding step is skipped while the
 * listener is null. release detaches and destroys the view, after which it must not be used.
 */
package com.quamerel.fms.jsbridge;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import shared.components.core.jsbridge.support.JavascriptBridge;
import shared.components.core.jsbridge.support.JSEventAware;
import shared.components.core.jsbridge.callback.BridgeHandler;
import shared.components.core.jsbridge.callback.JSEventListener;
import shared.components.core.jsbridge.callback.MessageHandler;
import shared.components.core.jsbridge.callback.ResultCallback;

/**
 * Description:WebView
 **/
public class BridgeWebView extends BaseBridgeWebView {
    private static final String TAG = "BridgeWebView";
    private static final String JS_INTERFACE_NAME = "JSInterface";//定义js的接口对象名
    private static final String CALL_HANDLER_NAME = "native_callHandler";
    private static final String REGISTER_HANDLER_NAME = "native_registerHandler";
    private static final String HTTP_GET_NAME = "HttpGet";//定义js接口方法名
    private static final String HTTP_POST_NAME = "HttpPost";
    private static final String E_CHART_OPTION_NAME = "GetEChartOption";
    /**
     * Null until setJSEventListener; each handler reads it when a message arrives, so it can be
     * set after init has run.
     */
    public JSEventListener jsEventListener;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 监听JS发送的消息
     */
    public MessageHandler messageHandler;

    @Override
    public void init() {
        super.init();
        //JS端传过来的数据都是String类型
        //MessageHandler: 设置收到消息的handler
        messageHandler = new MessageHandler() {
            @Override
            public void handle(String data) {
                if (jsEventListener != null) {
                    jsEventListener.onMessage(data);
                }
            }
        };

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // The page reaches native code through the JSInterface object, whose messages flow into
        // messageHandler.
        addJavascriptInterface(new JavascriptBridge(messageHandler), JS_INTERFACE_NAME);
        settings.setSupportMultipleWindows(true);//是否支持多窗口(Boolean)
        settings.setAllowFileAccess(true);//允许访问文件
        // setMixedContentMode is available only from API level 21, so older devices keep their
        // default behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//设置webview的混合模式为:兼容模式,HTTPS页面可加载HTTP图片等被动内容,不加载HTTP脚本
        }
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许JS自动执行window.open()(Boolean)
        settings.setLoadsImagesAutomatically(true);//加载页面时是否自动加载图片(Boolean)
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        // This replaces the whole default user agent, so pages and servers see only this string.
        settings.setUserAgentString("IOV_Andraid_1.1");//自定义User Agent为产品名+设备平台+版本号
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);

        //注册原生的handler，供JS调用
        //registerHandler是指 进展Html调用Android原生方法
        registerHandler(REGISTER_HANDLER_NAME, new BridgeHandler() {
            @Override
            public void handle(String msg, ResultCallback callback) {
                //msg 是指 Html传给Android的数据
                if (jsEventListener != null) {
                    jsEventListener.onRegisterHandler(msg, callback);
                }
            }
        });
        //注册通用的handler，供JS调用
        registerHandler(HTTP_GET_NAME, new BridgeHandler() {
            @Override
            public void handle(String data, ResultCallback callback) {
                if (jsEventListener != null) {
                    jsEventListener.onHttpGet(data, callback);
                }
            }
        });
        registerHandler(HTTP_POST_NAME, new BridgeHandler() {
            @Override
            public void handle(String data, ResultCallback callback) {
                if (jsEventListener != null) {
                    jsEventListener.onHttpPost(data, callback);
                }}
        });
        registerHandler(E_CHART_OPTION_NAME, new BridgeHandler() {
            @Override
            public void handle(String data, ResultCallback callback) {
                if (jsEventListener != null) {
                    jsEventListener.onGetEChartOption(data, callback);
                }
            }
        });

    }

    /**
     * Description:native调用H5页面方法/发送消息
     * data为native主动给web传的数据
     */
    public void callHandler(String data) {
        // Replies from the page come back through onResult and go to onCallHandler; a reply is
        // dropped while no listener is set.
        send(CALL_HANDLER_NAME, data, new ResultCallback() {
            @Override
            public void onResult(String data) {
                if (jsEventListener != null) {
                    jsEventListener.onCallHandler(data);
                }
            }
        });
    }

    public void release() {
        // The view is taken out of its parent before destroy, because a web view must not stay in
        // the hierarchy once destroyed.
        if ((ViewGroup) getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Loading an empty page replaces the current document so its scripts stop before history
        // is cleared.
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        removeAllViews();
        stopLoading();
        clearHistory();

        // Detaching both clients stops further progress, title and navigation callbacks reaching
        // the listener during teardown.
        setWebChromeClient(null);
        setWebViewClient(null);

        destroy();
    }

    /**
     * 加载webview进度，标题
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (jsEventListener != null) {
                jsEventListener.onProgress(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (jsEventListener != null) {
                jsEventListener.onTitle(view, title);
            }
        }
    };

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setWebChromeClient(chromeClient);

    }

    /**
     * @param listener Description:设置web加载监听
     */
    public void setJSEventListener(JSEventListener listener) {
        this.jsEventListener = listener;
        // defaultHandler comes from the base class; it receives the same listener only when it
        // implements JSEventAware.
        if (defaultHandler instanceof JSEventAware) {
            ((JSEventAware) defaultHandler).setJSEventListener(listener);
        }
    }
}

package shared.components.core.jsbridge.support;

import shared.components.core.jsbridge.callback.JSEventListener;

/** A handler that wants the web view's JSEventListener. */
public interface JSEventAware {
    void setJSEventListener(JSEventListener listener);
}

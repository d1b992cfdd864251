package shared.components.core.jsbridge.callback;

/** Receives the text a page posts to a JavascriptBridge, on the main thread. */
public interface MessageHandler {
    void handle(String data);
}

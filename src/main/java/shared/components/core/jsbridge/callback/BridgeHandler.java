package shared.components.core.jsbridge.callback;

/** A native handler the page can call by name; answer through the callback. */
public interface BridgeHandler {
    void handle(String data, ResultCallback callback);
}

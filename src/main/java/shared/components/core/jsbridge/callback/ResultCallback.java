package shared.components.core.jsbridge.callback;

/** The answer to one bridge call, as text (null when the other side answered nothing). */
public interface ResultCallback {
    void onResult(String data);
}

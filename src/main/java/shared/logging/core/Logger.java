package shared.logging.core;

import android.util.Log;

/** The app's log helper over android.util.Log. */
public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}

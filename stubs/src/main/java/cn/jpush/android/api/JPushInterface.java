// Stand-in for the JPush Android SDK (cn.jpush.android), a library the registry does not serve. No
// push service is contacted. It has only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Keeps the device alias in memory (getAlias reads it). Every call succeeds at once; the callback form reports code 0
 * with the alias (no tags).
 */
public class JPushInterface {

    private static volatile String alias;

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias last set and not deleted, or null. The app does not call this; tests read it. */
    public static String getAlias(Context context) {
        return alias;
    }
}

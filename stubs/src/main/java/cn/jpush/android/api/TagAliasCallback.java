// Stand-in for the JPush Android SDK (cn.jpush.android), a library the registry does not serve. No
// push service is contacted. It has only the members this app calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** code 0 means success. */
    void gotResult(int code, String alias, Set<String> tags);
}

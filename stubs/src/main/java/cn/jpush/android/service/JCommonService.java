// Stand-in for the JPush Android SDK (cn.jpush.android), a library the registry does not serve. No
// push service is contacted. It has only the members this app calls.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the app subclasses and declares in its manifest; it offers no binding. */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

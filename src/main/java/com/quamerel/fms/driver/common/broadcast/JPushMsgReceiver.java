/*
 * Reads the extras of incoming JPush intents and branches on the action string. Only the
 * custom-message branch does more than write to the log: it posts an event on the shared app event
 * bus.
 */
package com.quamerel.fms.driver.common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.event.AppLiveEvent;
import app.event.AppLiveEventBus;

/**
 * This receiver logs pushes, and a custom message refreshes the newest messages. It handles
 * registration, custom message and notification-opened actions; other actions are ignored.
 */
public class JPushMsgReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushMsgReceiver";

    private void logPushBundle(Context context,Bundle bundle){

       Log.d(TAG," title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
       Log.d(TAG,"message : " + bundle.getString("cn.jpush.android.ALERT"));
       Log.d(TAG,"extras : " + bundle.getString("cn.jpush.android.EXTRA"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // Calling equals on the constant keeps a null action from throwing; such an intent simply
        // matches no branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.i(TAG, "接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.i(TAG, "接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            Log.i(TAG, "接收到推送下来的自定义消息内容: " + bundle.getString("cn.jpush.android.EXTRA"));
            // Posted under the key EVENT_TYPE_NOTIFY_NEWEST_TASK_REFRESH with an AppLiveEvent
            // built from 0. The message body and extras are only logged, not forwarded.
            AppLiveEventBus.INSTANCE.postEvent("EVENT_TYPE_NOTIFY_NEWEST_TASK_REFRESH", new AppLiveEvent(0));

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.i(TAG, "用户点击打开了通知");

        }
    }
}

/*
 * Activity that hands each new intent and each response to the WXCallbackActivity superclass
 * first, and only then writes an error-level log entry tagged WXEntryActivity.
 */
package com.quamerel.fms.driver.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import shared.logging.core.Logger;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private static String TAG = "WXEntryActivity";
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.e(TAG,"onNewIntent");
    }
    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
        Logger.e(TAG,"onResp");
    }

}

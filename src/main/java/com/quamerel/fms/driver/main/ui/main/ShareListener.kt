/*
 * Turns each finished share into a short toast for success, cancellation or error.
 */
package com.quamerel.fms.driver.main.ui.main

import com.quamerel.fms.base.utils.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareListener: UMShareListener {
    /**
     * Left empty, so nothing is shown while the share is in progress.
     */
    override fun onStart(share_media: SHARE_MEDIA) {
    }

    override fun onResult(share_media: SHARE_MEDIA) {
        ToastUtils.show("分享成功")
    }

    override fun onCancel(share_media: SHARE_MEDIA) {
        ToastUtils.show("取消分享")
    }

    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        ToastUtils.show("分享错误")
    }

}

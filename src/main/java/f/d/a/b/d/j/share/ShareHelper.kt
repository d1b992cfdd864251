/*
 * Shares a bitmap as an image, with fixed text, to one chosen platform. ShareCallback reports only
 * errors and cancellations, each as a toast using the activity's strings. Start and result events
 * are ignored.
 */
package f.d.a.b.d.j.share

import android.app.Activity
import android.graphics.Bitmap
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class ShareHelper {

    companion object {
        /**
         * Builds and starts the share in one chain. The callback keeps the activity so it can read
         * string resources later.
         */
        fun share(context: Activity, shareBitmap: Bitmap, platform: SHARE_MEDIA) = context.run {
            val image = UMImage(context, shareBitmap)
            ShareAction(context)
                .withMedia(image)
                .setPlatform(platform)
                .withText("分享")
                .setCallback(ShareCallback(context))
                .share()
        }
    }

    internal class ShareCallback(private val activity: Activity) : UMShareListener {
        override fun onStart(shareMedia: SHARE_MEDIA) {

        }

        override fun onResult(shareMedia: SHARE_MEDIA) {

        }

        override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
            activity.run { ToastUtils.show(this.getString(R.string.common_share_failed)) }
        }

        override fun onCancel(shareMedia: SHARE_MEDIA) {
            activity.run { ToastUtils.show(this.getString(R.string.common_share_cancel)) }
        }
    }

}

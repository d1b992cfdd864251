// Stand-in for Umeng share (com.umeng.socialize), a library the registry does not serve. The content is handed on to
// Android's own share sheet (ACTION_SEND) instead of a platform SDK. It has only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Collects one share. share() records it as the last share (getLastShare, for tests), opens the system share sheet
 * with the image (as a file of the app's "<package>.fileprovider") and the text, and reports to the listener:
 * onStart then onResult, or onStart then onError when no platform or no media was given or the image can't be written.
 */
public class ShareAction {

    private static ShareAction lastShare;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage media;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        synchronized (ShareAction.class) {
            lastShare = this;
        }
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (platform == null) {
            callback.onError(null, new IllegalStateException("no platform to share to"));
        } else if (media == null) {
            callback.onError(platform, new IllegalStateException("nothing to share"));
        } else {
            try {
                activity.startActivity(Intent.createChooser(sendIntent(), null));
                callback.onResult(platform);
            } catch (IOException e) {
                callback.onError(platform, e);
            }
        }
    }

    private Intent sendIntent() throws IOException {
        Bitmap bitmap = media.getBitmap() != null ? media.getBitmap()
                : BitmapFactory.decodeResource(activity.getResources(), media.getResId());
        File file = new File(activity.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        return new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, text).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** The last ShareAction whose share() ran, or null. */
    public static synchronized ShareAction getLastShare() {
        return lastShare;
    }

    /** Forgets the last share, so a test can start from none. */
    public static synchronized void clearLastShare() {
        lastShare = null;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMImage getMedia() {
        return media;
    }

    public String getText() {
        return text;
    }
}

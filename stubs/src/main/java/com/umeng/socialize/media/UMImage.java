// Stand-in for Umeng share (com.umeng.socialize), a library the registry does not serve. Nothing is
// sent to any platform. It has only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share: a bitmap or a drawable resource. */
public class UMImage {

    private final Bitmap bitmap;
    private final int resId;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.bitmap = null;
        this.resId = resId;
    }

    /** The shared bitmap, or null for a resource image. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The shared drawable resource, or 0 for a bitmap image. */
    public int getResId() {
        return resId;
    }
}

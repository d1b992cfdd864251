/*
 * Callback that receives a loaded Bitmap, which may be null.
 */
package app.image

import android.graphics.Bitmap

interface BitmapCallback {
    open fun onBitmapLoaded(bitmap: Bitmap?)
}

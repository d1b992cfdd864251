/*
 * Stateless helpers that convert bitmaps to and from JPEG or PNG bytes, files, Base64 text and
 * drawables using the Android graphics APIs.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Base64
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapUtils {
    companion object {
        fun compressToLimit(image: Bitmap): Bitmap? {
            val baos = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos) // 质量压缩，把压缩后的数据存放到baos中
            var options = 50
            // Integer division lets up to 52223 bytes pass. Each pass recompresses the original
            // image, and the first pass repeats quality 50, so qualities run 50, 50, 40, 30 until
            // the output is small enough.
            while (baos.toByteArray().size / 1024 > 50) { // 循环判断如果压缩后图片是否大于50kb,大于继续压缩
                baos.reset() // 重置baos即清空baos
                image.compress(Bitmap.CompressFormat.JPEG, options, baos) // 这里压缩options%，把压缩后的数据存放到baos中
                options -= 10 // 每次都减少10
            }
            var isBm = ByteArrayInputStream(baos.toByteArray()) // 把压缩后的数据baos存放到ByteArrayInputStream中
            // The returned bitmap is decoded from the final JPEG bytes, so it carries the
            // compression loss.
            var bitmap = BitmapFactory.decodeStream(isBm, null, null) // 把ByteArrayInputStream数据生成图片
            return bitmap
        }

        fun bitmapToPngBytes(bitmap: Bitmap?):ByteArray?{
            val baos = ByteArrayOutputStream()
            // A null bitmap yields an empty array, not null.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, baos)
            return baos.toByteArray()
        }

        fun toDrawable(context: Context?, bitmap: Bitmap?): Drawable? {
            return BitmapDrawable(context?.resources, bitmap)
        }

        //保存到文件
        fun saveToFile(bitmap: Bitmap, filepath: String?): File? {
            val file = File(filepath)
            try {
                val buffStream = BufferedOutputStream(FileOutputStream(file))
                try {
                    // The output is always JPEG at quality 100, whatever extension the path has.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, buffStream)
                    buffStream.flush()
                } finally {
                    buffStream.close()
                }
            } catch (e: IOException) {
                // On failure the error is only logged and the File is still returned, so its
                // existence does not prove that the write succeeded.
                e.printStackTrace()
            }
            return file
        }

        /**
         * 将数据解码成bitmap
         *
         * @param bytes 数据
         */
        fun decodeBytes(bytes: ByteArray): Bitmap? {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        fun drawableToBitmap(drawable: Drawable?): Bitmap? {
            // A null drawable throws here. Translucent drawables get ARGB_8888 so alpha survives,
            // while opaque ones get RGB_565 at half the memory per pixel.
            val bitmap = Bitmap.createBitmap(
                drawable!!.intrinsicWidth,
                drawable.intrinsicHeight,
                if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            // The bounds are set to the bitmap's size so that draw fills it exactly.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * 解析文件为bitmap
         */
        fun decodeFile(path: String?): Bitmap? {
            return BitmapFactory.decodeFile(path)
        }

        /**
         * Base64 转 bitmap
         */
        fun decodeBase64(base64: String?): Bitmap? {
            if (!TextUtils.isEmpty(base64)) {
                try {
                    // Invalid Base64 throws IllegalArgumentException, which is caught below, and
                    // undecodable image bytes make decodeByteArray return null.
                    val bytes = Base64.decode(base64, Base64.DEFAULT)
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }
    }
}

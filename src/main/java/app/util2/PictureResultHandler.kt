/*
 * Handles an image picker result: for request code 188 or 909 with an OK result, it takes the
 * first selected item, using its compressed file when the item is marked compressed, and passes
 * that file to action. The Boolean result says whether the result was consumed.
 */
package app.util2

import android.app.Activity
import android.content.Intent
import com.quamerel.fms.base.utils.ToastUtils
import com.luck.picture.lib.PictureSelector
import java.io.File

class PictureResultHandler private constructor() {

    companion object {

        @JvmStatic
        fun prepare() {

        }

        private val INSTANCE = PictureResultHandler()

        @JvmStatic
        fun getInstance() : PictureResultHandler {
            return INSTANCE
        }

    }

    /**
     * A non-OK resultCode returns true for any request code, and an empty selection also returns
     * true without calling action.
     */
    fun handlePickResult(requestCode: Int, resultCode: Int, data: Intent?, action: (File) -> Unit) : Boolean {
        if (resultCode != Activity.RESULT_OK) {
            return true
        }
        // 188、909 为图片选择的请求码
        if (requestCode == 188 || requestCode == 909) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.size > 0) {

                val originPath = selectList[0].path
                val compressPath = selectList[0].compressPath

                //判断图片是否压缩获取
                val file: File = if (selectList[0].isCompressed) {
                    File(compressPath)
                } else {
                    File(originPath)
                }
                // Files over 52,428,800 bytes (50 MiB) get a toast instead of action.
                if (file.length() > 50 * 1024 * 1024) {
                    ToastUtils.show("图片过大，请选择新的图片")
                    return true
                }
                action.invoke(file)

            }
            return true
        }
        return false
    }



}

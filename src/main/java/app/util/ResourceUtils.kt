/*
 * Resolves colors, color selectors, drawables and strings through the application context, and
 * parses HTML into Spanned text. It uses the Context method on API 23 and above and the Resources
 * method below.
 */
package app.util

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.DrawableRes
import com.quamerel.fms.base.BaseApplication

object ResourceUtils {
    /**
     * 返回selector色值
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun getColorStateList2(resId: Int): ColorStateList? {
        // The Context variants apply the context's theme to themed attributes, but the Resources
        // variants used below 23 do not.
        return if (Build.VERSION.SDK_INT >= 23) {
            BaseApplication.mAppContext.getColorStateList(resId)
        } else {
            BaseApplication.mAppContext.getResources().getColorStateList(resId)
        }
    }

    fun getColor2(resId: Int): Int {
        return if (Build.VERSION.SDK_INT >= 23) {
            BaseApplication.mAppContext.getColor(resId)
        } else {
            BaseApplication.mAppContext.getResources().getColor(resId)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawable2(@DrawableRes resId: Int): Drawable? {
        return if (Build.VERSION.SDK_INT >= 23) {
            BaseApplication.mAppContext.getDrawable(resId)
        } else {
            BaseApplication.mAppContext.getResources().getDrawable(resId)
        }
    }

    fun getString2(resId: Int): String {
        // An unknown id throws Resources.NotFoundException.
        return BaseApplication.mAppContext.getString(resId)
    }

    fun fromHtml(html: String?): Spanned {
        val result: Spanned
        // FROM_HTML_MODE_LEGACY separates block elements with blank lines, matching the older
        // single-argument parse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            result = Html.fromHtml(html)
        }
        return result
    }
}

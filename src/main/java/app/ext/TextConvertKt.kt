/*
 * Converts between strings and dates, numbers and styled HTML text. For bad input it falls back to
 * the current time or zero rather than throwing.
 */
package app.ext

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.Spanned
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

/**
 * date parse from string
 */
@SuppressLint("SimpleDateFormat")
fun String?.parseDate(format: String? = "yyyy-MM-dd HH:mm:ss"): Date {
    this ?: return Date()
    if (this.isEmpty()) return Date()
    // A new SimpleDateFormat is built on each call, using the default locale and time zone. Text
    // that fails to parse also gives the current time.
    val sdf = SimpleDateFormat(format)
    return try {
        sdf.parse(this)
    } catch (e: ParseException) {
        Date()
    }
}

@SuppressLint("SimpleDateFormat")
fun Date?.formatDate(format: String? = "yyyy-MM-dd HH:mm:ss"): String {
    return if (this == null) {
        ""
    } else {
        SimpleDateFormat(format).format(this)
    }
}

/**
 * parse rounded int from text
 */
fun String?.parseRoundedInt(): Int {
    if (this == null || this.isEmpty()) return 0
    return try {
        // Goes through toFloat and then roundToInt: "2.5" gives 3 and "-2.5" gives -2. "NaN" makes
        // roundToInt throw, which ends in 0.
        this.toFloat().roundToInt()
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * convert html text to Spanned
 */
fun String?.htmlToSpanned(
    imageGetter: Html.ImageGetter? = null, handler: Html.TagHandler? = null
): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, imageGetter, handler)
    } else {
        @Suppress("DEPRECATION") Html.fromHtml(this, imageGetter, handler)
    }
}

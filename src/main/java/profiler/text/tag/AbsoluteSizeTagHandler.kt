/*
 * Applies a fixed absolute text size to text inside size tags parsed by Html. Html passes tags it
 * does not recognise to this handler: the opening call records the output length, and the closing
 * call spans from that mark to the current length.
 */
package profiler.text.tag

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import app.ext.sp
import org.xml.sax.XMLReader
import java.util.Locale

/**
 *
 * ClassName      :  profiler.text.tag.AbsoluteSizeTagHandler
 */
class AbsoluteSizeTagHandler(private val textSize: Float = 12f) : Html.TagHandler {
    private var startIndex = 0
    private var endIndex = 0
    override fun handleTag(
        opening: Boolean,
        tag: String?,
        output: Editable?,
        xmlReader: XMLReader?
    ) {
        val mTag = tag?.lowercase(Locale.getDefault())
        when (mTag) {
            "size" -> {
                if (opening) {
                    startIndex = output?.length ?: 0
                } else {
                    endIndex = output?.length ?: 0
                    // For a<size>bc</size>, start is 1 and end is 3, so only bc is resized.
                    output?.setSpan(
                        AbsoluteSizeSpan(textSize.sp.toInt()),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            else -> {

            }
        }
    }
}

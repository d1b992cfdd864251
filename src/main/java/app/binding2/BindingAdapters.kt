/*
 * Provides static data-binding adapters: bindUrl fills a TextView with text that AssetReader reads
 * from the given asset path, and head_title passes a title to a HeaderBar.
 */
package app.binding2

import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.util.AssetReader
import com.quamerel.fms.driver.common.weigets.HeaderBar
import kotlin.jvm.JvmStatic

class BindingAdapters {
    companion object {
        @JvmStatic
        @BindingAdapter("bindUrl", requireAll = false)
        fun setBindUrl(textView: TextView, bindUrl: String?) {
            val text = AssetReader.readAssetText(textView.context, bindUrl)
            textView.text = text
        }

        @JvmStatic
        @BindingAdapter(value = ["head_title"], requireAll = false)
        fun setHeadTitle(headerBar: HeaderBar, title: String?) {
            headerBar.setTitleText(title)
        }
    }
}

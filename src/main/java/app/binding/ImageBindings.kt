/*
 * Data binding adapters that load images into an ImageView through the shared ImageLoader. One is
 * for avatar URLs with a fixed head-picture fallback; the other takes an optional URL and
 * placeholder.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.image.ImageLoader
import com.quamerel.fms.driver.common.R

class ImageBindings {

    companion object {

        /**
         * 头像加载
         */
        @BindingAdapter(value = ["avatarUrl"], requireAll = false)
        @JvmStatic
        fun loadAvatar(imageView: ImageView, avatarUrl: String?) {
            // A null or empty URL makes no call at all, so the view keeps whatever it showed
            // before. Any other URL uses the head picture as both placeholder and error image.
            avatarUrl?.let {
                if (it.isNotEmpty()) {
                    ImageLoader.getInstance().loadImage(imageView.context, it, R.drawable.common_icon_head_pic, R.drawable.common_icon_head_pic, imageView)
                }
            }
        }

        /**
         * 图片加载
         */
        @BindingAdapter(value = ["imageUrl", "placeholder"], requireAll = false)
        @JvmStatic
        fun loadImage(imageView: ImageView, imageUrl: String?, placeholder: Drawable?) {
            // With requireAll false, either attribute may be absent, so a null URL or null
            // placeholder is passed on unchecked.
            ImageLoader.getInstance().loadImageWithPlaceholder(imageView.context, imageUrl, placeholder, imageView)
        }

    }


}

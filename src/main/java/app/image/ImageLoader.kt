/*
 * Loads images into ImageViews with Glide and also serves as the picture-selector library's image
 * engine, through one shared instance from getInstance. Every engine entry point funnels into the
 * plain three-argument load. Two extra overloads add placeholder and error images.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * 图片加载（Glide），同时作为图片选择器的加载引擎
 */
class ImageLoader private constructor() : ImageEngine {

    companion object {
        /**
         * Created eagerly with the companion; the private constructor keeps it the only instance.
         */
        private val instance = ImageLoader()

        /**
         * JvmStatic lets Java callers write ImageLoader.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance() = instance
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        // The long-image view and the completion callback go unused: long images load into
        // imageView like any other, and callback is not called here.
        loadImage(context, url, imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Folder covers use the same plain request, with no resizing of their own.
        loadImage(context, url, imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid thumbnails likewise use the plain request at the view's own size handling.
        loadImage(context, url, imageView)
    }

    /** 带占位图与失败图；context 或 imageView 为空时不加载 */
    fun loadImage(context: Context?, url: String?, placeholder: Int, error: Int, imageView: ImageView?) {
        if (context == null || imageView == null) return
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView)
    }

    fun loadImageWithPlaceholder(context: Context, url: String?, placeholder: Drawable?, imageView: ImageView) {
        // The same drawable serves as placeholder and error image, so a failed load keeps showing
        // the placeholder.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }
}

/*
 * Sends every image load through one private show method. show builds Glide RequestOptions from a
 * transform type, an optional placeholder, a corner radius and a cache switch, then loads into the
 * view. Avatar loads pass through avatar first, which turns a string key into a user picture URL
 * when the key flag is set. The public overloads and the Loader object only forward with different
 * defaults. LoadType, ImageShape and ImageType hold the same TransformType values.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Image loading, handed to Glide. The picture is a url, path, File, Uri or resource id; a user key
 * (isKey = true) stands for that user's picture at [imageUrl]. The Int after the type is the
 * placeholder/error resource for pictures and the corner radius (dp) for avatars; -1 or 0 means none.
 */
object GlideHelper {

    /**
     * Picks the crop or fit applied before display; only ROUNDED uses the corner radius.
     */
    enum class TransformType { NORMAL, CIRCLE, ROUNDED, INSIDE, FIT_CENTER }

    /** Other names the callers give [TransformType]. */
    object LoadType {
        @JvmField val NORMAL = TransformType.NORMAL
        @JvmField val CIRCLE = TransformType.CIRCLE
        @JvmField val ROUNDED = TransformType.ROUNDED
        @JvmField val INSIDE = TransformType.INSIDE
        @JvmField val FIT_CENTER = TransformType.FIT_CENTER
    }

    object ImageShape {
        @JvmField val CIRCLE = TransformType.CIRCLE
        @JvmField val ROUNDED = TransformType.ROUNDED
    }

    object ImageType {
        @JvmField val NORMAL = TransformType.NORMAL
    }

    /** The picture of the user with this key. */
    @JvmStatic
    fun imageUrl(key: String): String = "https://image.appservice.example/DataImages/$key.jpg"

    /** Corner radius (dp) of ROUNDED when the caller gives none. */
    private const val DEFAULT_RADIUS = 8

    /**
     * A null view returns at once and starts no load. A null source is handed to Glide as is.
     */
    private fun show(
        source: Any?, imageView: ImageView?, type: TransformType = TransformType.NORMAL,
        placeholder: Int = -1, radius: Int = -1, skipCache: Boolean = false
    ) {
        imageView ?: return
        val density = imageView.resources.displayMetrics.density
        // The radius is in dp and scaled by density. Radius 12 on a 3.0 screen gives 36 px, and 0
        // or -1 falls back to 8 dp, which is 24 px there.
        val corner = ((if (radius > 0) radius else DEFAULT_RADIUS) * density).toInt()
        var options = when (type) {
            TransformType.NORMAL -> RequestOptions()
            TransformType.CIRCLE -> RequestOptions.circleCropTransform()
            // CenterCrop runs first, so the image fills the view before the corners are rounded.
            TransformType.ROUNDED -> RequestOptions().transform(CenterCrop(), RoundedCorners(corner))
            TransformType.INSIDE -> RequestOptions.centerInsideTransform()
            TransformType.FIT_CENTER -> RequestOptions.fitCenterTransform()
        }
        // One resource serves as both placeholder and error image; 0 or -1 sets neither.
        if (placeholder > 0) options = options.placeholder(placeholder).error(placeholder)
        // With both memory and disk caches off, Glide fetches from the source every time, so a
        // changed image behind an unchanged URL shows.
        if (skipCache) options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        // Glide.with(imageView) ties the request to the view's lifecycle, and into replaces any
        // earlier load on the same view.
        Glide.with(imageView).load(source).apply(options).into(imageView)
    }

    /**
     * Only a String source becomes a URL. With isKey true, a File or Uri still passes through
     * unchanged. Avatars never get a placeholder.
     */
    private fun avatar(source: Any?, imageView: ImageView?, isKey: Boolean, type: TransformType, radius: Int) =
        show(if (isKey && source is String) imageUrl(source) else source, imageView, type, radius = radius)

    // Pictures: (picture, view, type, placeholder)
    @JvmStatic @JvmOverloads
    fun loadImage(source: Any?, imageView: ImageView?, type: TransformType = TransformType.NORMAL, placeholder: Int = -1) =
        show(source, imageView, type, placeholder)

    /**
     * skipCache is the only setting this adds over loadImage.
     */
    @JvmStatic @JvmOverloads
    fun loadPicture(
        pic: Any?, imageView: ImageView?, type: TransformType = TransformType.NORMAL, placeholder: Int = -1,
        skipCache: Boolean = false
    ) = show(pic, imageView, type, placeholder, skipCache = skipCache)

    @JvmStatic @JvmOverloads
    fun loadWithCustomPlaceholder(source: Any?, imageView: ImageView?, transformType: TransformType = TransformType.NORMAL, placeholder: Int = -1) =
        show(source, imageView, transformType, placeholder)

    @JvmStatic
    fun loadWithPlaceholder(source: Any?, imageView: ImageView?, type: TransformType, placeholder: Int, skipCache: Boolean) =
        show(source, imageView, type, placeholder, skipCache = skipCache)

    @JvmStatic
    fun loadImageUrl(source: Any?, imageView: ImageView?, type: TransformType, placeholder: Int) = show(source, imageView, type, placeholder)

    /**
     * The Int is used as the placeholder, so ROUNDED through this method always gets 8 dp.
     */
    @JvmStatic
    fun loadWithRadius(source: Any?, imageView: ImageView?, type: TransformType, placeholder: Int) = show(source, imageView, type, placeholder)

    @JvmStatic
    fun loadWithTransform(source: Any?, imageView: ImageView?, type: TransformType) = show(source, imageView, type)

    @JvmStatic
    fun loadWithType(source: Any?, imageView: ImageView?) = show(source, imageView)

    /**
     * The type given is applied as is; CIRCLE is not forced.
     */
    @JvmStatic
    fun loadCircle(source: Any?, imageView: ImageView?, type: TransformType) = show(source, imageView, type)

    // Avatars: (picture or user key, view, isKey, type, radius)
    @JvmStatic
    fun loadImage(source: Any?, imageView: ImageView?, isKey: Boolean, type: TransformType, radius: Int = -1) =
        avatar(source, imageView, isKey, type, radius)

    @JvmStatic
    fun load(source: Any?, imageView: ImageView?, isKey: Boolean, type: TransformType) = avatar(source, imageView, isKey, type, -1)

    @JvmStatic @JvmOverloads
    fun loadAvatar(
        source: Any?, imageView: ImageView?, applySrcImage: Boolean = false,
        transformType: TransformType = TransformType.NORMAL, radius: Int = -1
    ) = avatar(source, imageView, applySrcImage, transformType, radius)

    /**
     * isKey defaults to true here, unlike the other avatar methods. loadType overrides type when
     * both are given.
     */
    @JvmStatic @JvmOverloads
    fun loadUser(
        source: Any?, imageView: ImageView?, isKey: Boolean = true, type: TransformType = TransformType.NORMAL,
        radius: Int = -1, loadType: TransformType = type
    ) = avatar(source, imageView, isKey, loadType, radius)

    /**
     * isCircle is passed on as the key flag, not as a shape; the shape comes from type.
     */
    @JvmStatic @JvmOverloads
    fun loadUserAvatar(
        source: Any?, imageView: ImageView?, isCircle: Boolean = false, type: TransformType = TransformType.NORMAL,
        radius: Int = -1
    ) = avatar(source, imageView, isCircle, type, radius)

    /**
     * This overload calls show directly, so a key string is loaded as given and never turned into
     * a URL.
     */
    @JvmStatic
    fun loadUserAvatar(source: Any?, imageView: ImageView?, type: TransformType, placeholder: Int) = show(source, imageView, type, placeholder)

    @JvmStatic
    fun clearCache(context: Context) {
        // Glide clears memory on the main thread only; logout calls this from the IO dispatcher.
        android.os.Handler(android.os.Looper.getMainLooper()).post { Glide.get(context).clearMemory() }
        // Glide's clearDiskCache must run off the main thread, so it gets its own thread.
        Thread { Glide.get(context).clearDiskCache() }.start()
    }

    /** The same loading under the names the `GlideHelper.loader.` callers use. */
    @JvmField
    val loader = Loader

    /**
     * Forwards to the same show and avatar as the outer methods, so each call behaves like its
     * top-level counterpart.
     */
    object Loader {
        fun loadImage(source: Any?, imageView: ImageView?, transformType: TransformType = TransformType.NORMAL, placeholder: Int = -1) =
            show(source, imageView, transformType, placeholder)

        fun loadImageWithOptions(source: Any?, imageView: ImageView?, transformType: TransformType, placeholder: Int = -1) =
            show(source, imageView, transformType, placeholder)

        fun loadWithOptions(source: Any?, imageView: ImageView?, transformType: TransformType, placeholder: Int = -1) =
            show(source, imageView, transformType, placeholder)

        fun loadUrl(source: Any?, imageView: ImageView?, transformType: TransformType) = show(source, imageView, transformType)

        fun loadWithCustomPlaceholder(
            url: Any?, imageView: ImageView?, transformType: TransformType = TransformType.NORMAL, placeholder: Int = -1
        ) = show(url, imageView, transformType, placeholder)

        fun loadAvatar(source: Any?, imageView: ImageView?, isKey: Boolean, transformType: TransformType) =
            avatar(source, imageView, isKey, transformType, -1)

        fun loadUserAvatar(
            source: Any?, imageView: ImageView?, isCircle: Boolean = false,
            transformType: TransformType = TransformType.NORMAL, radius: Int = -1
        ) = avatar(source, imageView, isCircle, transformType, radius)

        fun clearCache(context: Context) = GlideHelper.clearCache(context)
    }
}

/**
 * Loads [url] into this view, skipping the caches (an uploaded cover keeps its URL); safe to call
 * off the main thread, since the load is posted to the view.
 */
fun ImageView.loadImageOSSStrategy(url: String) {
    post { GlideHelper.loadWithPlaceholder(url, this, GlideHelper.TransformType.NORMAL, -1, true) }
}

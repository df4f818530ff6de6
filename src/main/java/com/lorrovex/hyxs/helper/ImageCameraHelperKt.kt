/*
 * Gives Java callers static entry points for the camera, the gallery and previews, passing the
 * owner and callback through unchanged so that results arrive through callbacks rather than return
 * values.
 */
package com.lorrovex.hyxs.helper

import androidx.lifecycle.LifecycleOwner
import com.luck.picture.lib.entity.LocalMedia

/**
 * Taking, picking and viewing pictures under the names the older screens use; [PictureSelectorHelper]
 * does the work.
 */
object ImageCameraHelper {
    @JvmStatic
    fun getPathByLocalMedia(media: LocalMedia?): String = PictureSelectorHelper.getMediaPath(media)

    @JvmStatic
    fun openCamera(owner: LifecycleOwner?, onResult: (String) -> Unit) =
        PictureSelectorHelper.openCamera2(owner, onResult = onResult)

    /**
     * The overloads let Java callers omit maxSize, which defaults to 1, and the preselected items,
     * which default to null.
     */
    @JvmStatic
    @JvmOverloads
    fun openSelectImage(
        ac: LifecycleOwner?, maxSize: Int = 1, selected: List<LocalMedia>? = null,
        onClickCallback: (List<LocalMedia>) -> Unit
    ) = PictureSelectorHelper.openGallery2(ac, maxSize, selected, onResult = onClickCallback)

    @JvmStatic
    fun showImage(owner: LifecycleOwner?, url: String?) {
        // A null url is ignored, and no preview opens.
        if (url != null) PictureSelectorHelper.previewFile(owner, url)
    }

    @JvmStatic
    fun showImage(owner: LifecycleOwner?, urls: List<String>, position: Int) =
        PictureSelectorHelper.previewFiles(owner, urls, position)
}

/*
 * Uploads the first selected media file as a cover image when the confirm popup is accepted,
 * running the request in the fragment's lifecycle scope. The callbacks show a loading popup,
 * redraw the cover view from the local file and report the outcome in a toast.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DynamicApi
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class CoverConfirmListener(
    private val medias: List<LocalMedia>,
    private val fragment: UserDynamicFragment
) : ConfirmPopup.OnConfirmListener {
    override fun onCancel() {}

    override fun onConfirm() {
        // Only the first media is used, and an empty list throws here.
        val file = File(PictureSelectorHelper.getMediaPath(medias[0]))
        fragment.apply {
            ApiServices.apiRequest(
                lifecycleScope,
                DynamicApi.DynamicCreateRequest.apply {
                    // Each list holds one entry, so the single file pairs with this one name.
                    filenames = listOf("coverImage")
                    files = listOf(file)
                },
                student.relKey
            ) {
                onStart = {
                    showLoadingPopupWithMessage("上传封面图片中...")
                }
                onParams = {
                    val loader = GlideHelper
                    loader.clearCache(fragmentActivity)
                    coverOf?.apply {
                        // Skipped when coverOf is null.
                        loader.loadFile(file, this)
                    }
                }
                onSuccess = { message, _ ->
                    // The message is passed on to the error callback with code 1
                    onError?.invoke(1, message)
                }
                onError = { code, message ->
                    showErrorToast(code.toString() + " , 上传封面图片失败 , " + message)
                }
                // Dismisses the popup opened in onStart.
                onFinally = {
                    dismissLoadingPopup()
                }
            }
        }
    }
}

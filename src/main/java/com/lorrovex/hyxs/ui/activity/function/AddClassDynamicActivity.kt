/*
 * Publishes a class dynamic by overriding submitDynamic to send the text and selected images
 * through the class update request. setupApiRequest fills that request's callbacks: a loading
 * popup while it runs, the screen closed with RESULT_OK from onParams, an error toast, and the
 * popup dismissed in onFinally.
 */
package com.lorrovex.hyxs.ui.activity.function

import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.ClassApi
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.dynamic.PublishDynamicActivity
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class AddClassDynamicActivity : PublishDynamicActivity() {

    /**
     * The callbacks are set on the object that apiRequest passes in as this.
     */
    private fun AddClassDynamicActivity.setupApiRequest(callbacks: RequestCallbacks<String>) {
        callbacks.onStart = {
            showLoadingPopupWithText("动态发表中...")
        }
        callbacks.onParams = {
            setResult(RESULT_OK)
            finish()
        }
        // Forward this response to the error callback with code -1
        callbacks.onSuccess = { msg, _ ->
            callbacks.onError?.invoke(-1, msg)
        }
        callbacks.onError = { code, msg ->
            showErrorToast("$code , 动态发布失败 , $msg")
        }
        callbacks.onFinally = {
            dismissLoadingPopup()
        }
    }

    override fun submitDynamic(dynamicContent: String, nowSelectImage: List<LocalMedia>) {
        lifecycleScope.apiRequest<String>(ClassApi.getClassUpdateRequest().apply {
            // Both lists are mapped from the same selection in the same order, so entry i of
            // filenames names entry i of files.
            filenames = nowSelectImage.map { it.fileName }
            files = nowSelectImage.map { File(PictureSelectorHelper.getMediaPath(it)) }
        }, getUserInfo().relKey, getUserInfo().orgId,
            dynamicContent
        ) { setupApiRequest(this) }
    }

}

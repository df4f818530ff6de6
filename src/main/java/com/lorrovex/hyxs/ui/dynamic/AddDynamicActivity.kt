/*
 * Publishes a new dynamic post: submitDynamic builds a create request from the selected media and
 * passes it to apiRequest on the lifecycle scope, together with the user's relKey and the text.
 * configureRequest connects the request's callbacks to this screen, so the screen shows a loading
 * popup while the request runs and ends with either RESULT_OK or an error toast.
 */
package com.lorrovex.hyxs.ui.dynamic

import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.DynamicApi
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * 添加动态
 */
class AddDynamicActivity : PublishDynamicActivity() {

    private fun RequestCallbacks<String>.configureRequest(){
        setOnStart { showProgress() }
        setOnParams { finishWithSuccess(it) }
        // A success message reaches the error toast with code -1 through reportFailure.
        setOnSuccess { message, _ -> reportFailure(this@configureRequest, message) }
        setOnError{code,errMsg-> showPublishError(code,errMsg) }
        setOnFinally { hideProgress() }
    }

    private fun showProgress(){
        showLoadingPopupWithText("动态发表中...")
    }

    private fun finishWithSuccess(data:String){
        // RESULT_OK tells the calling screen a post was made; data is not used.
        setResult(RESULT_OK)
        finish()
    }

    // Forwards the server message to the error callback
    private fun reportFailure(apiRequest: RequestCallbacks<String>, message: String){
        // The safe call does nothing if no error callback was set.
        apiRequest.onError?.invoke(-1, message)
    }

    private fun showPublishError(code: Int,errMsg: String){
        showErrorToast("${code} , 动态发布失败 , ${errMsg}")
    }

    private fun hideProgress(){
        dismissLoadingPopup()
    }

    override fun submitDynamic(dynamicContent: String,
                               nowSelectImage: List<LocalMedia>) {

        lifecycleScope.apiRequest<String>(
            DynamicApi.getDynamicContentCreateRequest().apply {
                // filenames and files both map the same list in the same order, so index i of each
                // refers to the same media.
                filenames = nowSelectImage.map { it.fileName }.toMutableList()
                files = nowSelectImage.map { File(PictureSelectorHelper.getMediaPath(it)) }.toMutableList()
            },
            getUserInfo().relKey,
            dynamicContent
        ) { configureRequest() }
    }

}

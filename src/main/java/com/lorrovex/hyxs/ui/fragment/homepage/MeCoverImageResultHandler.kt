/*
 * Handles a picked-media result for the cover image by asking the user to confirm in an alert
 * popup, then uploading the first picked file in the fragment's lifecycle scope. The start and
 * success steps are handed to separate action objects, failures become an error toast, and the
 * loading popup is dismissed at the end.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class MeCoverImageResultHandler(private val fragment: DynamicFragment) : (List<LocalMedia>) -> Unit {
    override fun invoke(result: List<LocalMedia>) {
        ShowAlertPopup(fragment.fragmentActivity).apply {
            setTitle("确定更换封面？")
            setConfirmText("确定")
            setCancelText("取消")
            setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                override fun onConfirm() {
                    // Only the first item is used, so the result list must not be empty.
                    val file = File(ImageCameraHelper.getPathByLocalMedia(result[0]))
                    val request = ApiServiceAddress.Dynamic.PUSH_COVER_IMAGE.apply {
                        filenames = mutableListOf("coverImage")
                        files = mutableListOf(file)
                    }

                    fragment.lifecycleScope.apiRequest<String>(request, fragment.student.relKey) {
                        onStart(UploadCoverLoadingAction(fragment))
                        onSuccess(CoverImageLoadedAction(fragment,file))
                        // A load-end message is reported as a failure with code 1
                        onLoadEnd { message, _ ->
                            onFailed?.invoke(1, message)
                        }
                        // Receives both real failures and load-end messages, which arrive with
                        // code 1.
                        onFailed { code, message ->
                            fragment.toastError("$code , 上传封面图片失败 , $message")
                        }
                        onFinish {
                            fragment.dismissLoadingPopup()
                        }
                    }
                }

                // Cancelling leaves the cover unchanged and sends no request.
                override fun onCancel() {

                }
            })
        }.show()
        Log.d("xxx","xxx - > ${ImageCameraHelper.getPathByLocalMedia(result[0])}")
    }
}

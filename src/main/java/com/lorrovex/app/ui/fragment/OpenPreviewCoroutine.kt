/*
 * Fetches a file's content as text from its URL joined with the student's relKey. Files with an
 * image suffix go to the image previewer, other files go to CloudDriveActivity, and an empty
 * result shows an error toast.
 */
package com.lorrovex.app.ui.fragment

import com.drake.net.internal.NetDeferred
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.activity.function.CloudDriveActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun CloudDriveFragment.openPreview(file: CloudDriveFile.File): Unit = coroutineScope {
    val url = "${file.itemInternetUrl}/${student.relKey}"
    // The fetch has its own SupervisorJob, so it is not a child of this scope, and a failure
    // surfaces at await rather than cancelling the scope first.
    val deferred: Deferred<String> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        fetchText(url)
    })
    val base64 = deferred.await()
    if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(base64)) {
        if (FileTypeHelper.isImageExt(file.itemSuffix)) {
            PictureSelectorHelper.previewImage(requireActivity(), base64)
        } else {
            CloudDriveActivity.openPreview(requireContext(), file.itemFixFileName, file.itemSuffix, base64)
        }
    } else {
        showErrorToast("获取文件预览失败")
    }
}

/*
 * Fetches a preview URL by a GET on the file's internet URL joined with the student's relKey.
 * Image files open in the image viewer, and other files open in the drive activity's preview.
 */
package com.lorrovex.hyxs.ui.fragment

import com.blankj.utilcode.util.RegexUtils
import com.drake.net.Get
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.ui.activity.function.CloudDriveActivity
import kotlinx.coroutines.CoroutineScope

internal
suspend fun CoroutineScope.previewCloudDriveFile(fragment: CloudDrivePublicFragment, file: CloudDriveFile.File) {
  val itemUrl = file.itemInternetUrl + "/" + fragment.student.relKey
  val url = Get<String>(itemUrl).await()
  if (RegexUtils.isURL(url)) {
    if (FileTypeHelper.isImageExt(file.itemSuffix)) {
      ImageCameraHelper.showImage(fragment.requireActivity(), url)
    } else {
      CloudDriveActivity.openPreview(fragment.requireContext(), file.itemFixFileName, file.itemSuffix, url)
    }
  } else {
    // Any response that is not a URL shows this error toast instead.
    fragment.toastError("获取文件预览失败")
  }
}

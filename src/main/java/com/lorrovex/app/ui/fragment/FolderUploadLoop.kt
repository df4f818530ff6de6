/*
 * Walks a list of local files in order, rejecting those over the drive's size limit and uploading
 * the rest one after another. Rejections and upload failures both land in uploadResults as file
 * and message pairs, and the caller shares that list with each upload task.
 */
package com.lorrovex.app.ui.fragment

import com.blankj.utilcode.util.ConvertUtils
import com.lorrovex.hyxs.databean.CloudDrive
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.ui.popup.UploadProgressPopup
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

suspend fun CoroutineScope.FolderUploadLoop(
    candidateFiles: List<File>,
    drive: CloudDrive,
    uploadResults: MutableList<Pair<File, String>>,
    popup: UploadProgressPopup,
    fragment: CloudDriveFragment,
    folder: CloudDriveFile.Folder
) {
    // The popup gets index + 1, a 1-based position in the list.
    for ((index, file) in candidateFiles.withIndex()) {
        // A limit of zero or less means no limit; with fileSize 1048576.0 a 2000000-byte file is
        // rejected and the limit is formatted to two decimals.
        if (drive.fileSize > 0.0 && file.length() > drive.fileSize)
            uploadResults.add(
                file to (
                        "文件大小超过限制" + ConvertUtils.byte2FitMemorySize(
                            drive.fileSize.toLong(),
                            2
                        )
                        )
            )
        else {
            //上传进度码
            popup.updateProgress(index + 1, file.name, 0)
            //开始上传文件
            launch(
                UploadErrorHandler(CoroutineExceptionHandler.Key, uploadResults, file)
            ) {
                // join() makes each upload finish before the next file starts.
                DirectoryUploadTask(
                    uploadResults, file, fragment, folder, popup, index
                )
            }.join()
        }
    }
}

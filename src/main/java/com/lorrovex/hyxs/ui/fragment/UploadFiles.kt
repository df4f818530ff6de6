/*
 * Uploads each file in turn to a cloud-drive folder, reporting progress in a popup and collecting
 * every skipped or failed file with a reason in errorFiles. Oversized files are rejected before
 * any request is made. Each remaining upload runs in its own launched coroutine, and the loop
 * joins it before starting the next file, so only one upload is in flight at a time.
 */
package com.lorrovex.hyxs.ui.fragment

import com.blankj.utilcode.util.ConvertUtils
import com.drake.net.Net
import com.drake.net.component.Progress
import com.drake.net.internal.NetDeferred
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.runMain
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.databean.CloudDrive
import com.lorrovex.hyxs.ui.popup.CloudDriveUploadProgressPopup
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.uploadFiles(
    files: List<File>,
    drive: CloudDrive,
    errorFiles: MutableList<Pair<File, String>>,
    popup: CloudDriveUploadProgressPopup,
    fragment: CloudDrivePublicFragment,
    folder: CloudDriveFile.Folder
) {
    files.forEachIndexed { index, file ->
        if (drive.fileSize > 0 && file.length() > drive.fileSize) {
            errorFiles.add(file to "文件大小超过限制${ConvertUtils.byte2FitMemorySize(drive.fileSize.toLong(), 2)}")
            return@forEachIndexed
        }
        // The popup shows a 1-based position, and progress is reset to 0 before this file's
        // request starts.
        popup.refresh(index + 1,file.name,0)
        // Failures of this file's upload are recorded instead of cancelling the remaining uploads
        val errorHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    errorFiles.add(file to (exception.message ?: "网路异常"))
                }
            }
        val job = launch(errorHandler) {
            // The request runs on the IO dispatcher, wrapped in NetDeferred and awaited to get the
            // response body as a String.
            val result = NetDeferred(async(
                Dispatchers.IO + SupervisorJob()
            ) {
                // Sends a multipart post carrying the student's relKey, the target folder id and
                // the file under its own name.
                Net.post("https://203.0.113.10:21000/api/Upload/Directory", null) {
                    param("RelKey", fragment.student.relKey)
                    param("DirectoryKey", folder.id)
                    param("File", file.name, file)
                    setClient {
                        // Thirty-minute timeouts leave room for large files on slow links.
                        connectTimeout(30, TimeUnit.MINUTES)
                        readTimeout(30, TimeUnit.MINUTES)
                        writeTimeout(30, TimeUnit.MINUTES)
                    }
                    addUploadListener(object : ProgressListener() {
                        override fun onProgress(p: Progress) {
                            // Progress callbacks are posted to the main thread because the popup
                            // is a UI element.
                            runMain {
                                popup.refresh(index + 1,file.name,p.progress())
                            }
                        }
                    })
                }.execute<String>()
            }).await()
            // Only a body of exactly "true" counts as success; any other body, such as "false", is
            // recorded as a service error.
            if (result != "true")
                errorFiles.add(file to ("服务异常"))
        }
        // Joining here keeps the uploads sequential, so the popup refreshes for one file at a
        // time.
        job.join()
    }
}

/*
 * Uploads one file as a multipart POST to the directory upload endpoint and adds a failure entry
 * to the shared results list when the server's reply is not exactly "true". The request runs in an
 * async block on the IO dispatcher, and its progress goes to the popup row for this file's index.
 */
package com.lorrovex.app.ui.fragment

import com.drake.net.internal.NetDeferred
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.ui.popup.UploadProgressPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.io.File
import java.util.concurrent.TimeUnit

suspend fun CoroutineScope.DirectoryUploadTask(
    uploadResults: MutableList<Pair<File, String>>,
    file: File,
    fragment: CloudDriveFragment,
    folder: CloudDriveFile.Folder,
    popup: UploadProgressPopup,
    index: Int
) {
    // The new SupervisorJob becomes this async's parent, so it is not a child of the calling
    // scope's job, and a failure surfaces only when the result is awaited.
    val deferred = async(Dispatchers.IO + SupervisorJob()) {
        PostForStringRequest(
            "https://203.0.113.10:21000/api/Upload/Directory"
        ) {
            //设置参数
            param("RelKey", fragment.student.relKey)
            param("DirectoryKey", folder.id)
            //上传文件
            param("File", file.name, file)
            //超时设置
            setClient {
                // Each phase may take up to 30 minutes before OkHttp gives up.
                connectTimeout(30, TimeUnit.MINUTES)
                readTimeout(30, TimeUnit.MINUTES)
                writeTimeout(30, TimeUnit.MINUTES)
            }
            //进度回调
            addUploadListener(UploadProgressListener(popup, index, file))
        }
    }
    val body = NetDeferred(deferred).await()
    // Any other body, including an empty one, is recorded as a service error.
    if (body != "true") {
        uploadResults.add(file to "服务异常")
    }
}

/*
 * Downloads a URL into a file on the IO dispatcher and reports the outcome through
 * ResultCallbacks. The caller's handler block fills in the callbacks first. That same object is
 * passed through createProgressDownloadService to ProgressInterceptor, and each result callback is
 * switched to the Main dispatcher before it runs. Every callback is optional and is skipped when
 * null.
 */
package com.lorrovex.hyxs.api

import com.blankj.utilcode.util.FileIOUtils
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 方法简述：下载文件
 */
fun CoroutineScope.downloadFile(
    downloadUrl: String, saveFile: File,
    handler: ResultCallbacks.() -> Unit
) {
    launch(Dispatchers.IO) {
        val downloadHandler = ResultCallbacks()
        // This has to run before the service is built, because the interceptor captures this
        // callback object.
        handler(downloadHandler)
        try {
            downloadHandler.onFinish?.let {
                withContext(Dispatchers.Main) { it() }
            }
            val apiService = ApiClient.createProgressDownloadService(URI.create(downloadUrl), downloadHandler)
            val response: Response<ResponseBody> = apiService.getStream(downloadUrl)
            if(response.isSuccessful){
                // A false result from the write is reported as a save failure and does not throw.
                val result = FileIOUtils.writeFileFromIS(saveFile, response.body()?.byteStream())
                if(result){
                    downloadHandler.onSuccess?.let {
                        withContext(Dispatchers.Main) { it(saveFile) }
                    }
                } else {
                    downloadHandler.onFailure?.let {
                        withContext(Dispatchers.Main) { it("文件保存失败") }
                    }
                }
            }else{
                downloadHandler.onFailure?.let {
                    withContext(Dispatchers.Main) { it("网络异常")}
                }
            }
        } catch (e: Throwable) {
            downloadHandler.onFailure?.let {
                withContext(Dispatchers.Main) { it(e.message ?: "未知错误") }
            }
        }
    }
}

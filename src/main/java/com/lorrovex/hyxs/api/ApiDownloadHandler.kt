/*
 * Holds four optional download callbacks for start, progress, finish and failure. The finish
 * callback receives the resulting File, and the failure callback receives a possibly null
 * Throwable. Each builder-style function stores its block in the matching nullable property, so a
 * second registration replaces the first. clean() resets all four callbacks to null but leaves api
 * as it is.
 */
package com.lorrovex.hyxs.api

import java.io.File
import retrofit2.Response

/**
 * API下载回包处理
 *
 * @property [api] Response对象
 *
 * @property [onStart] 下载开始
 * @property [onProgress] 下载过程中
 * @property [onFinish] 下载结束
 * @property [onFailed] 下载失败
 */
class ApiDownloadHandler {
    /**
     * Not touched by clean(), so it keeps its value after callbacks are cleared.
     */
    var api: Response<String>? = null

    var onStart: (() -> Unit)? = null
    var onProgress: ((
        progress: Int, total: Long,
        countCurrent: Long, totalCurrent: Long
    ) -> Unit)? = null
    var onFinish: ((File) -> Unit)? = null
    var onFailed: ((error: Throwable?) -> Unit)? = null

    /** 下载开始 */
    fun onStart(block: () -> Unit) {
        onStart = block
    }

    /** 下载过程中*/
    fun onProgress(block: (
        progress: Int, total: Long,
        countCurrent: Long, totalCurrent: Long
    ) -> Unit) {
        onProgress = block
    }

    /** 下载结束 */
    fun onFinish(block: (File) -> Unit) {
        onFinish = block
    }

    /** 下载失败 */
    fun onFailed(block: (error: Throwable?) -> Unit) {
        onFailed = block
    }

    /** 清除回调 */
    internal fun clean() {
        // Being internal, clean() is callable only from this module.
        onStart = null
        onProgress = null
        onFinish = null
        onFailed = null
    }
}

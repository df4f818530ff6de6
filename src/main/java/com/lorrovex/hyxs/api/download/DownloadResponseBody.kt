/*
 * Reports download progress by counting the bytes as the caller reads the body, not by reading
 * ahead. The caller pulls from source(), which is a buffered wrapper over a ForwardingSource. Each
 * read adds to a running byte count. At most once per CALLBACK_INTERVAL, and again at end of
 * stream, it works out percent and speed and posts them to handler.onProgress on the main
 * dispatcher.
 */
package com.lorrovex.hyxs.api.download

import com.lorrovex.hyxs.api.ApiDownloadHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class DownloadResponseBody(private val response: ResponseBody,
                           private val handler: ApiDownloadHandler) : ResponseBody() {

    companion object {
        // 进度回调的间隔时间（毫秒）
        const val CALLBACK_INTERVAL: Long = 1000
    }

    // 文件资源总长度
    private val totalLength by lazy { contentLength() }

    override fun contentType(): MediaType? = response.contentType()

    override fun contentLength(): Long = response.contentLength()

    /**
     * Lazy, so the wrapper is built once and every source() call shares the same byte counters.
     */
    private val bufferedSource by lazy {
        source(response.source()).buffer()
    }

    override fun source(): BufferedSource = bufferedSource

    /**
     * The counters live in this anonymous object, so each wrapped Source keeps its own totals.
     */
    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            // 已读取字节数
            var totalBytesRead = 0L
            // 上次回调时间
            var latestCallbackTime: Long = 0
            // 上次回调时已读取的字节数
            var lastCallbackLength: Long = 0

            override fun read(sink: Buffer, byteCount: Long): Long {
                val byteReadLength = super.read(sink, byteCount)
                // A read result of -1 marks end of stream; it adds no bytes, but it always forces
                // a final callback.
                val isComplete = byteReadLength == -1L
                totalBytesRead += if (isComplete) 0 else byteReadLength
                val currentTimeMillis = System.currentTimeMillis()
                // latestCallbackTime starts at 0, so the first read always passes the interval
                // check and reports at once.
                val intervalTime = currentTimeMillis - latestCallbackTime
                // 每隔CALLBACK_INTERVAL回调一次
                if (isComplete || intervalTime > CALLBACK_INTERVAL) {
                    latestCallbackTime = currentTimeMillis
                    // 回调进度
                    val loadSeconds = if (lastCallbackLength == 0L) 1 else intervalTime / 1000
                    val speed = (totalBytesRead - lastCallbackLength) / if (loadSeconds == 0L) 1 else loadSeconds
                    lastCallbackLength = totalBytesRead
                    handler.run {
                        // An unknown length (not above 0) reports 0% until end of stream, then
                        // 100%.
                        val progress = if (totalLength > 0) (totalBytesRead * 100 / totalLength).toInt() else if (isComplete) 100 else 0
                        // A null onProgress skips the callback, but the timing and byte counters
                        // still advance.
                        onProgress?.run {
                            GlobalScope.launch(Dispatchers.Main) {
                                invoke(progress, speed, totalBytesRead, totalLength)
                            }
                        }
                    }
                }
                return byteReadLength
            }
        }
    }
}

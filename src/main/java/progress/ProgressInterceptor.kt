/*
 * Replaces each response body with a wrapper whose source counts bytes as the caller reads them
 * and calls the handler's onFinish after every read. Nothing is reported until the body is read,
 * and a response without a body passes through unchanged.
 */
package progress

import com.lorrovex.hyxs.api.ResultCallbacks
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Reports download progress to [handler]'s progress callback (percent, total length, bytes read,
 * total length) as the body is read.
 */
class ProgressInterceptor(private val handler: ResultCallbacks) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressBody(body, handler)).build()
    }

    private class ProgressBody(private val body: ResponseBody, private val handler: ResultCallbacks) : ResponseBody() {
        /**
         * Built on first use, so the underlying source is wrapped once and every later read adds
         * to the same count.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val n = super.read(sink, byteCount)
                    if (n > 0) read += n
                    val total = contentLength()
                    // A length of -1, meaning unknown, gives 0 percent; 512 of 2048 bytes gives
                    // 25.
                    val percent = if (total > 0) (read * 100 / total).toInt() else 0
                    // This also runs on the end-of-stream read, which returns -1, so the final
                    // numbers are sent again.
                    handler.onFinish?.invoke(percent, total, read, total)
                    return n
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun source(): BufferedSource = source
    }
}

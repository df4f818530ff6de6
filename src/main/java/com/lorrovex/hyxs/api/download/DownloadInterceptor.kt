/*
 * Wraps every HTTP response body in a DownloadResponseBody, so reading a download reports its
 * progress to the given handler.
 */
package com.lorrovex.hyxs.api.download

import com.lorrovex.hyxs.api.ApiDownloadHandler
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class DownloadInterceptor(private val handler: ApiDownloadHandler) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        // A response with no body throws IOException instead of passing on a body that cannot
        // report progress.
        return originalResponse.newBuilder()
                .body(DownloadResponseBody(originalResponse.body ?: throw IOException(), handler))
                .build()
    }
}

/*
 * Posts to the given path and returns the response body converted to a String, running the OkHttp
 * call synchronously on the current thread. The caller's block configures the BodyRequest first
 * and the global request interceptor runs after it, then the String type is attached so the
 * converter knows its target. Cancellation and network exceptions are rethrown as they are, and
 * anything else the converter throws becomes a ConvertException holding the response.
 */
package com.lorrovex.app.ui.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.PostForStringRequest(
    url: String,
    data: Any? = null,
    api: (BodyRequest.() -> Unit)? = null
): String {
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.POST
    // Groups the request under the context's exception handler, or null if there is none.
    builder.group = coroutineContext[CoroutineExceptionHandler]
    builder.tag(data)
    api?.let { builder.it() }
    NetConfig.requestInterceptor?.interceptor(builder)
    val resultType = typeOf<String>()
    builder.okHttpRequest.setKType(resultType)
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        val converter = response.request.converter()
        return converter.onConvert<String>(resultType.javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // The original error is kept as the cause.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

/*
 * Builds a GET request for url with an optional tag and caller block, runs it synchronously and
 * turns the body into a String with the request's converter. Cancellation and network exceptions
 * pass through, and any other converter failure becomes a ConvertException.
 */
package com.lorrovex.app.ui.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

/**
 * 发送GET请求并将响应转换为字符串
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun fetchText(
    url: String,
    body: Any? = null,
    block: (UrlRequest.() -> Unit)? = null  // 配置代码块
): String {
    // Throws at once if the calling coroutine is already cancelled, before any request work
    // starts.
    coroutineContext.ensureActive()
    val builderClass = UrlRequest().apply { setPath(url) }.apply { method = Method.GET }
    builderClass.group = coroutineContext[CoroutineExceptionHandler]
    builderClass.tag(body)
    // Runs after path, method, group and tag are set, so the block sees them and may change them.
    block?.invoke(builderClass)
    builderClass.okHttpRequest.setKType(typeOf<String>())
    
    // 执行网络请求 (buildRequest runs NetConfig's request interceptor)
    val request = builderClass.buildRequest()
    // execute() blocks the thread, which is why openPreview calls this on Dispatchers.IO.
    val response = builderClass.okHttpClient.newCall(request).execute()
    
    return try {
        response.request.converter()
            .onConvert<String?>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

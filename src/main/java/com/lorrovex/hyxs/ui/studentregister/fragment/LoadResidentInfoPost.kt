/*
 * Sends a POST through the Net library's BodyRequest and converts the response to T on the calling
 * coroutine's thread, blocking until it returns.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

suspend inline fun <reified T : Any> loadResidentInfoPost(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): T {
    // Stops before any request is built if the coroutine is already cancelled.
    currentCoroutineContext().ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        // Uses the coroutine's exception handler as the request group.
        group = currentCoroutineContext()[CoroutineExceptionHandler]
        tag(tag)
        block?.invoke(this)
    }
    // 添加网络请求框架内部提供的BaseRequest拦截器
    NetConfig.requestInterceptor?.also { it.interceptor(request) }
    // Records T on the OkHttp request for the converter.
    request.okHttpRequest.setKType(typeOf<T>())
    // 创建OkHttp的Request对象
    val okRequest = request.buildRequest()
    // 创建请求并等待返回结果
    val response = request.okHttpClient.newCall(okRequest).execute()
    try {
        return response.request.converter().onConvert<T>(typeOf<T>().javaType, response) as T
    } catch (e: NetException) {
        // A NetException passes through unchanged, and any other failure is wrapped in a
        // ConvertException that carries the response.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}

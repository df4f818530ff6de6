/*
 * POSTs to a URL and converts the response into ApiResponse<Nil>, following the same steps as
 * apiCall. The scope's CoroutineExceptionHandler, or null when its context has none, is attached
 * as the request tag. The optional block runs last, so it can override the URL, method or body.
 */
package com.lorrovex.app.ui.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.Nil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import netmanager.NetManager
import app.net.http.HttpMethod
import app.net.http.PostRequestBuilder
import netrequest.converterFor
import netrequest.setResponseType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * POST 版本：
 * 将响应转换为 [ApiResponse]，转换器抛出的非 [NetException] 异常会被包装为 [ConvertException]。
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.apiPost(
    url: String,
    param: Any?, block: (PostRequestBuilder.() -> Unit)?
): ApiResponse<Nil> {
    coroutineContext.ensureActive()
    val builder = PostRequestBuilder()
    builder.url(url)
    builder.method(HttpMethod.POST)
    builder.tag(tag = coroutineContext[CoroutineExceptionHandler])
    builder.body(data = param)
    block?.invoke(builder)
    NetManager.managerTaskRunning()
    val request = builder.requestBuilder()
    val type = typeOf<ApiResponse<Nil>>()
    request.setResponseType(type)
    // Executes the call directly rather than through a callback, so the caller chooses the
    // dispatcher.
    val response = builder.buildRequest().let(builder.client()::newCall).execute()
    val result = try {
        converterFor(response.request()).convert(type.javaType, response) as ApiResponse<Nil>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    return result
}

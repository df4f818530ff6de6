/*
 * Posts to the given path and returns the reply converted into an ApiResponse of CloudDriveFile,
 * with the OkHttp call executed synchronously. The caller's block configures the BodyRequest, then
 * the global interceptor gets the last word, and the result type is attached to the request before
 * it is built so the converter can read it. CancellationException and NetException are rethrown as
 * they are, and other converter errors become a ConvertException.
 */
package com.lorrovex.app.ui.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CloudDriveFile
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.CloudDriveListFetchAlt(
    url: String,
    data: Any? = null,
    api: (BodyRequest.() -> Unit)? = null
): ApiResponse<CloudDriveFile> {
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.POST
    // Groups the request under the context's exception handler element, which may be null.
    builder.group = coroutineContext[CoroutineExceptionHandler]
    builder.tag(data)
    api?.let { builder.it() }
    NetConfig.requestInterceptor?.interceptor(builder)
    val resultType = typeOf<ApiResponse<CloudDriveFile>>()
    // The type must be set before buildRequest so the built request carries it to the converter.
    builder.okHttpRequest.setKType(resultType)
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        val converter = response.request.converter()
        return converter.onConvert<ApiResponse<CloudDriveFile>>(resultType.javaType, response) as ApiResponse<CloudDriveFile>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

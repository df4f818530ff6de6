/*
 * Sends a POST to the given url on the calling thread and parses the body into an ApiResponse of
 * TuitionPlan lists using the request's converter. Defaults are set first, then the caller's
 * configure block, then the global interceptor, so later steps can override earlier ones.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.TuitionPlan
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 以 POST 方式请求学费计划列表,并用请求的转换器解析响应。
 */
@OptIn(ExperimentalStdlibApi::class)
public suspend fun CoroutineScope.tuitionPlanRequest(
    url: String,
    tag: Any?,
    configure: (BodyRequest.() -> Unit)?
): ApiResponse<DataList<TuitionPlan>> {
    // Throws at once if the scope is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(url)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        configure?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    // Must precede buildRequest so the built request carries the expected type for the converter.
    request.okHttpRequest.setKType(typeOf<ApiResponse<DataList<TuitionPlan>>>())
    val okHttpRequest = request.buildRequest()
    // execute() blocks until a response arrives; its failures are thrown before the try below.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        response.request.converter()
            .onConvert<ApiResponse<DataList<TuitionPlan>>>(
                typeOf<ApiResponse<DataList<TuitionPlan>>>().javaType, response
            ) as ApiResponse<DataList<TuitionPlan>>
    } catch (cause: CancellationException) {
        // Cancellation and NetException pass through unchanged; only other converter errors get
        // wrapped.
        throw cause
    } catch (cause: NetException) {
        throw cause
    } catch (cause: Throwable) {
        // The wrapper keeps the response attached to the error.
        throw ConvertException(response, "An unexpected error occurred in the converter", cause)
    }
}

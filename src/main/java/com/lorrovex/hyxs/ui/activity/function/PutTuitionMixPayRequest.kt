/*
 * Sends one PUT on the calling coroutine and decodes the reply as
 * ApiResponse<DataList<TuitionMixPay>>. The url, requestData as tag and the scope's exception
 * handler as group set up a NetRequest. The caller's block may adjust it before
 * NetSettings.Global.beforeExecute runs and the OkHttp call executes. The response's converter
 * produces the typed result.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.TuitionMixPay
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import netconfig.NetSettings
import netrequest.NetRequest
import netrequest.RequestMethod
import netrequest.responseConverter
import netrequest.setResponseType

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.putTuitionMixPayRequest(url: String, requestData: Any?, block: (NetRequest.() -> Unit)?): ApiResponse<DataList<TuitionMixPay>> {
    // Aborts before building anything if the coroutine has been cancelled.
    this.coroutineContext.ensureActive()
    val request = NetRequest()
    request.setPath(url)
    request.method = RequestMethod.PUT
    // A context without a CoroutineExceptionHandler leads to null being set as the group.
    request.setGroup(this.coroutineContext[CoroutineExceptionHandler])
    request.setTag(requestData)
    // Runs after the defaults, so it can override the PUT method or the tag.
    block?.invoke(request)
    NetSettings.Global.beforeExecute()
    request.okHttpRequest.setResponseType(typeOf<ApiResponse<DataList<TuitionMixPay>>>())
    val okRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okRequest).execute()
    try {
        val converter = response.request.responseConverter()
        return converter.convert(typeOf<ApiResponse<DataList<TuitionMixPay>>>().javaType, response) as ApiResponse<DataList<TuitionMixPay>>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Cancellation and network errors are rethrown directly. Any other failure during
        // conversion is wrapped in a ConvertException with the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

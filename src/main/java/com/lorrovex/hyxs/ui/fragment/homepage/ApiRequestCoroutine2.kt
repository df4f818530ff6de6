/*
 * Runs one API call as a suspend function. It builds the callback set from the configure lambda,
 * picks a service method by request type and HTTP method, then reads a numeric status from the
 * JSON body. Each callback and dispatch step is switched onto Dispatchers.Main, while the network
 * call runs on the caller's context. Any thrown error is logged, reported through onError, and
 * rethrown when the callbacks are silent.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Response

class ApiRequestCoroutine2(
    private val configure: (callback: RequestCallbacks) -> Unit,
    private val request: BaseApiRequest,
    private val params: Array<out Any>,
    private val service: ApiService
)
{
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // Callbacks are built fresh on each run, so configure is invoked once per call.
        val callbacks = RequestCallbacks().apply(configure)
        try {
            callbacks.onStart?.let { withContext(Dispatchers.Main) { it.invoke()}}
            val response: Response<*>
            if (request is ApiRequest) {
                // setValue must run before function, parameters or build are read, since it fills
                // the request from params.
                request.setValue(*params)
                val function = request.function
                response = when (request.requestMethod) {
                    RequestMethod.GET -> service.getByQuery(
                        function = function,
                        params = request.parameters
                    )
                    RequestMethod.POST -> service.postJson(
                        function = function,
                        params = if (request.isAssemblyParameters) {
                            request.build()
                        } else {
                            request.parameters
                        }
                    )
                    RequestMethod.PUT -> service.uploadMultipart(
                        function = function,
                        params = if (request.isAssemblyParameters) {
                            request.build()
                        } else {
                            request.parameters
                        },
                        files = request.buildFile()
                    )
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            } else {
                if (request is ApiRequestForOutdated) {
                    // This path uses the shared ApiServices.apiService rather than the injected
                    // service.
                    response = ApiServices.apiService.postFormStreaming(
                        url = request.function,
                        body = request.setValue(*params).build() as MutableMap<String, RequestBody>
                    )
                } else {
                    throw  ParamLengthException("Unknown Request Body...")
                }
            }
            val code = response.code()
            if (response.isSuccessful()) {
                // A null body raises ApiException2 and a non-String body fails the cast; both end
                // up in the catch block.
                val value = response.body() as String? ?: throw ApiException2(message = "数据异常")
                val json: JSONObject = JSONObject(value)
                // "code" wins over "type" when both exist, so {"code":"0","type":"5"} yields 0. A
                // non-numeric value throws NumberFormatException from toInt, which is also caught.
                val result: Int = if (json.has("code"))
                  json.optString("code").toInt()
                else if (json.has("type"))
                    json.optString("type").toInt()
                else {
                    throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    ResponseDispatcher(
                        result = result,
                        callback = callbacks,
                        value = value,
                        json = json
                    )
                }
            } else {
                // Non-2xx responses skip JSON parsing and pass the HTTP code and the raw response
                // to the error reporter.
                callbacks.onError?.let { withContext(Dispatchers.Main) { HttpErrorReporter(it, code, response)}}
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            callbacks.onError?.let { withContext(Dispatchers.Main) { ExceptionReporter(it, e)}}
            // When isSilent is true the error is rethrown, so onFinally below is not reached.
            if (callbacks.isSilent) throw e
        }
        // Reached after success, after an HTTP error, or after a failure that is not silent.
        callbacks.onFinally?.let { withContext(Dispatchers.Main) { ActionInvoker(it)}}
    }
}

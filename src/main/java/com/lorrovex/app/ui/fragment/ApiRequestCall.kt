/*
 * Runs one API request as a suspend call. It fills RequestCallbacks from the configure lambda,
 * chooses a Retrofit call by request type and HTTP method, then passes the reply to
 * ResponseParser, HttpErrorHandler or ThrowableHandler. Each callback runs on Dispatchers.Main,
 * while the network call and JSON parsing stay on the caller's dispatcher. The order is onStart,
 * then the call, then one result path, then onFinally.
 */
package com.lorrovex.app.ui.fragment

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CallHistoryPay
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * 说明 负责协程主体；根据请求类型创建 API 调用并分流至数据解析与回调。
 *
 */
class ApiRequestCall(
    private val configure: RequestCallbacks<ApiResponse<CallHistoryPay>>.() -> Unit,
    private val request: BaseApiRequest,
    private val params: Array<out Any>,
    private val apiService: ApiService,
) {
    suspend operator fun invoke() {
        val config = RequestCallbacks<ApiResponse<CallHistoryPay>>()
        // The callbacks are read only after configure() has set them; any callback left null is
        // skipped.
        config.configure()

        try {
            val onStart = config.onStart
            if (onStart != null) withContext(Dispatchers.Main) { NotifyCallback(onStart)() }

            val call: Response<*> = when (request) {
                is ApiRequest -> {
                    // setValue fills the request's parameters from params before they are read
                    // below.
                    request.setValue(*params)
                    when (request.requestMethod) {
                        RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                        RequestMethod.POST -> {
                            // With isAssemblyParameters the body is what build() assembles;
                            // otherwise the raw parameters are sent.
                            val body = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            apiService.postJson(request.function, body)
                        }
                        RequestMethod.PUT -> {
                            val body = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            // PUT uses the same body rule and adds the parts from buildFile().
                            apiService.uploadMultipart(request.function, body, request.buildFile())
                        }
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                    request.function,
                    request.setValue(*params).build() as Map<String, Any?>,
                )

                else -> throw ParamLengthException("Unknown Request Body...")
            }

            val code = call.code()
            if (call.isSuccessful) {
                // A null body on a 2xx reply is treated as a data error and goes to the catch
                // block, as does a body that is not a String.
                val data = call.body() as String? ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(data)
                // The business code comes from "code" when present, else from "type", so
                // {"type":"1"} gives 1. A non-numeric value makes toInt() throw, and the catch
                // block reports it.
                val type = if (json.has("code")) json.optString("code").toInt()
                else if (json.has("type")) json.optString("type").toInt()
                else throw ApiException2(message = "数据异常")

                withContext(Dispatchers.Main) { ResponseParser(type, config, data, json)() }
            } else {
                // A non-2xx reply never reaches ResponseParser; with no onError set it produces no
                // callback.
                config.onError?.let { callback ->
                    withContext(Dispatchers.Main) { HttpErrorHandler(callback, code, call)() }
                }
            }
        } catch (t: Throwable) {
            // Failures from building, sending or parsing land here, and so do exceptions thrown
            // inside the onStart or ResponseParser callbacks.
            AppLog.error("Api request throwable: [${t.javaClass.simpleName}]${t.message}")
            config.onError?.let { callback ->
                withContext(Dispatchers.Main) { ThrowableHandler(callback, t)() }
            }
            // After onError has run, an isSilent request rethrows, so the caller gets the
            // throwable and onFinally is not reached.
            if (config.isSilent) throw t
        }

        config.onFinally?.let { callback ->
            withContext(Dispatchers.Main) { ErrorCallbackNotifier(callback)() }
        }
    }
}

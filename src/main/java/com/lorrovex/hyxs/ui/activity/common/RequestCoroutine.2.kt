package com.lorrovex.hyxs.ui.activity.common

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
import org.json.JSONObject

class RequestCoroutine(
    private val configure: RequestCallbacks.() -> Unit,
    private val request: BaseApiRequest,
    private val args: Array<out Any?>,
    private val api: ApiService
) {
    /**
     * Runs onStart, performs the request, then routes the outcome to callbacks. onFinally runs
     * after success or a caught failure, but not when the failure is rethrown.
     */
    suspend fun execute() {
        val callbacks = RequestCallbacks().apply(configure)

        try {
            callbacks.onStart?.let {
                // Callbacks run on Dispatchers.Main. The request itself stays on the caller's
                // dispatcher.
                withContext(Dispatchers.Main) { StartCallback(it).execute() }
            }

            val response = when (request) {
                is ApiRequest -> {
                    // args must be applied before parameters, build() or buildFile() are read,
                    // since they fill the request.
                    request.setValue(*args)
                    when (request.requestMethod) {
                        RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                        RequestMethod.POST -> api.postJson(request.function, if (request.isAssemblyParameters()) request.build() else request.parameters)
                        RequestMethod.PUT -> api.uploadMultipart(request.function, request.let { if (it.isAssemblyParameters()) it.build() else it.parameters }, request.buildFile())
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    // Outdated requests always use ApiServices.apiService, not the injected api.
                    val params = request.setValue(*args).build() as Map<String, Any?>
                    ApiServices.apiService.postFormStreaming(request.function, params)
                }
                else -> throw ParamLengthException("Unknown Request Body...")
            }

            if (!response.e()) {
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) { NetworkErrorCoroutine(it, response.b(), response).execute() }
                }
            } else {
                val data = response.a() ?: throw ApiException2(msg = "数据异常")
                val json = JSONObject(data)
                // "code" wins over "type" when both exist. A non-numeric value throws
                // NumberFormatException, which the catch below reports through onError.
                val type = if (json.has("code")) json.optString("code").toInt() else if (json.has("type")) json.optString("type").toInt() else throw ApiException2(msg = "数据异常")

                withContext(Dispatchers.Main) { ParseResultCoroutine(type, callbacks, data, json).execute() }
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            callbacks.onError?.let { withContext(Dispatchers.Main) { ThrowableErrorCoroutine(it, e).execute() } }
            // With isSilent the throwable propagates after onError, so onFinally below is skipped.
            if (callbacks.isSilent) throw e
        }
        
        callbacks.onFinally?.let { withContext(Dispatchers.Main) { FinishCallback(it).execute() } }
    }
}

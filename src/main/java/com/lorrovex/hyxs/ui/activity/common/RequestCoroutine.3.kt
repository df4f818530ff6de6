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
import retrofit2.Response

/**
 * Runs one API call and reports each stage through RequestCallbacks built from the builder; every
 * callback runs on the main dispatcher.
 */
class RequestCoroutine(
    private val builder: RequestBuilder,
    private val request: BaseApiRequest,
    private val args: Array<out Any>,
    private val apiService: ApiService
) {

    /**
     * Order is onStart, then the request, then a success or error callback, then onFinally.
     * onFinally is reached only if nothing is rethrown from the catch.
     */
    suspend operator fun invoke() {
        // The callbacks are built fresh on every invoke, so a builder that is reused sets up each
        // run separately.
        val callbacks = RequestCallbacks().apply(builder)

        try {
            // 开始
            callbacks.onStart?.let { notifyOnStart ->
                withContext(Dispatchers.Main) {
                    CompleteNotifier(notifyOnStart)()
                }
            }
            // 请求
            val response: Response<*> = sendRequest()

            // 执行完
            val code = response.code()
            // Only 2xx responses are parsed. Any other status goes to onError without reading the
            // body as JSON.
            if (response.isSuccessful) {
                // 获取数据 转解析数据
                val rawData = response.body() as String? ?: throw ApiException2(msg = "数据异常")
                val jsonObject = JSONObject(rawData)
                // The status field is read from "code" first, with "type" as the fallback. A value
                // that is not numeric makes toInt throw, which is caught below and reported
                // through onError.
                val responseType = when {
                    jsonObject.has("code") -> jsonObject.optString("code").toInt()
                    jsonObject.has("type") -> jsonObject.optString("type").toInt()
                    else -> throw ApiException2(msg = "数据异常")
                }
                // Parsing and the result callbacks run on the main dispatcher, so the callbacks
                // may touch the UI.
                withContext(Dispatchers.Main) {
                    ParseResponseCoroutine(responseType, callbacks, rawData, jsonObject)()
                }
            } else {
                // 错误 回调Error
                callbacks.onError?.let { notifyOnError ->
                    withContext(Dispatchers.Main) {
                        HttpErrorNotifier(notifyOnError, code, response)()
                    }
                }
            }
        }catch (t: Throwable) {
            // Every failure is logged here, including a failure thrown from inside a callback.
            AppLog.error("${"Api request"} throwable: [${t::class.java.simpleName}]${t.message}")
            // 错误 回调onError 抛出异常
            callbacks.onError?.let { notifyOnError ->
                withContext(Dispatchers.Main) {
                    ThrowableNotifier(notifyOnError, t)()
                }
            }
            // When isSilent is set, the throwable is rethrown after onError. This skips onFinally
            // and passes the throwable to the caller.
            if (callbacks.isSilent) throw t
        }
        // 完成
        callbacks.onFinally?.let { onFinallyCallback ->
            withContext(Dispatchers.Main) {
                FinishNotifier(onFinallyCallback)()
            }
        }
    }

    /**
     * Chooses the transport from the concrete request type. For ApiRequest, it also chooses from
     * the HTTP method.
     */
    private suspend fun sendRequest(): Response<*> {
        return when (request) {
            is ApiRequest -> {
                // The arguments must be applied before function, parameters or build() are read,
                // because these reflect the values that were set.
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(
                        path = request.function,
                        params = request.parameters
                    )

                    RequestMethod.POST -> apiService.postJson(
                        path = request.function,
                        body = if (request.isAssemblyParameters) request.build() else request.parameters
                    )

                    // PUT is sent as multipart, with the files from buildFile alongside the body.
                    RequestMethod.PUT -> apiService.uploadMultipart(
                        path = request.function,
                        body = if (request.isAssemblyParameters) request.build() else request.parameters,
                        files = request.buildFile()
                    )

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                path = request.function,
                body = request.setValue(*args).build()
            )

            else -> throw ParamLengthException("Unknown Request Body...")
        }
    }
}

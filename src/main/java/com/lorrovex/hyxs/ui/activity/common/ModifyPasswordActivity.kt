package com.lorrovex.hyxs.ui.activity.common

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.loge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class ModifyPasswordActivity : BaseActivity() {

    private fun CoroutineScope.requestApi(
        request: BaseApiRequest,
        onParams: (RequestCallbacks) -> Unit,
        vararg values: Any?,
        api: ApiService = ApiServices.apiService
    ) = RequestCoroutine(onParams, request, values, api)

    // Performs the request off the main thread and delivers every callback on the main thread.
    private class RequestCoroutine(
        private val onParams: (RequestCallbacks) -> Unit,
        private val request: BaseApiRequest,
        private val values: Array<out Any?>,
        private val api: ApiService
    ) {

        suspend operator fun invoke() {
            val callbacks = RequestCallbacks()
            onParams(callbacks)
            // onStart is inside the try, so an exception thrown from onStart is reported to
            // onError like a request failure.
            try {
                callbacks.onStart?.let {
                    withContext(Dispatchers.Main) {
                        CompleteCallback(it).invoke()
                    }
                }
                val result: Response<*> = when (request) {
                    is ApiRequest -> {
                        // Values are bound into the request before its method is read, so the GET
                        // query and the POST or PUT parameters see them.
                        request.setValue(*values)
                        when (request.requestMethod) {
                            RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                            RequestMethod.POST -> api.postJson(
                                request.function,
                                if (request.isAssemblyParameters) request.build() else request.parameters
                            )

                            RequestMethod.PUT -> api.uploadMultipart(
                                request.function,
                                if (request.isAssemblyParameters) request.build() else request.parameters,
                                request.buildFile()
                            )

                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }

                    is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                        request.function,
                        request.setValue(*values).build()
                    )

                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                if (result.isSuccessful) {
                    // A successful response with a null body counts as an error rather than an
                    // empty success.
                    val data = result.body() as String?
                        ?: throw ApiException2(message = "数据异常")
                    val obj = JSONObject(data)
                    // Newer endpoints report the status in "code", older ones in "type".
                    val type = when {
                        // The status is read as a string and then parsed, so a non-numeric "code"
                        // or "type" throws NumberFormatException, which the catch below passes to
                        // onError.
                        obj.has("code") -> obj.optString("code").toInt()
                        obj.has("type") -> obj.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main) {
                        ParseResultCoroutine(
                            type,
                            callbacks,
                            data,
                            obj
                        ).invoke<String>()
                    }
                } else {
                    // A non-2xx response with no onError set is dropped silently, and onFinally
                    // still runs.
                    callbacks.onError?.let {
                        withContext(Dispatchers.Main) {
                            NetworkErrorCoroutine(it, result.code(), result).invoke()
                        }
                    }
                }
            } catch (e: Throwable) {
                "Api request throwable: [${e.javaClass.simpleName}]${e.message}".loge()
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        ThrowableErrorCoroutine(it, e).invoke()
                    }
                }
                // The error has already been sent to onError on the main thread; a silent request
                // also gets it rethrown to the caller. In that case onFinally is never reached.
                if (callbacks.isSilent) {
                    throw e
                }
            }
            // onFinally runs after both success and handled errors, but not after a rethrow.
            callbacks.onFinally?.let {
                withContext(Dispatchers.Main) {
                    SuccessCallback(it).invoke()
                }
            }
        }

    }

    private class CompleteCallback(
        private val stage: () -> Unit
    ) {
        operator fun invoke() {
            stage()
        }
    }

    private class ParseResultCoroutine(
        private val code: Int,
        private val callbacks: RequestCallbacks,
        private val text: String?,
        private val json: JSONObject,
    ) {
        inline fun <reified T : Any> invoke() {
            when (code) {
                0 -> {
                    // With no onParams set, a status of 0 produces no callback at all, and
                    // onFinally still runs afterwards.
                    val params = callbacks.onParams ?: return
                    val result: Any = when (T::class) {
                        // The request loop always calls this with T = String, so the raw body text
                        // is passed through unchanged.
                        String::class -> text as T
                        // A body with no "data" array becomes an empty JsonResponse rather than a
                        // failure. Both type and code are set to the status, which is 0 on this
                        // branch.
                        JsonResponse::class -> (json.optJSONArray("data") ?: JSONArray())
                            .let(::JsonResponse)
                            .apply {
                                this.type = this@ParseResultCoroutine.code
                                this.code = this@ParseResultCoroutine.code
                                this.message = json.optString("message")
                            } as T

                        JSONObject::class -> json as T
                        else -> ApiServices.gson.fromJson(text, object : TypeToken<String>() {}.type)
                            ?: throw ApiException2(-1, "解析数据异常")
                    }
                    params(result)
                }

                // Status 12 logs the user out and fires none of onParams, onSuccess or onError.
                12 -> {
                    AppHelper.logout(true)
                }

                1 -> {
                    val onSuccess = callbacks.onSuccess ?: return
                    // Status 1 passes the server message together with the full body text.
                    onSuccess(json.optString("message") ?: "数据异常", text)
                }

                else -> {
                    val onFail = callbacks.onError ?: return
                    onFail(code, json.optString("message") ?: "数据异常")
                }
            }
        }
    }

    private class NetworkErrorCoroutine(
        private val onError: (Int, String) -> Unit,
        private val code: Int,
        private val response: Response<*>
    ) {
        operator fun invoke() {
            // A 5xx response gets a fixed server message with the HTTP code; any other non-2xx
            // response uses the error body text when there is one.
            onError(-1, when (code) {
                in 500..599 -> "服务器异常: $code"
                else -> response.errorBody()?.toString() ?: "网络异常：${response.code()}"
            })
        }
    }

    private class ThrowableErrorCoroutine(
        private val onError: (Int, String) -> Unit,
        private val error: Throwable
    ) {
        operator fun invoke() {
            // A thrown error always reports -1, so callers cannot tell it apart from a network
            // failure by code alone.
            onError(-1, error.message ?: "未知错误")
        }
    }

    private class SuccessCallback(
        private val stage: () -> Unit
    ) {
        operator fun invoke() {
            stage()
        }
    }
}

/*
 * Runs one API request and reports the result to callbacks on the main thread. execute builds a
 * RequestCallbacks from the configure lambda and fires onStart. It then picks a service call from
 * the request's class and method, reads a numeric code from the JSON body and hands that code to
 * JsonResultDispatcher. HTTP failures go to HttpErrorDispatcher and any throwable goes to
 * ThrowableDispatcher. onFinally runs last, unless a silent request rethrows first.
 */
package com.lorrovex.hyxs.ui.dialog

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
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import kotlin.reflect.KClass

class ApiRequestExecutor(
    private val configure: RequestCallbacks.() -> Unit,
    private val request: BaseApiRequest,
    private val args: Array<out Any>,
    private val service: ApiService
) {
    /**
     * Must be called from a coroutine; only the callbacks switch to Dispatchers.Main, so the
     * service call runs in the caller's context.
     */
    suspend fun execute() {
        val callbacks = RequestCallbacks()
        // Callbacks are built anew on each execute call by applying the configure lambda to an
        // empty RequestCallbacks.
        callbacks.configure()

        try {
            callbacks.onStart?.let { onStart ->
                withContext(Dispatchers.Main) {
                    onStart()
                }
            }

            val response: Response<String> = when (request) {
                is ApiRequest -> {
                    // setValue fills the request from args before the method is chosen, so the
                    // parameters read below already include them.
                    request.setValue(*args)
                    when (request.requestMethod) {
                        // With isAssemblyParameters the body comes from build, otherwise the raw
                        // parameters are sent; PUT follows the same rule and adds the files from
                        // buildFile.
                        RequestMethod.POST -> service.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                        RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                        RequestMethod.PUT -> service.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> {
                    // Outdated requests go through the form-streaming service on ApiServices
                    // instead of the injected service.
                    ApiServices.outdatedService.postFormStreaming(request.function, request.setValue(*args).build())
                }

                else -> throw ParamLengthException("Unknown Request Body...")
            }

            if (response.isSuccessful) {
                // A successful status with a null body is treated as a failure and reaches the
                // catch block below.
                val body = response.body() ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(body)
                // code is preferred over type when both exist; a non-numeric value makes toInt
                // throw, and that error is also routed to onError.
                val type = if (json.has("code")) json.optString("code").toInt()
                else if (json.has("type")) json.optString("type").toInt()
                else throw ApiException2(message = "数据异常")

                withContext(Dispatchers.Main) {
                    // Exceptions thrown by the callbacks run here are caught by the same catch, so
                    // they also trigger onError.
                    JsonResultDispatcher(type, callbacks, body, json).dispatch()
                }

            } else {
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        // Without an onError callback, HTTP failures produce no callback, but
                        // onFinally still runs.
                        HttpErrorDispatcher(onError, response.code(), response).dispatch()
                    }
                }
            }

        } catch (throwable: Throwable) {
            AppLog.error("Api request throwable: [${throwable::class.java.simpleName}]${throwable.message}")

            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    ThrowableDispatcher(onError, throwable).dispatch()
                }
            }

            // A silent request rethrows after onError, which skips onFinally and passes the
            // throwable to the caller.
            if (callbacks.isSilent) {
                throw throwable
            }
        }

        callbacks.onFinally?.let { onFinally ->
            withContext(Dispatchers.Main) {
                FinishCallbackInvoker(onFinally).dispatch()
            }
        }
    }

    /**
     * Maps the parsed code to a callback: 0 goes to onParams, 1 to onSuccess with message and
     * body, 12 forces a logout, and any other code goes to onError.
     */
    class JsonResultDispatcher(
        private val code: Int,
        private val callbacks: RequestCallbacks,
        private val body: String,
        private val json: JSONObject
    ) {
        fun dispatch() {
            when (code) {
                0 -> dispatchSuccess()
                1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                // Code 12 logs the user out and invokes no callback, so neither onSuccess nor
                // onError sees this response.
                12 -> AppHelper.logout(true)
                else -> callbacks.onError?.invoke(code, json.optString("message") ?: "数据异常")
            }
        }

        private fun dispatchSuccess() {
            val callback = callbacks.onParams ?: return
            // Converts the body into the result type expected by the callback (String here)
            val resultClass: KClass<*> = String::class
            // With resultClass fixed to String, this branch yields the raw body, so the cast below
            // holds; for example, a body of {"code":0} reaches onParams unchanged.
            val result: Any = when (resultClass) {
                String::class -> body
                JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).also {
                    it.type = code
                    it.code = code
                    it.message = json.optString("message")
                }
                JSONObject::class -> json
                else -> ApiServices.gson.fromJson<String>(body, object : TypeToken<String>() {}.type)
                    ?: throw ApiException2(-1, "解析数据异常")
            }
            callback(result as String)
        }
    }

    class HttpErrorDispatcher(
        private val onError: (code: Int, message: String) -> Unit,
        private val code: Int,
        private val response: Response<String>
    ) {
        fun dispatch() {
            // A 503 gives the fixed server message with 503 appended; a 404 uses the error body
            // text, or the network message with 404 when there is no error body.
            val message = when (code) {
                in 500 until 600 -> "服务器异常: $code"
                else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
            }
            // The HTTP status appears only in the message; the code passed to onError is -1, as it
            // is for throwables.
            onError(-1, message)
        }
    }

    class ThrowableDispatcher(
        private val onError: (code: Int, message: String) -> Unit,
        private val throwable: Throwable
    ) {
        fun dispatch() {
            // A throwable without a message falls back to a fixed unknown-error text.
            onError(-1, throwable.message ?: "未知错误")
        }
    }

    class FinishCallbackInvoker(private val onFinally: () -> Unit) {
        fun dispatch() {
            onFinally.invoke()
        }
    }
}

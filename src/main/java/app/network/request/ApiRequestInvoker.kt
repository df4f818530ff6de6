/*
 * Runs one API call inside a coroutine and reports its outcome through a RequestCallbacks object
 * built from the caller's configure lambda. onStart fires first, and then the request subtype and
 * HTTP method choose which service call is made. A successful body's JSON "code" or "type" goes to
 * dispatchResponseCode, and a non-2xx status goes to handleHttpError. Any thrown error is logged
 * and sent to onError. Every callback runs on Dispatchers.Main, while the network call runs in the
 * caller's context.
 */
package app.network.request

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
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * Executes an API request using coroutines and dispatches callbacks
 * to the appropriate responses based on the result.
 */
class ApiRequestInvoker<T>(
    private val configure: RequestCallbacks<T>.() -> Unit,
    private val request: BaseApiRequest,
    private val args: Array<out Any?>,
    private val api: ApiService,
    private val type: Type,
) {

    suspend fun invoke() {

        // A fresh callbacks object is built and configured on each call, before any of its fields
        // are read.
        val callbacks = RequestCallbacks<T>()
        configure(callbacks)

        try {

            // executes on start callback on the main thread
            callbacks.onStart?.let { callback -> withContext(Dispatchers.Main) { callback.invoke() } }

            // network request
            val response = when (request) {
                is ApiRequest -> {

                    // The args are bound with setValue before function and parameters are read
                    // below.
                    request.setValue(*args)

                    // POST and PUT send the build() result when isAssemblyParameters is set, and
                    // the raw parameters otherwise. PUT also attaches buildFile(). Any other
                    // method throws, and the catch block routes that to onError.
                    when (request.requestMethod) {
                        RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                        RequestMethod.POST -> api.postJson(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
                        RequestMethod.PUT -> api.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {

                    // This path uses ApiServices.apiService, not the api passed to the
                    // constructor. The unchecked Map cast throws in the catch block if build()
                    // returns something else.
                    ApiServices.apiService.postFormStreaming(
                        request.function,
                        request.setValue(*args).build() as Map<String, Any>
                    )

                }
                else -> throw ParamLengthException("Unknown Request Body...")
            }

            val statusCode = response.code()

            if (response.isSuccessful) {

                // A missing body becomes ApiException2, so it reaches onError like any other
                // failure.
                val json = response.body() ?: throw ApiException2(message = "数据异常")
                val jsonObject = JSONObject(json)
                // "code" wins over "type". Either is read as a string and then parsed, so
                // {"type":"1"} gives 1, while a non-numeric value throws NumberFormatException.
                val code = when {
                    jsonObject.has("code") -> jsonObject.optString("code").toInt()
                    jsonObject.has("type") -> jsonObject.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }

                withContext(Dispatchers.Main) {
                    dispatchResponseCode(code, callbacks, json, jsonObject, type)
                }
            } else {
                // Non-2xx statuses are reported only when onError is set. Otherwise only onFinally
                // runs.
                callbacks.onError?.let { callback -> withContext(Dispatchers.Main) {
                    handleHttpError(callback, statusCode, response)
                }  }
            }

        } catch (throwable: Throwable) {
            // 对应的异常信息

            AppLog.error(
                "Api request throwable: [${throwable::class.java.simpleName}]${throwable.message}"
            )

            callbacks.onError?.let { callback ->
                withContext(Dispatchers.Main) { handleExceptionMessage(callback, throwable) }
            }

            // Rethrowing after onError skips onFinally and passes the failure to the caller.
            if (callbacks.isSilent) {
                throw throwable
            }
        }

        // run the finally callback unless the error was rethrown
        callbacks.onFinally?.let { callback -> withContext(Dispatchers.Main) { runCallback(callback) } }
    }

}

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Runs one request with the given callbacks; every callback is invoked on the main dispatcher,
 * while parsing stays on the caller's context.
 */
suspend inline fun <reified T : Any> CoroutineScope.ApiRequestCoroutine(
    block: RequestCallbacks.() -> Unit,
    request: BaseApiRequest,
    vararg params: Any?,
    apiService: ApiService
) {
    val callbacks = RequestCallbacks().apply(block)

    try {
        callbacks.onStart?.let { onStart ->
            withContext(Dispatchers.Main) {
                onStart()
            }
        }

        val response = when (request) {
            is ApiRequest -> {
                request.setValue(*params)
                when (request.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                    RequestMethod.POST -> {
                        val body = if (request.isAssemblyParameters) request.build() else request.parameters
                        apiService.postJson(request.function, body)
                    }
                    RequestMethod.PUT -> {
                        val body = if (request.isAssemblyParameters) request.build() else request.parameters
                        val file = request.buildFile()
                        apiService.uploadMultipart(request.function, body, file)
                    }
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> {
                // Outdated requests always go through the shared outdated service
                val outdatedService = ApiServices.outdatedService
                // The cast is unchecked; a build() result that is not a map fails here and is
                // reported through onError.
                val params2 = request.setValue(*params).build() as Map<String, Any?>
                outdatedService.postFormStreaming(request.function, params2)
            }

            else -> throw ParamLengthException("Unknown Request Body...")
        }



        val responseCode = response.code()

        if (response.isSuccessful) {

            // A null body on a successful response is reported through onError like any other
            // failure.
            val data = response.body() ?: throw ApiException2(message = "数据异常")

            val jsonObject = JSONObject(data)

            val type = when {

                // "code" wins over "type" when both are present; a non-numeric value throws
                // NumberFormatException, which ends up in the catch block.
                jsonObject.has("code") -> jsonObject.optString("code").toInt()

                jsonObject.has("type") -> jsonObject.optString("type").toInt()

                else -> throw ApiException2(message = "数据异常")

            }

            withContext(Dispatchers.Main) {
                ResponseHandlerCoroutine<T>(type, callbacks, data, jsonObject)
            }

        } else {
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    // Non-2xx responses never reach the JSON parsing step.
                    HttpErrorMessageCoroutine(onError, response, responseCode)
                }
            }
        }
    } catch (ex: Throwable) {
        // Every Throwable, including cancellation, lands here and is logged before onError runs.
        AppLog.error("Api request throwable: [${ex.javaClass.simpleName}]${ex.message}")

        callbacks.onError?.let { onError ->
            withContext(Dispatchers.Main) {
                ErrorCallbackCoroutine(onError, ex)
            }
        }

        // A silent call still gets onError but then rethrows, so onFinally is skipped and the
        // exception reaches the caller's scope.
        if (callbacks.isSilent) throw ex
    }

    // Runs after both success and handled failure, but not when a silent request rethrows.
    callbacks.onFinally?.let { onFinally ->
        withContext(Dispatchers.Main) {
            SuccessCallbackCoroutine(onFinally)
        }
    }
}

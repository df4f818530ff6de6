/*
 * Runs one API call for a handler configured by builderBlock, and invokes the handler's start,
 * failure and finish callbacks on the main dispatcher. The request object chooses the route: an
 * ApiRequest goes to apiService by its PUT or POST method, and an ApiRequestForOutdated goes to
 * the outdated service. A successful HTTP reply is parsed as JSON to get a result code, which is
 * then passed on. HTTP errors and thrown errors both go to onFailed.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiExtension.handlerApiResponseInline
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

internal suspend inline fun <reified T> loadMessageApiRequest(
    builderBlock: ApiCallHandler<T>.() -> Unit,
    apiRequest: BaseApiRequest, parameter: Array<out Any?>,
    apiService: ApiService,
) {
    // builderBlock fills in the handler's optional callbacks and flags, and any callback left null
    // is skipped below.
    val handler = ApiCallHandler<T>().apply(builderBlock)
    with(handler) {
        try {
            // onStart completes on the main dispatcher before the request is built, so any UI it
            // sets up appears first.
            onStart?.let { block -> withContext(Dispatchers.Main) { block() } }
            val response: Response<String> = when (apiRequest) {
                is ApiRequest -> {
                    // setValue loads this call's arguments into the request before either branch
                    // reads function or parameters.
                    apiRequest.setValue(*parameter)
                    when (apiRequest.requestMethod) {
                        RequestMethod.PUT -> {
                            // PUT also sends buildFile() as a third argument. With
                            // isAssemblyParameters set, the body comes from build(); otherwise
                            // parameters is sent as it is.
                            apiService.put(
                                apiRequest.function,
                                if (apiRequest.isAssemblyParameters) apiRequest.build<Any>()
                                else apiRequest.parameters,
                                apiRequest.buildFile()
                            )
                        }
                        RequestMethod.POST -> {
                            apiService.post(
                                apiRequest.function,
                                if (apiRequest.isAssemblyParameters) apiRequest.build<Any>()
                                else apiRequest.parameters
                            )
                        }
                        else -> throw ApiBuilderException("Unknown Request Method...")
                    }

                }
                is ApiRequestForOutdated -> {
                    // setValue's return value is built and cast to a map with string keys for the
                    // outdated service.
                    ApiExtension.apiServiceForOutdated.outdated(
                        apiRequest.function,
                        apiRequest.setValue(*parameter).build() as Map<String, Any>
                    )
                }
                else -> throw ApiBuilderException("Unknown Request Body...")
            }
            // The status code is kept for onFailed in the non-success branch.
            val code = response.code()
            if (response.isSuccessful) {
                // A null body is treated as an error and is reported through the catch block with
                // code -1.
                val body = response.body() ?: throw ApiHandlerException(message = "数据异常")
                val json = JSONObject(body)
                // The result code is carried either in "code" or, for older endpoints, in "type"
                val resultCode = when {
                    // "code" wins when both keys exist. A value such as "200" becomes 200, while a
                    // non-numeric value throws and is reported as -1.
                    json.has("code") -> json.optString("code").toInt()
                    json.has("type") -> json.optString("type").toInt()
                    else -> throw ApiHandlerException(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    // Hands the parsed result to the success and failure callbacks
                    handlerApiResponseInline(resultCode, body, json)
                }
            } else {
                // For an HTTP error such as 404, onFailed receives that status code and the
                // response message.
                onFailed?.let { block ->
                    withContext(Dispatchers.Main) { block(code, response.message()) }
                }
            }
        } catch (e: Throwable) {
            // Every error raised above ends up here, including ApiBuilderException for an unknown
            // method or request type.
            LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            // -1 marks a thrown error as distinct from an HTTP status, and a null message is
            // replaced by a fixed text.
            onFailed?.let { block ->
                withContext(Dispatchers.Main) { block(-1, e.message ?: "未知错误") }
            }
            // When the error is rethrown, onFinish below is skipped.
            if (isThrowException) {
                throw e
            }
        }
        // Reached after a success, an HTTP failure, or a swallowed error.
        onFinish?.let { block -> withContext(Dispatchers.Main) { block() } }
    }
}

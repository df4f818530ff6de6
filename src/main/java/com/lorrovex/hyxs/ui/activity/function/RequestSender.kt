/*
 * Sends one API request described by a BaseApiRequest and reports the outcome through the
 * RequestCallbacks that the caller's block sets up. The request subtype and its method decide
 * which service call is made. A successful body is parsed as a JSON object, and its "code" field,
 * or else its "type" field, picks the callback. Every callback runs on Dispatchers.Main, while the
 * network call stays on the caller's context. Any throwable, including one raised inside a
 * callback, is logged and passed to onError; onFinally then runs unless isSilent rethrows it.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

class RequestSender {

    /**
     * The block is applied to a fresh RequestCallbacks on each call. The args are spread into the
     * request's setValue before anything is read from it, so function and parameters reflect them.
     */
    suspend fun send(
        block: RequestCallbacks.() -> Unit,
        baseApiRequest: BaseApiRequest,
        vararg args: Any?,
        service: ApiService,
    ) {
        val callbacks = RequestCallbacks().apply(block)

        try {
            // onStart is awaited on the main thread, so it completes before the request is built
            // or sent.
            callbacks.onStart?.let {
                withContext(Dispatchers.Main) { it() }
            }

            // GET sends parameters as a query. POST and PUT send build() output when
            // isAssemblyParameters is set, or the raw parameters otherwise, and PUT adds
            // buildFile() as multipart parts. Any other method or request type throws, and the
            // catch below reports it.
            val responseSc = when(baseApiRequest) {
                is ApiRequest -> {
                    baseApiRequest.setValue(*args)
                    when(baseApiRequest.requestMethod) {
                        RequestMethod.GET -> {
                            service.getByQuery(baseApiRequest.function, baseApiRequest.parameters)
                        }
                        RequestMethod.POST -> {
                            val requestBody = if(baseApiRequest.isAssemblyParameters)
                                baseApiRequest.build()
                            else
                                baseApiRequest.parameters
                            service.postJson(baseApiRequest.function, requestBody)
                        }
                        RequestMethod.PUT -> {
                            val requestBody = if(baseApiRequest.isAssemblyParameters)
                                baseApiRequest.build()
                            else
                                baseApiRequest.parameters
                            service.uploadMultipart(baseApiRequest.function, requestBody, baseApiRequest.buildFile())
                        }
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    @Suppress("UNCHECKED_CAST")
                    val requestBody = baseApiRequest.setValue(*args).build() as Map<String, Any>
                    // This branch calls ApiServices.getApiService() instead of the service
                    // argument.
                    ApiServices.getApiService().postFormStreaming(baseApiRequest.function, requestBody)
                }
                else -> throw ParamLengthException("Unknown Request Body...")
            }

            val responseCode = responseSc.code()
            if(responseSc.isSuccessful()) {
                // A successful HTTP response with no body becomes an ApiException2, which reaches
                // onError through the catch.
                val responseBody = responseSc.body() ?: throw ApiException2(message = "数据异常")
                val responseJC = with(responseBody) {
                    JSONObject(this)
                }

                val responseType: Int
                // "code" takes precedence over "type". A non-numeric value makes toInt throw, and
                // that is reported through onError with code -1.
                if(responseJC.has("code")) {
                    responseType = responseJC.optString("code").toInt()
                }
                else {
                    if(responseJC.has("type"))
                        responseType = responseJC.optString("type").toInt()
                    else
                        throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    // For example, {"code":"1","message":"ok"} gives responseType 1 and calls
                    // onSuccess("ok", rawBody). Code 0 passes a parsed ApiResponse to onParams.
                    when(responseType) {
                        0 -> {
                            val responseClass: KClass<*> = ApiResponse::class
                            @Suppress("UNCHECKED_CAST")
                            callbacks.onParams?.invoke(
                                when(responseClass){
                                    String::class -> {
                                        responseBody as ApiResponse<MutableList<CodeBS>>
                                    }
                                    JsonResponse::class -> {
                                        val jsonResponse = JsonResponse(responseJC.optJSONArray("data") ?: JSONArray())
                                        jsonResponse.setType(responseType)
                                        jsonResponse.setCode(responseType)
                                        jsonResponse.setMessage(responseJC.optString("message"))
                                        jsonResponse as ApiResponse<MutableList<CodeBS>>
                                    }
                                    JSONObject::class -> responseJC as ApiResponse<MutableList<CodeBS>>
                                    else -> ApiServices.getGson().fromJson<ApiResponse<MutableList<CodeBS>>?>(
                                        responseBody,
                                        object : TypeToken<ApiResponse<MutableList<CodeBS>>>() {}.type
                                    ) ?: throw ApiException2(-1, "解析数据异常")
                                }
                            )
                        }

                        1 -> {
                            callbacks.onSuccess?.invoke(responseJC.optString("message") ?: "数据异常", responseBody)
                        }

                        // Code 12 only calls AppHelper.logout(true), and no callback receives this
                        // response.
                        12 -> {
                            AppHelper.logout(true)
                        }

                        else -> {
                            // For any other code, onError gets the response's own code rather than
                            // -1.
                            callbacks.onError?.invoke(responseType, responseJC.optString("message") ?: "数据异常")
                        }
                    }
                }
            }
            else {
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        // An HTTP 503 yields the server message with 503 appended. A 404 yields
                        // the error body text, or the network message with 404 if there is no
                        // error body. In every case the code passed to onError is -1.
                        it(-1, if(responseCode in 500..599) {
                            "服务器异常: $responseCode"
                        }else
                            responseSc.errorBody()?.string() ?:"网络异常：$responseCode"
                        )
                    }
                }
            }
        }catch (th: Throwable) {
            AppLog.error("Api request throwable: [${th.javaClass.simpleName}]${th.message}")
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    it(-1, th.message ?: "未知错误")
                }
            }
            // When isSilent is true, the throwable propagates after onError, so onFinally below is
            // skipped.
            if(callbacks.isSilent)
                throw th
        }

        // Reached after any outcome that was not rethrown, and it also runs on the main thread.
        callbacks.onFinally?.let {
            withContext(Dispatchers.Main) { it() }
        }
    }

}

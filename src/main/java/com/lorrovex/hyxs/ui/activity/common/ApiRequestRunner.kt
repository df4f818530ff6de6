/*
 * Runs one API call inside a coroutine and routes its outcome to callbacks that the caller
 * registers through a RequestCallbacks builder. The request object decides the endpoint: an
 * ApiRequest picks GET, POST or multipart PUT on the given service, while an ApiRequestForOutdated
 * posts form data through a separate shared service. On a 2xx response the body is parsed as JSON,
 * and its numeric "code" or "type" field selects which callback runs. Every callback runs on the
 * main dispatcher; the network call itself stays on the caller's context.
 */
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
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class ApiRequestRunner {

    suspend inline fun <reified T : Any> run(
        apiRequest: BaseApiRequest,
        vararg values: Any?,
        configure: RequestCallbacks.() -> Unit,
        apiService: ApiService
    ) {
        // The vararg values arrive as an array and go straight to the overload below, so both
        // entry points share one code path.
        run<T>(configure, apiRequest, values, apiService)
    }

    suspend inline fun <reified T : Any> run(
        configure: RequestCallbacks.() -> Unit,
        apiRequest: BaseApiRequest,
        values: Array<out Any?>,
        apiService: ApiService
    ) {
        // Callbacks are built fresh for each call. Any of them may stay null, and that stage is
        // then skipped.
        val cbs = RequestCallbacks()
        // 设置请求回调
        cbs.configure()
        try {
            // On start
            cbs.onStart?.also {
                withContext(Dispatchers.Main) { it() }
            }
            val response2 = when (apiRequest) {
                is ApiRequest -> {
                    // Values are set before the method is chosen, because function and parameters
                    // are read right after.
                    apiRequest.setValue(*values)
                    // 请求方式
                    when (apiRequest.requestMethod) {
                        RequestMethod.GET -> apiService.getByQuery(
                            apiRequest.function, apiRequest.parameters
                        )

                        // When isAssemblyParameters is set, the built object is sent instead of
                        // the raw parameters map. The multipart PUT below makes the same choice.
                        RequestMethod.POST -> apiService.postJson(
                            apiRequest.function,
                            if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters
                        )

                        RequestMethod.PUT -> apiService.uploadMultipart(
                            apiRequest.function,
                            if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters,
                            apiRequest.buildFile()
                        )

                        else -> throw ParamLengthException("Unknown Request Method...")
                    }

                }

                is ApiRequestForOutdated -> {
                    val params = apiRequest.setValue(*values).build() as Map<String, Any?>
                    ApiServices.outdatedApiService.postFormStreaming(apiRequest.function, params)
                }

                else -> {
                    throw ParamLengthException("Unknown Request Body...")
                }
            }

            // 请求完成
            if (response2.isSuccessful) {
                // A null body on a 2xx response becomes an exception, so it reaches onError
                // through the catch block.
                val jsonStr = response2.body() ?: throw ApiException2(0, "数据异常")
                val jsonObj = JSONObject(jsonStr)
                // "code" takes priority over "type" when both are present. A non-numeric value
                // makes toInt throw, and the catch block reports that as an error.
                val type = when {
                    jsonObj.has("code") -> jsonObj.optString("code").toInt()
                    jsonObj.has("type") -> jsonObj.optString("type").toInt()
                    else -> throw ApiException2(0, "数据异常")
                }

                withContext(Dispatchers.Main) {
                    when (type) {
                        0 -> {
                            // Without an onParams callback, the body is never converted into T.
                            val res = cbs.onParams ?: return@withContext
                            // Matching on T::class needs the reified type, which is why both
                            // overloads are inline. String gets the raw body and JSONObject the
                            // parsed object. JsonResponse wraps the "data" array, or an empty
                            // array if it is missing. Any other type goes through Gson.
                            val data = when (T::class) {
                                String::class -> {
                                    jsonStr
                                }

                                JsonResponse::class -> {
                                    JsonResponse(
                                        jsonObj.optJSONArray("data") ?: JSONArray()
                                    ).also { obj ->
                                        obj.type = type
                                        obj.code = type
                                        obj.message = jsonObj.optString("message")
                                    }
                                }

                                JSONObject::class -> {
                                    jsonObj
                                }

                                else -> {
                                    val t = object : TypeToken<T>() {}.d()
                                    ApiServices.gson.k<T?>(jsonStr, t)
                                        ?: throw ApiException2(-1, "解析数据异常")
                                }
                            }
                            res(data as T)
                        }

                        1 -> {
                            cbs.onSuccess?.invoke(
                                jsonObj.optString("message") ?: "数据异常", jsonStr
                            )
                        }

                        // Code 12 triggers a logout and calls none of the callbacks.
                        12 -> {
                            AppHelper.logout(true)
                        }

                        else -> {
                            cbs.onError?.invoke(
                                type, jsonObj.optString("message") ?: "数据异常"
                            )
                        }
                    }
                }
            } else {
                // Non-2xx statuses reach onError with code -1. A 503 yields "服务器异常: 503"; a 404
                // yields the error body text or, if there is none, "网络异常：404".
                cbs.onError?.also {
                    withContext(Dispatchers.Main) {
                        it(
                            -1, when (response2.code()) {
                                in 500..599 -> "服务器异常: ${response2.code()}"
                                else -> response2.errorBody()?.string() ?: "网络异常：${response2.code()}"
                            }
                        )
                    }
                }
            }

        } catch (e: Throwable) {
            // Any failure, including a parse error, is logged and then passed to onError with code
            // -1.
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            cbs.onError?.also {
                withContext(Dispatchers.Main) {
                    it(-1, e.message ?: "未知错误")
                }
            }
            // With isSilent set, the exception is rethrown after onError, so onFinally does not
            // run for that call.
            if (cbs.isSilent) {
                throw e
            }

        }
        // Runs after normal completion, and after a caught error when isSilent is false.
        cbs.onFinally?.also {
            withContext(Dispatchers.Main) {
                it()
            }
        }
    }
}

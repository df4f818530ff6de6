/*
 * Sends an API request from a BaseActivity inside a coroutine and reports the outcome through
 * RequestCallbacks handlers, each run on the main dispatcher. The request's class picks the
 * service call: an ApiRequest by its request method, an ApiRequestForOutdated always through the
 * shared service. A successful HTTP body is parsed as JSON, and its code (or type) field chooses
 * logout, typed data delivery, success or error. HTTP failures and thrown errors reach onError
 * with -1. onStart runs first and onFinally last, unless the throwable is rethrown.
 */
package com.lorrovex.hyxs.ui.activity.function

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

@Throws(Throwable::class)
suspend inline fun <reified T : Any> BaseActivity.apiRequestCoroutine(
    request: BaseApiRequest,
    vararg args: Any?,
    apiService: ApiService = ApiServices.apiService,
    noinline block: RequestCallbacks.() -> Unit
) {

    // Handlers are gathered by running the caller's block on a fresh RequestCallbacks; unset
    // handlers are null and simply skipped.
    val callback = RequestCallbacks().apply(block)

    try {
        //开始请求
        callback.onStart?.let { withContext(Dispatchers.Main) { it() } }

        //执行请求
        val response = when (request) {
            is ApiRequest -> apiService.run {
                // The args are written into the request before its body or query is read, so their
                // order must match what setValue expects.
                request.setValue(*args)
                when (request.requestMethod) {
                    // With isAssemblyParameters the body comes from build(); otherwise the raw
                    // parameters are sent as is.
                    RequestMethod.POST -> postJson(
                        url = request.function,
                        body = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )
                    // PUT is sent as a multipart upload carrying the files from buildFile()
                    // alongside the body.
                    RequestMethod.PUT -> uploadMultipart(
                        url = request.function,
                        body = if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        files = request.buildFile()
                    )
                    RequestMethod.GET -> getByQuery(request.function, request.parameters)
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            // Outdated requests always go through the shared service, not the passed one
            is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                request.function,
                request.setValue(*args).build() as Map<String, @JvmSuppressWildcards Any>
            )
            else -> throw ParamLengthException("Unknown Request Body...")
        }

        // The HTTP status is kept for the failure branch; the JSON code declared inside shadows
        // it.
        val code = response.code()
        if (response.isSuccessful) {
            val responseBody = response.body()
                ?: throw ApiException2(message = "数据异常")
            val responseJson = JSONObject(responseBody)
            val code = when {
                // The field is read as a string and then converted with toInt, so a non-numeric
                // value throws and ends in the catch block.
                responseJson.has("code") -> responseJson.optString("code").toInt()
                responseJson.has("type") -> responseJson.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }

            withContext(Dispatchers.Main) {
                when (code) {
                    // Code 12 calls logout and invokes none of the result handlers; only onFinally
                    // still runs.
                    12 -> AppHelper.logout(true)
                    0 -> {
                        @Suppress("UNCHECKED_CAST")
                        callback.onParams?.invoke(
                            when (T::class) {
                                JSONObject::class -> {
                                    responseJson as T
                                }
                                JsonResponse::class -> {
                                    // A missing data array becomes an empty JSONArray, and the
                                    // same number is stored as both type and code.
                                    JsonResponse(
                                        responseJson.optJSONArray("data") ?: JSONArray()
                                    ).apply {
                                        this.type = code
                                        this.code = code
                                        this.message = responseJson.optString("message")
                                    } as T
                                }
                                String::class -> responseBody as T
                                else -> ApiServices.gson.fromJson<T>(responseBody, object : TypeToken<T>() {}.type)
                                    ?: throw ApiException2(-1, "解析数据异常")
                            }
                        )
                    }
                    1 -> callback.onSuccess?.invoke(responseJson.optString("message") ?: "数据异常", responseBody)
                    else -> callback.onError?.invoke(code, responseJson.optString("message") ?: "数据异常")
                }
            }
        } else {
            callback.onError?.run {
                withContext(Dispatchers.Main) {
                    // A 5xx status such as 503 gives "服务器异常: 503"; any other status uses the error
                    // body text when present.
                    this@run(
                        -1, if (code in 500..599) {
                            "服务器异常: " + code
                        } else {
                            response.errorBody()?.string() ?: "网络异常：$code"
                        }
                    )
                }
            }
        }
    } catch (throwable: Throwable) {
        AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")

        callback.onError?.run {
            withContext(Dispatchers.Main) {
                this@run(-1, throwable.message ?: "未知错误")
            }
        }

        // A silent request rethrows after onError has already run, which skips onFinally and
        // leaves the error to the caller.
        if (callback.isSilent) {
            throw throwable
        }
    }

    //请求完成
    callback.onFinally?.let { withContext(Dispatchers.Main) { it() } }
}

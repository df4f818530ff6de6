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
import retrofit2.Response
import kotlin.reflect.KClass

/**
 * Runs one API call and reports the outcome through the callbacks, switching to the main
 * dispatcher for each one. When isSilent is set, any failure is rethrown after onError, and
 * onFinally is then skipped.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ApiRequestCoroutine(
    callbacks: RequestCallbacks.() -> Unit,
    it: BaseApiRequest,
    params: Array<out Any?>,
    service: ApiService = ApiServices.apiService
) {
    // 设置回调
    val requestCallbacks = RequestCallbacks()
        .apply(callbacks)
    try {
        requestCallbacks.onStart?.run { withContext(Dispatchers.Main) { invoke() } }

        val call: Response<String> = when (it) {
            is ApiRequest<*> -> {
                // The parameters are filled in before requestMethod and parameters are read.
                it.setValue(*params)
                it.let { request: ApiRequest<*> ->
                        when (request.requestMethod) {
                            RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                            RequestMethod.POST -> service.postJson(
                                request.function,
                                when (request.isAssemblyParameters()) {
                                    true -> request.build()
                                    else -> request.parameters
                                },
                            )
                            RequestMethod.PUT -> service.uploadMultipart(
                                request.function,
                                when (request.isAssemblyParameters()) {
                                    true -> request.build()
                                    else -> request.parameters
                                },
                                request.buildFile()
                            )
                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }
            }
            is ApiRequestForOutdated ->
                (it.setValue(*params).build() as Map<String, Any?>).let { request: Map<String, Any?> ->
                    ApiServices.apiService.postFormStreaming(it.function, request)
                }
            else -> throw ParamLengthException("Unknown Request Body...")
        }

        val code: Int = call.code()  // http请求码
        if (!call.isSuccessful) {   // 响应失败
            requestCallbacks.onError?.run {
                // Statuses 500 to 599 get a fixed server-error message. For example, a 404 uses
                // the error body text, or the network-error text when there is no body.
                val message: String = if (code in (500..599))
                // 对应HTTP的状态码区间在500-599之间，是服务器的错误
                    "服务器异常: $code"
                else call.errorBody()?.toString() ?: ("网络异常：$code")
                withContext(Dispatchers.Main) {
                    invoke(-1, message)
                }
            }
        } else {
            val s = call.body() ?: throw ApiException2(message = "数据异常")
            val obj = JSONObject(s)
            val statusCode = when {
                // The status is read from "code", or from "type" when "code" is missing. A
                // non-numeric value throws NumberFormatException, which the catch below reports as
                // an error with code -1.
                obj.has("code") -> obj.optString("code").toInt()
                obj.has("type") -> obj.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                when (statusCode) {
                    // Code 0 falls through to the payload dispatch below only when onParams is
                    // set; without it the block returns early.
                    0 -> requestCallbacks.onParams ?: return@withContext
                    1 -> {
                        requestCallbacks.onMessage?.invoke(obj.optString("message") ?: "数据异常", s)
                        return@withContext
                    }
                    // Code 12 triggers a logout, and no error or message callback is invoked.
                    12 -> return@withContext AppHelper.logout(true)
                    else -> {
                        requestCallbacks.onError?.invoke(statusCode, obj.optString("message") ?: "数据异常")
                        return@withContext
                    }
                }
                requestCallbacks.onParams?.invoke(
                    when (String::class as KClass<*>) {
                        JsonResponse::class -> JsonResponse(obj.optJSONArray("data") ?: JSONArray()).apply {
                            setType(statusCode)
                            setCode(statusCode)
                            setMessage(obj.optString("message"))
                        }
                        JSONObject::class -> obj
                        String::class -> s
                        else -> ApiServices.gson.fromJson(
                            s, object : TypeToken<String>() {}.type
                        ) ?: throw ApiException2(-1, message = "解析数据异常")
                    } as String
                )
            }
        }
    } catch (throwable: Throwable) {
        AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        requestCallbacks.onError?.run {
            withContext(Dispatchers.Main) {
                invoke(-1, throwable.message ?: "未知错误")
            }
        }
        // Rethrowing after onError means a silent caller both gets the callback and sees the
        // exception.
        if (requestCallbacks.isSilent) throw throwable
    }
    // This runs only when nothing was rethrown, including after a handled failure.
    requestCallbacks.onFinally?.run { withContext(Dispatchers.Main) { invoke() } }
}

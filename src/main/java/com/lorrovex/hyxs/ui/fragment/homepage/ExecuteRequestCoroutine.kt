/*
 * Runs one API request as a suspend extension on ApiService and reports the outcome through
 * RequestCallbacks built from a DSL block. The request's concrete type and method pick the service
 * call. A numeric status read from the JSON body picks the callback, and every callback runs on
 * Dispatchers.Main.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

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

suspend fun ApiService.executeRequest(
    builder: RequestCallbacks<Any?>.() -> Unit,
    request: BaseApiRequest,
    args: Array<out Any?>
){
    val apiService = this
    // Applying builder to a fresh RequestCallbacks lets callers set only the hooks they need, and
    // hooks left null are skipped by the ?. calls below.
    val callback = RequestCallbacks<Any?>().apply(builder)
    try{
        callback.onStart?.let {
            withContext(Dispatchers.Main){
                it()
            }
        }
        val response = when(request){
            is ApiRequest -> {
                // setValue must fill the parameters before requestMethod and parameters are read
                // below.
                request.setValue(*args)
                when(request.requestMethod){
                    RequestMethod.GET -> apiService.getByQuery(request.function,request.parameters)
                    RequestMethod.POST -> apiService.postJson(
                        request.function,
                        if(request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )
                    RequestMethod.PUT -> apiService.uploadMultipart(
                        request.function,
                        if(request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        request.buildFile()
                    )
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // Outdated requests go through the shared service, not the receiver
                ApiServices.apiService.postFormStreaming(request.function,
                    request.setValue(*args).build() as Map<String, @JvmSuppressWildcards Any>
                )
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }
        val responseCode = response.code()
        if (response.isSuccessful()) {
            val responseBody : String = response.body()?:throw ApiException2(message = "数据异常")
            val responseData = JSONObject(responseBody)
            // The status comes from "code", or else from "type"; a non-numeric value makes toInt
            // throw into the catch, which gives onError(-1, ...). For example,
            // {"type":"3","message":"x"} with no "code" ends in onError(3, "x").
            val couldParent : Int
            when {
                responseData.has("code") -> {
                    couldParent = responseData.optString("code").toInt()
                }
                responseData.has("type") -> {
                    couldParent = responseData.optString("type").toInt()
                }
                else -> throw ApiException2(message = "数据异常")
            }
            val data = responseData
            withContext(Dispatchers.Main) {
                val dataError = "数据异常"
                when (couldParent) {
                    // Status 0 hands the body to onParams, converted by parse to the type that
                    // callback declares; statuses other than 0, 1 and 12 reach onError with the
                    // status as its code.
                    0 -> callback.onParams?.invoke(parse(data,responseBody,couldParent))
                    /**
                     * 执行成功
                     */
                    1 -> callback.onSuccess?.invoke(
                        data.optString("message")?:dataError,
                        responseBody
                    )
                    /**
                     * 需要登录
                     */
                    12 -> AppHelper.logout(true)
                    else -> callback.onError?.invoke(couldParent,data.optString("message")?:dataError)
                }
            }
        } else {
            callback.onError?.let {
                withContext(Dispatchers.Main) {
                    // A 503 reports a fixed server message ending in 503; any other failing code,
                    // such as 404, passes the error body text, or a network message with the code
                    // when there is no error body.
                    when (responseCode) {
                        in 500..599 -> it.invoke(-1, "服务器异常: $responseCode")
                        else -> it.invoke(-1, response.errorBody()?.string() ?: "网络异常：$responseCode")
                    }
                }
            }
        }
    }catch (throwable : Throwable){
        // The try also covers the callbacks, so an exception thrown in onStart, onSuccess or
        // onParams also ends here and reaches onError.
        AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        callback.onError?.let {
            withContext(Dispatchers.Main) {
                it(-1, throwable.message?:"未知错误")
            }
        }
        // With isSilent set, the throwable is rethrown after onError, so onFinally below does not
        // run.
        if(callback.isSilent)
            throw throwable
    }
    callback.onFinally?.let {
        withContext(Dispatchers.Main) {
            it()
        }
    }
}

private inline fun <reified T : Any> parse(
    data: JSONObject, responseBody:String, resultCode: Int
): T {
    // T is reified, so the class inferred at the call site picks the branch: String gives the raw
    // body, JSONObject gives the parsed object, and any other type goes through Gson, where a null
    // result throws ApiException2.
    val type = T::class
    return when(type){
        String::class -> {
            responseBody as T
        }
        JsonResponse::class -> {
            // A missing or non-array "data" field gives an empty JSONArray, and type and code both
            // carry the resolved status.
            JsonResponse(
                data.optJSONArray("data")?:JSONArray()
            ).apply {
                this.type = resultCode
                this.code = resultCode
                this.message = data.optString("message")
            } as T
        }
        JSONObject::class -> {
            data as T
        }
        else -> ApiServices.gson
            .fromJson<T?>(responseBody, object : TypeToken<T>() {}.type)
            ?: throw ApiException2(-1, "解析数据异常")
    }
}

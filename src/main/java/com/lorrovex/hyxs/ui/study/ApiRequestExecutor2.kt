/*
 * Runs one API request as a suspend function and reports the result through a RequestCallbacks set
 * built by the caller's configure block. An ApiRequest picks its call on the given ApiService by
 * its request method. An ApiRequestForOutdated always posts a form through ApiServices.apiService.
 * The JSON body's code or type field chooses onParams, onSuccess, logout or onError. Every
 * callback is switched onto the main dispatcher, in the order onStart, at most one outcome
 * callback, then onFinally.
 */
package com.lorrovex.hyxs.ui.study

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
import com.lorrovex.hyxs.databean.ApiStudyComments
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * configure is applied to a fresh RequestCallbacks, so a callback the caller never set is simply
 * skipped.
 */
internal suspend fun ApiRequestExecutor2(
    configure: RequestCallbacks<Any?>.() -> Unit,
    request:BaseApiRequest,
    args: Array<Any>,
    apiService: ApiService,
){

    val callbacks = RequestCallbacks<Any?>().apply(configure)

    try {
        callbacks.onStart?.let { onStart ->
            withContext(Dispatchers.Main) { onStart() }
        }

        val response = when(request){
            is ApiRequest -> {
                // Fills the request from args before its function and parameters are read below.
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET -> {
                        apiService.getByQuery(request.function, request.parameters)
                    }
                    RequestMethod.POST -> {
                        // When isAssemblyParameters is set, the body comes from build() instead of
                        // the raw parameters. PUT does the same and adds the files from
                        // buildFile() as a multipart upload.
                        apiService.postJson(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
                    }
                    RequestMethod.PUT -> {
                        apiService.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                    }
                    else -> {
                        // The exception reaches the catch block and is reported as onError(-1,
                        // message).
                        throw ParamLengthException("Unknown Request Method...")
                    }
                }
            }
            is ApiRequestForOutdated -> {
                // Outdated requests go through their own service instead of the given one
                ApiServices.apiService.postFormStreaming(
                    request.function,
                    request.setValue(*args).build() as Map<String, Any>
                )
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }

        if (response.isSuccessful) {
            // A successful HTTP response with a null body is still treated as a failure and ends
            // in onError through the catch block.
            val responseBody: String = (response.body() ?:  throw ApiException2(message = "数据异常"))

            val json = JSONObject(responseBody)

            // code takes precedence over type. A non-numeric value makes toInt throw, which also
            // ends in onError with -1.
            val type: Int = when {
                json.has("code") -> {
                    json.optString("code").toInt()
                }
                json.has("type") -> {
                    json.optString("type").toInt()
                }
                else -> throw ApiException2(message = "数据异常")
            }
            // 0 passes parsed data to onParams, and 1 passes the message and raw body to
            // onSuccess. 12 logs the user out without calling onError, and any other value, such
            // as 3, calls onError(3, message).
            when(type){
                0 ->{
                    withContext(Dispatchers.Main){
                        // Convert the body into the type the callback expects
                        callbacks.onParams?.invoke(
                            when(ApiResponse::class){
                                String::class -> {
                                    responseBody as ApiResponse<ApiStudyComments>
                                }

                                JsonResponse::class -> {
                                    // A missing data array becomes an empty JSONArray, and the
                                    // numeric result is copied into both type and code.
                                    JsonResponse(json.optJSONArray("data")?: JSONArray()).apply {
                                        this.type = type
                                        this.code = type
                                        this.message = json.optString("message")
                                    } as ApiResponse<ApiStudyComments>
                                }

                                JSONObject::class -> {
                                    json as ApiResponse<ApiStudyComments>
                                }

                                else -> {
                                    // A null Gson result becomes an ApiException2, which the catch
                                    // block reports with -1.
                                    ApiServices.gson.fromJson(responseBody, StudyCommentsTypeToken().type) ?: throw ApiException2(-1, "解析数据异常")
                                }
                            }
                        )
                    }
                }

                1 ->{
                    withContext(Dispatchers.Main) {
                        callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", responseBody)
                    }
                }

                12 ->{
                    withContext(Dispatchers.Main) {
                        AppHelper.logout(true)
                    }
                }

                else ->{
                    withContext(Dispatchers.Main) {
                        callbacks.onError?.invoke(type, json.optString("message") ?: "数据异常")
                    }
                }
            }
        } else {
            val code = response.code()

            withContext(Dispatchers.Main) {
                // For example, HTTP 503 gives "服务器异常: 503". HTTP 404 gives the error body text, or
                // "网络异常：404" when there is none.
                val errString = when {
                    code in 500..599 -> {
                        "服务器异常: $code"
                    }
                    else -> {
                        response.errorBody()?.string() ?: ("网络异常：${response.code()}")
                    }
                }
                callbacks.onError?.invoke(-1, errString)
            }
        }
    } catch (e: Throwable) {
        // This also catches exceptions thrown by the callbacks themselves.
        AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        withContext(Dispatchers.Main) {
            callbacks.onError?.invoke(-1, e.message ?: "未知错误")
        }
        // With isSilent set, the error is rethrown after onError, so onFinally does not run.
        if (callbacks.isSilent) throw e
    }
    callbacks.onFinally?.let {
        withContext(Dispatchers.Main) { it() }
    }
}

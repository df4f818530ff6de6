package com.lorrovex.hyxs.ui.activity.common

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
import org.json.JSONObject

/**
 * Callbacks are configured by block before anything is sent.
 */
suspend fun BasePagerActivity.requestCoroutine(
    request: BaseApiRequest,
    apiService: ApiService,
    vararg args: Any,
    block: RequestCallbacks.() -> Unit
){

    val requestCallbacks: RequestCallbacks = RequestCallbacks().apply(block)

    try {

        requestCallbacks.run {

            // Callbacks run on the main dispatcher, while the request itself stays on the caller's
            // context.
            onStart?.also {
                withContext(Dispatchers.Main){
                    it.invoke()
                }
            }

            val result = when(request){
                is ApiRequest -> {
                    // Arguments are bound before the method check because function and parameters
                    // are read from the request afterwards.
                    request.setValue(*args)
                    when(request.requestMethod){
                        RequestMethod.GET -> apiService.getByQuery(
                            request.function, request.parameters)
                        RequestMethod.POST -> apiService.postJson(
                            request.function,
                            if (request.isAssemblyParameters)request.build() else request.parameters)
                        RequestMethod.PUT -> apiService.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build() else request.parameters,
                            request.buildFile())
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                    request.function, request.setValue(*args).build()
                )
                else -> throw ParamLengthException("Unknown Request Body...")
            }
            result.run {
                val code = code()
                if (isSuccessful){
                    // A successful response with a null body is reported through the catch block
                    // as an ApiException2, so onError still fires.
                    val data: String = body() ?: throw ApiException2(message = "数据异常")
                    val jsonObject = JSONObject(data)
                    // "code" takes precedence over "type"
                    val type: Int = when{
                        // A non-numeric "code" or "type" makes toInt throw NumberFormatException,
                        // which the catch below reports like any other failure.
                        jsonObject.has("code")-> jsonObject.optString("code").toInt()
                        jsonObject.has("type")-> jsonObject.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main){
                        ResultDispatch(requestCallbacks, type, jsonObject, data)
                    }
                }else{
                    // Non-2xx responses never reach the catch block; without an onError callback
                    // they are dropped silently.
                    requestCallbacks.onError?.also {
                        withContext(Dispatchers.Main){
                            ServerError(it, code, this@run)
                        }
                    }
                }
            }

        }

    }catch (throwable: Throwable){
        AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        requestCallbacks.onError?.also {
            withContext(Dispatchers.Main){
                ThrowableError(it, throwable)
            }
        }
        // When isSilent is set the throwable is rethrown after onError has run, so onFinally below
        // is skipped for that request.
        if (requestCallbacks.isSilent) throw throwable
    }

    // Runs after success, an HTTP error or a swallowed throwable, but not when the throwable was
    // rethrown above.
    requestCallbacks.onFinally?.also {
        withContext(Dispatchers.Main){
            Finally(it)
        }
    }

}

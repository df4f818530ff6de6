/*
 * Performs one API request inside a coroutine and reports its outcome to an ApiCallHandler built
 * by handlerInit. The request is chosen by the kind of api and its requestMethod. The numeric
 * result code is read from the JSON body, and the outcome goes to deliverLiveListResponse,
 * deliverLiveListFailure or deliverLiveListError. Handler work runs inside
 * withContext(Dispatchers.Main), while the network call runs in the caller's context.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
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

internal suspend fun getLiveListApiRequest(handlerInit: (ApiCallHandler<Any>.() -> Unit), api: BaseApiRequest, value: Array<out Any?>, apiService: ApiService) {
    val apiCall = ApiCallHandler<Any>().also {
        handlerInit(it)
    }

    try {
        apiCall.onStart?.let {
            withContext(Dispatchers.Main) {
                it()
            }
        }
        // setValue must come before build or parameters so the given values are sent; an
        // unsupported method or api type throws and is handled by the catch below.
        val response = if (api is ApiRequest) {
            api.setValue(*value)
            when (api.requestMethod) {
                RequestMethod.POST -> apiService.post(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters)
                RequestMethod.PUT -> apiService.put(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters, api.buildFile())
                else -> throw ApiBuilderException("Unknown Request Method...")
            }
        } else if (api is ApiRequestForOutdated) {
            ApiExtension.apiServiceForOutdated.outdated(api.function, api.setValue(*value).build())
        } else {
            throw ApiBuilderException("Unknown Request Body...")
        }

        val code = response.code()
        if (response.isSuccessful) {
            // A successful status with no body is reported as a failure through the catch path.
            val body = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val jsonObject = JSONObject(body)
            // The result code comes from "code", or from "type" on older endpoints
            val responseCode = if (jsonObject.has("code")) {
                // toInt throws on non-numeric text, and the catch below reports that through
                // onFailed; for {"type":"3"} the code becomes 3.
                jsonObject.optString("code").toInt()
            } else if (jsonObject.has("type")) {
                jsonObject.optString("type").toInt()
            } else throw ApiHandlerException(message = "数据异常")

            withContext(Dispatchers.Main) {
                deliverLiveListResponse(responseCode,  apiCall, body, jsonObject)
            }
        } else {
            apiCall.onFailed?.let {
                withContext(Dispatchers.Main) {
                    deliverLiveListFailure(it, code, response)
                }
            }
        }

    } catch (e: Throwable) {
        LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        apiCall.onFailed?.let {
            withContext(Dispatchers.Main) {
                deliverLiveListError(it, e)
            }
        }
        // Rethrowing here leaves the function before onFinish runs.
        if (apiCall.isThrowException) throw e
    }

    // Runs after a success, an HTTP failure or an exception that was not rethrown.
    apiCall.onFinish?.let {
        withContext(Dispatchers.Main) {
            it()
        }
    }
}

/*
 * Sends one API request through the given service and routes the outcome into an ApiCallHandler
 * that the caller sets up. The handler is built first, then onStart runs on the main thread, the
 * request is dispatched by its type and method, and the numeric code in the JSON body picks the
 * success handling. HTTP failures and thrown errors both go to onFailed. onFinish runs afterwards
 * unless the error is rethrown.
 */
package com.lorrovex.hyxs.ui.dialog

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

suspend fun <T> withdrawApiRequest(
    handlerInit: (ApiCallHandler<T>).() -> Unit,
    api: BaseApiRequest,
    vararg value: Any?,
    service: ApiService
) {
    val handler = ApiCallHandler<T>()
    // Applies the caller's setup before any callback is checked, so the null checks below see the
    // configured callbacks.
    handlerInit.invoke(handler)

    try {
        //开始回调
        handler.onStart?.let {
            withContext(Dispatchers.Main) { it() }
        }

        //发起请求
        val response = when (api) {
            is ApiRequest -> {
                // The value arguments go to setValue before the body is built, so both build and
                // parameters see them.
                api.setValue(*value)

                when (api.requestMethod) {

                    //Post请求
                    RequestMethod.POST -> {
                        // isAssemblyParameters chooses between the body assembled by build and the
                        // raw parameters.
                        service.post(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters)
                    }

                    //Put请求
                    RequestMethod.PUT -> {
                        service.put(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters, api.buildFile())
                    }

                    //未知类型
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> {
                ApiExtension.apiServiceForOutdated.outdated(api.function, api.setValue(*value).build())
            }

            else -> throw ApiBuilderException("Unknown Request Body...")
        }

        //获取状态码
        val code = response.code()

        if (response.isSuccessful) {
            val data = response.body()

            if (data != null) {

                //成功转换
                val json = JSONObject(data)
                val cod = when {
                    // The status is read from "code", falling back to "type". A non-numeric value
                    // makes toInt throw NumberFormatException, which the catch below routes to
                    // onFailed.
                    json.has("code") -> json.optString("code").toInt()
                    json.has("type") -> json.optString("type").toInt()
                    else -> throw ApiHandlerException(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    handleSuccess(cod, handler, data, json)
                }
            } else {
                //数据为空
                throw ApiHandlerException(message = "数据异常")
            }
        } else {

            //请求失败
            handler.onFailed?.let {
                // Non-successful responses reach handleFailure only when onFailed is set.
                // Otherwise they end here without any callback.
                withContext(Dispatchers.Main) {
                    handleFailure(it, code, response)
                }
            }
        }
    } catch (t: Throwable) {
        //请求异常
        LogHelper.error("Api request throwable: [${t::class.java.simpleName}]${t.message}")

        handler.onFailed?.let {
            withContext(Dispatchers.Main) {
                handleException(it, t)
            }
        }

        // When isThrowException is set, the error propagates to the caller and onFinish is
        // skipped.
        if (handler.isThrowException) {
            throw t
        }
    }

    //结束回调
    handler.onFinish?.let { withContext(Dispatchers.Main) { it() } }
}

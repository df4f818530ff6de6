/*
 * Sends one delete request and reports the result through the callbacks set on an ApiCallHandler.
 * The configure block fills the handler first. Then onStart, the network call, parsing of the
 * reply and onFinish run in order, and each callback is switched to the main dispatcher.
 * ApiRequest goes through the service's post or put, and ApiRequestForOutdated goes through the
 * outdated service. Any throwable is logged and passed to onFailed with code -1, and it is
 * rethrown only when isThrowException is set.
 */
package com.lorrovex.hyxs.ui.fragment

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

@Suppress("UNCHECKED_CAST")
private suspend fun dynamicDeleteApiRequest(
    configure: ApiCallHandler<JSONObject>.() -> Unit,
    api: BaseApiRequest,
    value: Array<out Any?>,
    service: ApiService
) {
    // The handler starts empty, and callbacks that configure leaves unset are skipped through safe
    // calls.
    val config = ApiCallHandler<JSONObject>()
    config.configure()

    try {
        with(config) {
            onStart?.let { withContext(Dispatchers.Main) { it() } }
            val response = when (api) {
                is ApiRequest -> {
                    api.setValue(*value)
                    // Only POST and PUT are handled; any other method throws ApiBuilderException,
                    // which the catch block reports as a failure.
                    when (api.requestMethod) {
                        RequestMethod.POST -> service.post(
                            api.function,
                            if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                        )
                        RequestMethod.PUT -> service.put(
                            api.function,
                            if (api.isAssemblyParameters) api.build<Any>() else api.parameters,
                            api.buildFile()
                        )
                        else -> throw ApiBuilderException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    val body = api.setValue(*value).build() as Map<String, Any>
                    ApiExtension.apiServiceForOutdated.outdated(
                        api.function,
                        body
                    )
                }
                else -> throw ApiBuilderException("Unknown Request Body...")
            }
            val status = response.code()
            if (response.isSuccessful) {
                // 获取返回的数据
                val json = response.body() ?: throw ApiHandlerException(message = "数据异常")
                val jsonObject = JSONObject(json)
                // The status comes from code, or from type when code is missing, and is parsed
                // from text; "200" gives 200, while a non-numeric value throws
                // NumberFormatException and reaches the catch.
                val type = when {
                    jsonObject.has("code") -> jsonObject.optString("code").toInt()
                    jsonObject.has("type") -> jsonObject.optString("type").toInt()
                    else -> throw ApiHandlerException(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    when (type) {
                        // Only these five codes call onSuccess; 10001 and every other code go to
                        // onFailed with the msg field.
                        100, 200, 40000, 40001, 40002 -> onSuccess?.invoke(jsonObject)
                        10001 -> onFailed?.invoke(10001, jsonObject.optString("msg"))
                        else -> onFailed?.invoke(type, jsonObject.optString("msg"))
                    }
                }
            } else {
                onFailed?.let { failed ->
                    withContext(Dispatchers.Main) {
                        // An HTTP error becomes code -1; a 503 gives the server-error text with
                        // the status, and a 404 gives the error body, or a network message with
                        // the code if there is no body.
                        val msg = with(status) {
                            if (this in 500..599) "服务器异常: $this"
                            else response.errorBody()?.string() ?: "网络异常：${response.code()}"
                        }
                        failed(-1, msg)
                    }
                }
            }
        }
    } catch (throwable: Throwable) {
        // This also catches exceptions thrown by the onStart, onSuccess and onFailed callbacks
        // inside the try.
        LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        config.onFailed?.let { failed ->
            withContext(Dispatchers.Main) {
                val msg = throwable.message ?: "未知错误"
                failed(-1, msg)
            }
        }
        // When the throwable is rethrown here, onFinish below is never called.
        if (config.isThrowException) throw throwable
    }

    // This is reached after a success, an HTTP failure, or a throwable that was not rethrown.
    config.onFinish?.let { withContext(Dispatchers.Main) { it() } }
}

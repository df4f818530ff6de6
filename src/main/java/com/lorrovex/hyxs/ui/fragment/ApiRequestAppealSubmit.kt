/*
 * Runs one appeal-submission request as a suspend call. The caller's block first configures an
 * ApiCallHandler. The request then goes through the service that matches its type, and the reply's
 * result code is read from JSON. The handler's callbacks run on Dispatchers.Main in a fixed order:
 * onStart first, then success or failure handling, then onFinish.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiExtension.handlerApiResponseFailed
import com.lorrovex.hyxs.api.ApiExtension.handlerApiResponseInline
import com.lorrovex.hyxs.api.ApiExtension.handlerThrowable
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.StudentPunishmentAppeal
import com.lorrovex.hyxs.helper.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

suspend fun apiRequestAppealSubmit(
    block: ApiCallHandler<ApiResponse<StudentPunishmentAppeal>>.() -> Unit,
    api: BaseApiRequest,
    value: Array<out Any>,
    service: ApiService
) = ApiCallHandler<ApiResponse<StudentPunishmentAppeal>>().apply(block).run {
    try {
        // The null-safe call skips onStart when the block set none.
        onStart?.let {
            withContext(Dispatchers.Main) {
                it()
            }
        }

        val response = when (api) {
            is ApiRequest -> {
                // The values are set on the request before its parameters are built from it.
                api.setValue(*value)
                when (api.requestMethod) {
                    RequestMethod.POST -> service.post(
                        api.function,
                        if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                    )

                    // PUT also sends the part from buildFile. Any method other than POST or PUT
                    // throws, and the catch below handles it.
                    RequestMethod.PUT -> service.put(
                        api.function,
                        if (api.isAssemblyParameters) api.build<Any>() else api.parameters,
                        api.buildFile()
                    )

                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> ApiExtension.apiServiceForOutdated.outdated(
                api.function,
                api.setValue(*value).build() as MutableMap<String, Any>
            )

            else -> throw ApiBuilderException("Unknown Request Body...")
        }

        val code: Int = response.code()
        if (response.isSuccessful) {
            // A successful HTTP status with an empty body is treated as an error and goes to the
            // catch.
            val body = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val jsonObject = JSONObject(body)
            // The result code is carried either in "code" or, for older endpoints, in "type"
            val responseCode = if (jsonObject.has("code")) {
                // For example, {"code":"200"} gives 200 and {"type":1} gives 1. Text that is not a
                // number makes toInt throw into the catch.
                jsonObject.optString("code").toInt()
            } else if (jsonObject.has("type")) {
                jsonObject.optString("type").toInt()
            } else throw ApiHandlerException(message = "数据异常")

            withContext(Dispatchers.Main) {
                handlerApiResponseInline(responseCode, body, jsonObject)
            }
        } else {
            // For a non-2xx status the failure path runs only when onFailed is set.
            onFailed?.run {
                withContext(Dispatchers.Main) {
                    handlerApiResponseFailed(code, response)
                }
            }
        }
    } catch (e: Throwable) {
        LogHelper.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
        onFailed?.run {
            withContext(Dispatchers.Main) {
                handlerThrowable(e)
            }
        }

        // When isThrowException is set, the error reaches the caller after onFailed has run, and
        // onFinish below is skipped.
        if (isThrowException) throw e
    }

    onFinish?.run {
        withContext(Dispatchers.Main) {
            invoke()
        }
    }
}

/*
 * Runs one API call inside a coroutine and reports the outcome through an ApiCallHandler set up by
 * the caller's block. onStart runs first, then the request is sent by the kind of api object, and
 * the body is parsed as JSON for a numeric status. onSuccess or onFailed follows, and onFinish
 * runs last. Each callback is switched onto the main dispatcher, so callers may touch views inside
 * them.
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

/**
 * Vip的网络请求，获取vipEndTime
 */
private suspend fun <T> vipApiRequest(
    block: ApiCallHandler<T>.() -> Unit,
    api: BaseApiRequest,
    value: Array<out Any>,
    service: ApiService
) =
    ApiCallHandler<T>().also(block).run {
        try {
            this.onStart?.let {
                withContext(Dispatchers.Main) { it() }
            }

            // A plain ApiRequest uses the given service. An ApiRequestForOutdated uses
            // ApiExtension.apiServiceForOutdated and ignores the service argument.
            val response = when (api) {
                is ApiRequest -> {
                    api.setValue(*value)
                    when (api.requestMethod) {
                        RequestMethod.POST ->
                            service.post(
                                api.function,
                                if (api.isAssemblyParameters()) api.build() else api.parameters
                            )
                        RequestMethod.PUT ->
                            service.put(
                                api.function,
                                if (api.isAssemblyParameters()) api.build() else api.parameters,
                                api.buildFile()
                            )
                        else ->
                            throw ApiBuilderException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    ApiExtension.apiServiceForOutdated.outdated(
                        api.function,
                        api.setValue(*value).build()
                    )
                }
                else -> throw ApiBuilderException("Unknown Request Body...")
            }
            val code = response.code()
            if (response.isSuccessful) {
                // A successful HTTP status with a null body still counts as a failure and goes to
                // the catch block.
                val body = response.body() ?: throw ApiHandlerException(message = "数据异常")

                val jsonObject = JSONObject(body)
                // "code" takes priority over "type". A value that is not an integer, such as "ok",
                // makes parseInt throw. That failure is reported as onFailed with code 0.
                val type = if (jsonObject.has("code")) {
                    Integer.parseInt(jsonObject.optString("code"))
                } else if (jsonObject.has("type")) {
                    Integer.parseInt(jsonObject.optString("type"))
                } else {
                    throw ApiHandlerException(message = "数据异常")
                }

                withContext(Dispatchers.Main) {
                    // An exception thrown inside onSuccess is also caught below, so onFailed can
                    // run after onSuccess.
                    onSuccess(type, body, jsonObject)}
            } else {
                this.onFailed?.let {
                    // Non-2xx responses pass the real HTTP status and message instead of 0.
                    withContext(Dispatchers.Main) { it(code, response.message()) }
                }
            }
        } catch (e: Throwable) {
            LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            this.onFailed?.let { withContext(Dispatchers.Main) { it(0, e.message.orEmpty()) } }
            // When rethrowing, onFinish is skipped, because the throw leaves the block before it.
            if (this.isThrowException)
                throw e
        }
        // It is reached after success, after an HTTP failure and after a swallowed exception.
        this.onFinish?.let { withContext(Dispatchers.Main) { it() } }
    }

package com.lorrovex.hyxs.api

import com.lorrovex.hyxs.helper.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Runs the whole request on the IO dispatcher; callbacks inside hop back to Main. Always uses
 * HttpConfig.apiService for ApiRequest bodies.
 */
suspend inline fun <reified T> apiRequest(
    api: BaseApiRequest,
    vararg value: Any?,
    crossinline handler: ApiCallHandler<T>.() -> Unit
) = withContext(Dispatchers.IO) {
    ApiExtension.apiRequest(handler, api, value, HttpConfig.apiService)
}

object ApiExtension {

    val apiServiceForOutdated by lazy {
        HttpConfig.createService<ApiService>(HttpConfig.hostForOutdated)
    }

    suspend inline fun <reified T> apiRequest(
        configure: ApiCallHandler<T>.() -> Unit,
        api: BaseApiRequest,
        value: Array<out Any?>,
        service: ApiService
    ) {
        // The handler is built and configured before the try, so a throwing configure block
        // escapes without onFailed or onFinish.
        val build = ApiCallHandler<T>()
        configure(build)

        try {
            // onStart runs on Main before any network call; an exception here is caught below like
            // a request failure.
            build.onStart?.let {
                withContext(Main) {
                    it.invoke()
                }
            }

            val response: Response<String>

            if (api is ApiRequest) {
                // Parameters must be set before build() or getParameters() reads them, so this
                // precedes the when.
                api.setValue(*value)
                response = when (api.requestMethod) {
                    RequestMethod.POST -> service.post(
                        api.getFunction(),
                        if (api.isAssemblyParameters) api.build() else api.getParameters()
                    )

                    RequestMethod.PUT -> service.put(
                        api.getFunction(),
                        if (api.isAssemblyParameters) api.build() else api.getParameters(),
                        api.buildFile()
                    )

                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            } else if (api is ApiRequestForOutdated) {
                // Outdated requests ignore the passed service and always go through the lazily
                // created host for outdated APIs.
                response = apiServiceForOutdated.outdated(
                    api.getFunction(),
                    api.setValue(*value).build<Map<String, Any>>()
                )
            } else {
                throw ApiBuilderException("Unknown Request Body...")
            }

            val code = response.code()

            // Only 2xx responses are parsed; others reach onFailed with the HTTP status and no
            // throwable.
            if (response.isSuccessful) {
                // A 2xx with a null body counts as a failure and goes to the catch block.
                val response = response.body() ?: throw ApiHandlerException(error = "数据异常")
                val json = JSONObject(response)
                // "code" wins over "type" when both exist; a non-numeric value throws
                // NumberFormatException, handled as a failure.
                when {
                    json.has("code") -> {
                        val code = json.optString("code").toInt()
                        withContext(Main) {
                            build.handlerApiResponseInline(code, response, json)
                        }
                    }
                    json.has("type") -> {
                        val code = json.optString("type").toInt()
                        withContext(Main) {
                            build.handlerApiResponseInline(code, response, json)
                        }
                    }
                    else -> {
                        throw ApiHandlerException(error = "数据异常")
                    }
                }
            } else {
                build.onFailed?.let {
                    withContext(Main) {
                        it.handlerApiResponseFailed(code, response)
                    }
                }
            }
        } catch (e: Throwable) {
            // Every failure path, including handler exceptions thrown on Main, is logged and
            // passed to onFailed.
            LogHelper.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
            build.onFailed?.let {
                withContext(Main) {
                    it.handlerThrowable(e)
                }
            }
            // When rethrown, onFinish is skipped; otherwise onFinish runs after both success and
            // failure.
            if (build.isThrowException)
                throw e
        }

        build.onFinish?.let {
            withContext(Main) {
                it.invoke()
            }
        }
    }

}

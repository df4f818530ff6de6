/*
 * Sends API calls through Retrofit and routes each result to the callbacks of an ApiCallHandler.
 * The caller configures a handler in a lambda. apiRequest then runs onStart, picks the ApiService
 * call from the request's type and method, and reads a status from the JSON "code" or "type"
 * field. On the Main dispatcher it hands the body to onSuccess, onLoadEnd or onFailed. HTTP errors
 * and thrown exceptions both reach onFailed with code -1, and onFinish runs last unless
 * isThrowException rethrows first.
 */
package com.lorrovex.hyxs.api

import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.helper.LogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response


/**
 * Runs the whole request on the IO dispatcher; callbacks inside hop back to Main. Always uses
 * ApiExtension.apiService for ApiRequest bodies.
 */
suspend inline fun <reified T> apiRequest(
    api: BaseApiRequest,
    vararg value: Any?,
    crossinline handler: ApiCallHandler<T>.() -> Unit
) = withContext(Dispatchers.IO) {
    // The vararg array is passed as is and spread again into setValue; because of withContext,
    // every callback hop has finished before this function returns.
    ApiExtension.apiRequest(handler, api, value, ApiExtension.apiService)
}

object ApiExtension {

        /**
         * 上线API入口
         */
        val apiService: ApiService by lazy {
            // Built on first access and reused after that.
            ApiClient.createApiService("https://restfulapi.school-api.example/", ApiService::class.java)
        }

        /**
         * 调试API入口
         */
        val apiServiceLocalDebug: ApiService by lazy {
            // Both branches yield apiService, so this entry resolves to the same instance in debug
            // and release builds.
            if (AppUtils.isAppDebug()) {
                apiService
            } else {
                apiService
            }
        }

        /**
         * 旧版-上线API入口
         */
        val apiServiceForOutdated: ApiService by lazy {
            // Only the ApiRequestForOutdated branch of apiRequest sends through this service.
            ApiClient.createApiService("https://api.school-api.example/", ApiService::class.java)
        }

        //GSON，统一处理
        val API_EXT_GSON: Gson by lazy {
            // For the primitive double type only, a whole value is written as a long, so 3.0
            // becomes 3 while 3.5 stays 3.5; NaN fails the equality test and stays a double. With
            // HTML escaping off, characters such as < and = are written literally.
            GsonBuilder()
                .registerTypeAdapter(
                    Double::class.javaPrimitiveType,
                    JsonSerializer<Double> { d, type, context ->
                        if (d == d.toLong().toDouble()) JsonPrimitive(d.toLong()) else JsonPrimitive(d)
                    })
                .disableHtmlEscaping()
                .create()
        }


        /**
         * 统一处理Api返回，解析出正常的数据
         * @param response Response<String>
         */
        suspend inline fun <reified T : Any?> handlerApiResponse(apiCall: ApiCallHandler<T>, response: Response<String>) {
            // The HTTP status is read before branching so the failure path can report it.
            val statusCode = response.code()
            if (response.isSuccessful) { //2xx response code
                //String类型的数据
                val responseBody = response.body()
                    ?: //未知错误
                    throw ApiHandlerException(message = "数据异常")

                // A body that is not a JSON object makes JSONObject throw, and this function does
                // not catch it.
                val summary = JSONObject(responseBody)//获取的data只是一个大概说明(描述),真实的数据交给用户处理
                // "code" wins over "type". The value is read as a string and parsed, so "0" and 0
                // both give 0, while a non-numeric value throws NumberFormatException.
                val type: Int = if (summary.has("code")) {
                    val code = summary.optString("code")
                    code.toInt()
                } else if (summary.has("type")) {
                    val code = summary.optString("type")
                    code.toInt()
                } else {
                    throw ApiHandlerException(message = "数据异常")
                }

                //切换主线程
                withContext(Dispatchers.Main) {
                    apiCall.handlerApiResponseInline(type, responseBody, summary)
                }
            } else { //failed http request, but service available
                // With no onFailed set, a non-2xx response ends here with no callback.
                apiCall.onFailed?.apply {
                    withContext(Dispatchers.Main) {
                        this@apply.handlerApiResponseFailed(statusCode, response)
                    }
                }
                return
            }
        }
        /**
         * ex: Request Failed, Timeout, No Network
         */
        suspend fun <T> handlerThrowable(apiCall: ApiCallHandler<T>, ex: Throwable) {
            // Logs the exception class and message before any callback, even when no onFailed is
            // set.
            LogHelper.error("Api request throwable: [${ex::class.java.simpleName}]${ex.message}")
            apiCall.onFailed?.apply {
                withContext(Dispatchers.Main) {
                    this@apply.handlerThrowable(ex)
                }
            }
        }

        /**
         * Declared on the onFailed function type so that callback can be invoked directly with the
         * formatted message.
         */
        fun ((Int, String) -> Unit).handlerApiResponseFailed(statusCode: Int, response: Response<*>) {
            // 5xx codes get a server message; otherwise the error body's text is
            // used, so the "网络异常" fallback applies only when errorBody() is null.
            val msg = if (statusCode in 500..599) "服务器异常: $statusCode" else response.errorBody()?.string() ?: "网络异常：${response.code()}"
            // Reports -1 rather than the HTTP status, so 503 reaches the callback as -1 with
            // "服务器异常: 503".
            this.invoke(-1, msg)
        }

        fun ((Int, String) -> Unit).handlerThrowable(ex: Throwable) {
            // A throwable with no message is reported as "未知错误".
            this.invoke(-1, ex.message ?: "未知错误")
        }

        /**
         * Hands a parsed answer to the callbacks by its status [code] (on the caller's thread).
         */
        inline fun <reified T : Any?> ApiCallHandler<T>.handlerApiResponseInline(code: Int, body: String, json: JSONObject) {
            // The status picks the callback: 0 goes to onSuccess, 1 goes to onLoadEnd with the
            // message and raw body, and any other value, such as 401, goes to onFailed(401,
            // message).
            when (code) {
                0 -> { //请求成功
                    onSuccess?.let {
                        // Dispatch uses the reified class: String gets the raw body,
                        // JsonResponse wraps only the "data" array, JSONObject gets the
                        // parsed json, and anything else goes through Gson.
                        val result = when (T::class) {
                            String::class -> body
                            JsonResponse::class -> json.run {
                                // A missing or non-array "data" becomes an empty JSONArray, so
                                // JsonResponse always receives an array; type and code are both
                                // the status, which is 0 on this branch.
                                val array = this.optJSONArray("data") ?: JSONArray()
                                return@run JsonResponse(array).apply {
                                    this.type = code
                                    this.code = code
                                    this.message = json.optString("message")
                                }
                            }
                            JSONObject::class -> json
                            else -> {
                                // The anonymous TypeToken with reified T keeps the full generic
                                // type, such as a List of a class. A null result throws
                                // ApiHandlerException, which apiRequest catches and passes to
                                // onFailed.
                                API_EXT_GSON.fromJson<T>(body, object : TypeToken<T>(){}.type) ?: throw ApiHandlerException(-1, "解析数据异常")
                            }
                        } as T
                        it(result)
                    }
                }
                1 -> { //请求结束，没有数据
                    onLoadEnd?.let {
                        // A reply without "message" passes an empty string, because optString
                        // returns one for absent keys.
                        it(json.optString("message") ?: "数据异常", body)
                    }
                }
                else -> { //请求错误或未知错误
                    onFailed?.let {
                        it(code, json.optString("message") ?: "数据异常")
                    }
                }
            }
        }

    /**
     * Starts the request below on this scope's IO dispatcher, with [value] as the request's values
     * and [apiService] as the service (the form reached through
     * `import com.lorrovex.hyxs.api.ApiExtension.apiRequest`).
     */
    inline fun <reified T> CoroutineScope.apiRequest(
        api: BaseApiRequest,
        vararg value: Any?,
        noinline handler: ApiCallHandler<T>.() -> Unit
    ): Job = launch(Dispatchers.IO) { apiRequest(handler, api, value, apiService) }

    /**
     * The configure lambda runs on the calling IO thread before any callback, and build holds the
     * callbacks that every later step reads.
     */
    suspend inline fun <reified T> apiRequest(
        configure: ApiCallHandler<T>.() -> Unit,
        api: BaseApiRequest,
        value: Array<out Any?>,
        service: ApiService
    ) {
        val build = ApiCallHandler<T>()
        configure(build)

        try {
            build.onStart?.let {
                // Switches to Main for onStart, and the request does not start until onStart
                // returns.
                withContext(Main) {
                    it.invoke()
                }
            }

            val response: Response<String>

            if (api is ApiRequest) {
                // setValue must run before parameters or build are read, because those reflect the
                // supplied values.
                api.setValue(*value)
                // GET sends parameters as the query. POST and PUT send build<Any>() when
                // isAssemblyParameters is set, or otherwise the raw parameters, and PUT also
                // attaches buildFile().
                response = when (api.requestMethod) {
                    RequestMethod.GET -> service.getByQuery(api.function, api.parameters)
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
            } else if (api is ApiRequestForOutdated) {
                // Outdated requests go to apiServiceForOutdated whatever service was passed in,
                // and their values are built into a map.
                response = apiServiceForOutdated.outdated(
                    api.function,
                    api.setValue(*value).build<Map<String, Any>>()
                )
            } else {
                throw ApiBuilderException("Unknown Request Body...")
            }

            // The HTTP status is kept before `response` is shadowed by the body string below.
            val code = response.code()

            if (response.isSuccessful) {
                val response = response.body() ?: throw ApiHandlerException(message = "数据异常")
                val json = JSONObject(response)
                // Same code-before-type rule as handlerApiResponse; a parse failure here throws
                // into the catch block.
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
                        throw ApiHandlerException(message = "数据异常")
                    }
                }
            } else {
                // For a non-2xx response, the status decides the message: server message for 5xx,
                // error body otherwise.
                build.onFailed?.let {
                    withContext(Main) {
                        it.handlerApiResponseFailed(code, response)
                    }
                }
            }
        } catch (e: Throwable) {
            // Catches any failure from building, sending, parsing, or a callback that threw on
            // Main.
            LogHelper.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
            build.onFailed?.let {
                withContext(Main) {
                    it.handlerThrowable(e)
                }
            }
            // Rethrowing skips onFinish below, so callers who enable it must clean up in their own
            // catch.
            if (build.isThrowException)
                throw e
        }

        // Reached after success, after an HTTP failure, or after a swallowed exception, so it
        // pairs with onStart in those cases.
        build.onFinish?.let {
            withContext(Main) {
                it.invoke()
            }
        }
    }
}

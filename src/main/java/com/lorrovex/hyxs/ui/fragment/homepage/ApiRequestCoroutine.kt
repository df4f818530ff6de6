/*
 * Sends one API request from a suspend function and reports the outcome through a RequestCallbacks
 * object that the caller configures before anything is sent. The entry points here (top-level
 * functions, a reified generic one and a class with run) all follow one path. onStart runs first.
 * The request is then built from its BaseApiRequest subtype and requestMethod, and the HTTP status
 * is checked. The JSON result code is read from "code" or "type", and the response is dispatched
 * on that code. HTTP failures and any thrown error reach onError with code -1, and onFinally runs
 * last unless the error is rethrown. Every callback runs inside withContext(Dispatchers.Main), so
 * callbacks may touch the UI.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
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
import com.lorrovex.hyxs.databean.LiveListData
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import com.lorrovex.hyxs.api.ApiException
import kotlinx.coroutines.CoroutineScope

/**
 * configure is a plain function that fills a fresh RequestCallbacks. args is spread into the
 * request's setValue before the call is made.
 */
suspend fun ApiRequestCoroutine(configure: (RequestCallbacks) -> Unit,
                                 request: BaseApiRequest,
                                 args: Array<Any?>,
                                 apiService: ApiService) {
    // The callbacks are filled before the try block, so onStart set by configure fires before the
    // network call and onError is available for every failure below.
    val callbacks = RequestCallbacks()
    configure(callbacks)

    try {
        // onStart is optional. When present it runs on the main dispatcher, and the coroutine
        // waits for it before the request goes out.
        callbacks.onStart?.let { onStart ->
            withContext(Dispatchers.Main) {
                onStart.invoke()
            }
        }

        // The request subtype picks the transport. ApiRequest goes through apiService by HTTP
        // method, ApiRequestForOutdated is posted as a form through the shared outdated service,
        // and any other subtype throws into the catch block.
        val response = when (request) {
            is ApiRequest -> {
                // setValue must run before parameters, build or buildFile are read, because they
                // use the values it stores.
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                    // With isAssemblyParameters set, the JSON body is whatever build returns;
                    // otherwise the raw parameters are posted.
                    RequestMethod.POST -> apiService.postJson(request.function,
                                                               if (request.isAssemblyParameters) request.build<Any>()
                                                               else request.parameters)

                    // PUT sends the same parameter choice as POST, plus the files from buildFile,
                    // as a multipart upload.
                    RequestMethod.PUT -> apiService.uploadMultipart(
                            request.function, if (request.isAssemblyParameters) request.build<Any>()
                    else request.parameters,
                                                                     request.buildFile())

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // The value from setValue is built into the string map that postFormStreaming
                // sends as form fields.
                ApiServices.outdatedApiService.postFormStreaming(request.function,
                                             request.setValue(*args).build() as
                                                 MutableMap<String, String?>)
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }

        // The status is read before the branch because the failure path needs it for its message.
        val code = response.code()
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx status with no body counts as an error and is reported through the catch block
            // with code -1.
            body ?: throw ApiException2(message = "数据异常")
            //成功代码处理
            val json = JSONObject(body)
            //根据后端返回字段code解析
            val returnCode = when {
                // optString followed by toInt throws on a non-numeric value, and that also ends in
                // onError(-1, ...). Example: {"type":"12"} with no "code" key gives 12.
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }
            // Dispatch runs on the main dispatcher. An exception thrown inside a callback leaves
            // withContext and is caught below, so onError can follow a callback that already ran.
            withContext(Dispatchers.Main) {
                when (returnCode) {
                    // Code 0 hands parsed data to onParams. Code 1 calls onSuccess with the
                    // message and the raw body, 12 logs out through AppHelper, and any other code
                    // goes to onError with that code and the server message.
                    0 -> callbacks.onParams?.let { onParams ->
                        val params = when {
                            // The payload shape is chosen by comparing class literals.
                            // JsonResponse wraps the "data" array (empty when absent) together
                            // with the result code and message, String passes the raw body,
                            // JSONObject passes the parsed object, and otherwise Gson parses the
                            // body into ApiResponse<LiveListData>, with a null result turned into
                            // ApiException2(-1, ...).
                            ApiResponse::class == JsonResponse::class ->
                                JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                                    type = returnCode
                                    this.code = returnCode
                                    message = json.optString("message")
                                }

                            ApiResponse::class == String::class -> body
                            ApiResponse::class == JSONObject::class -> json
                            else -> ApiServices.gson.fromJson<ApiResponse<LiveListData>>(
                                    body,
                                    object : TypeToken<ApiResponse<LiveListData>>() {}.type
                            ) ?: throw ApiException2(-1, "解析数据异常")
                        }
                        onParams.invoke(params)
                    }
                    1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                    // logout is called with true, and no other callback fires for this code except
                    // onFinally.
                    12 -> AppHelper.logout(true)
                    else -> callbacks.onError?.invoke(returnCode, json.optString("message") ?: "数据异常")
                }
            }

        } else {
            // For non-2xx responses the reported code is always -1. Statuses 500..599 get a
            // server-error text with the status; any other status uses the error body text, or a
            // network-error text with the status when there is no error body. Example: 503 gives
            // "服务器异常: 503", and 404 with no error body gives "网络异常：404".
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) {  // 关键：强制回调发生在主线程
                    val (errorCode, message) = when (code) {
                        in 500..599 -> -1 to "服务器异常: $code"
                        else -> -1 to (response.errorBody()?.string() ?: "网络异常：${response.code()}")
                    }
                    onError.invoke(errorCode, message)
                }
            }
        }
    } catch (e: Throwable) {
        // Every failure in the try block is logged with its class name and message before onError
        // is called. This includes an unknown request type, bad JSON and exceptions thrown by
        // callbacks.
        AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        callbacks.onError?.let { onError ->
            withContext(Dispatchers.Main) {
                // Thrown errors always report -1, with the exception message, or a fallback text
                // when the exception has none.
                onError.invoke(-1, e.message ?: "未知错误")
            }
        }
        // When isSilent is true the throwable is rethrown, which also skips onFinally. Otherwise
        // it is swallowed here.
        if (callbacks.isSilent) throw e
    }

    // onFinally runs on the main dispatcher after a dispatched response, an HTTP failure or a
    // swallowed error.
    callbacks.onFinally?.let { onFinally ->
            withContext(Dispatchers.Main) {
                onFinally.invoke()
            }
    }
}

/**
 * Sends [request] filled with [values] and reports the result through the callbacks built by [setup].
 * All callbacks run on the main dispatcher.
 */
suspend inline fun <reified T : Any> apiRequestCoroutine(
        noinline setup: RequestCallbacks<T>.() -> Unit,
        request: BaseApiRequest,
        values: Array<out Any?>,
        api: ApiService) {

    // The callbacks are typed by T, so onParams receives the value parsed for the reified type.
    val callbacks = RequestCallbacks<T>().apply(setup)

    try {
        // Start.
        callbacks.onStart?.also {
            withContext(Dispatchers.Main) { it.invoke() }
        }

        // Request
        val response = when (request) {
            is ApiRequest -> {
                // setValue fills the request before any parameter, build or file is read.
                request.setValue(*values)
                when (request.requestMethod) {
                    RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                    RequestMethod.POST -> api.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                    RequestMethod.PUT -> api.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> ApiServices.outdatedService.postFormStreaming(request.function, request.setValue(*values).build() as Map<String, Any>)
            else -> throw ParamLengthException("Unknown Request Body...")
        }

        val code = response.code()
        if (response.isSuccessful) {
            // A missing body on a 2xx status throws, so the catch block reports it as onError(-1,
            // ...).
            val data = response.body() ?: throw ApiException2(message = "数据异常")

            val json = JSONObject(data)
            // The result code comes from "code" when present, otherwise from "type". A body with
            // neither key throws.
            val typeValue = when {
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }
            when (typeValue) {
                0 -> {  // Type 0: the data is parsed into T and handed to onParams.
                    withContext(Dispatchers.Main) {
                        callbacks.onParams?.also {
                            // T decides the payload. String gives the raw body, JsonResponse wraps
                            // the "data" array with the result code and message, JSONObject gives
                            // the parsed object, and any other T is parsed by Gson. Example: with
                            // T = JSONObject, onParams gets the same object built from the body.
                            val result: T =
                                when {
                                    T::class == String::class -> data as T
                                    T::class == JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                                        type = typeValue
                                        this.code = typeValue
                                        message = json.optString("message")
                                    } as T
                                    T::class == JSONObject::class -> json as T
                                    // TypeToken
                                    else -> {
                                        // The anonymous TypeToken keeps T's full generic type
                                        // because T is reified in this inline function. A null
                                        // result from Gson becomes ApiException2(-1, ...).
                                        ApiServices.gson.fromJson<T>(data, object : TypeToken<T>() {}.type) ?: throw ApiException2(-1, "解析数据异常")
                                    }
                                }

                            it.invoke(result)
                        }
                    }
                }
                // Both codes share one switch to the main dispatcher. The inner when then picks
                // onSuccess for 1 or logout for 12.
                1, 12 -> {  // Type 1: success message. Type 12: log out.
                    withContext(Dispatchers.Main) {
                        when (typeValue) {
                            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", data)
                            12 -> AppHelper.logout(true)
                        }
                    }
                }
                else -> {
                    // Any other result code goes to onError with that code and the message field.
                    withContext(Dispatchers.Main) { callbacks.onError?.also { it(typeValue, json.optString("message") ?: "数据异常") } }
                }
            }
        } else {
            // The error message is built before the switch to main, so the error body is read on
            // the calling dispatcher.
            callbacks.onError?.also {
                val message = when(code) {
                    in 500..599 -> "服务器异常: $code"
                    else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
                }
                // HTTP failures always report -1, whatever the status.
                withContext(Dispatchers.Main) { it.invoke(-1, message) }
            }
        }
    } catch (throwable: Throwable) {
        // All failures are logged before onError, including an unknown request type and exceptions
        // from callbacks.
        AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        callbacks.onError?.also {
            withContext(Dispatchers.Main) { it.invoke(-1, throwable.message ?: "未知错误") }
        }

        // When isSilent is true the throwable is rethrown, and the onFinally call below never
        // runs.
        if (callbacks.isSilent) throw throwable
    }
    // End.
    callbacks.onFinally?.also {
        // onFinally runs after any path that did not rethrow.
        withContext(Dispatchers.Main) { it.invoke() }
    }
}

/**
 * This private inline form takes the callbacks as a receiver lambda. It leaves main-thread
 * dispatch to responseDispatchCoroutine and errorReportCoroutine, and reads callbacks through
 * their getters.
 */
private suspend inline fun apiRequestCoroutine(
    block: RequestCallbacks.() -> Unit,
    apiRequest: BaseApiRequest,
    params: Array<out Any?>,
    api: ApiService,
) {
    val callbacks = RequestCallbacks().apply(block)
    try {
        // getOnStart may return null, and then nothing runs before the request.
        callbacks.getOnStart()?.let { onStart ->
            withContext(Dispatchers.Main) { onStart.invoke() }
        }
        // The response is declared as Response<String?>, so the body read below is the raw JSON
        // text.
        val response: Response<String?> = when (apiRequest) {
            is ApiRequest -> {
                apiRequest.setValue(*params)
                when (apiRequest.requestMethod) {
                    RequestMethod.POST -> {
                        // build is used only when isAssemblyParameters is set. Otherwise the
                        // stored parameters are posted as they are.
                        val jsonParams = if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters
                        api.postJson(apiRequest.function, jsonParams)
                    }
                    RequestMethod.PUT -> {
                        val normalParams = if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters
                        api.uploadMultipart(apiRequest.function, normalParams, apiRequest.buildFile())
                    }
                    RequestMethod.GET -> api.getByQuery(apiRequest.function, apiRequest.parameters)
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // The unchecked cast of the built map is suppressed, and the map is sent as a form
                // through getApiService.
                @Suppress("UNCHECKED_CAST")
                ApiServices.getApiService.postFormStreaming(
                    apiRequest.function, apiRequest.setValue(*params).build() as Map<String, Any?>
                )
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            // HTTP status 200..299
            val body = response.body()
            // A null body on a 2xx status throws into the catch block, which reports it as
            // onError(-1, ...).
            if (body != null) {
                val bodyJson = JSONObject(body)
                // The key "code" wins over "type". Missing both, or a non-numeric value, ends in
                // the catch block.
                val codeKey = when {
                    bodyJson.has("code") -> {
                        bodyJson.optString("code").toInt()
                    }
                    bodyJson.has("type") -> {
                        bodyJson.optString("type").toInt()
                    }
                    else -> throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    // The result code, callbacks, raw body and parsed JSON go to
                    // responseDispatchCoroutine on the main dispatcher.
                    responseDispatchCoroutine(codeKey, callbacks, body, bodyJson)
                }
            } else {
                throw ApiException2(message = "数据异常")
            }
        } else {
            // HTTP status outside 200..299
            callbacks.getOnError()?.let { onError ->
                withContext(Dispatchers.Main) { errorReportCoroutine(onError, code, response) }
            }
        }
    } catch (t: Throwable) {
        // The log names the throwable's class through its KClass before onError is called.
        AppLog.error("Api request throwable: [${t::class.java.simpleName}]${t.message}")
        callbacks.getOnError()?.let { onError ->
            withContext(Dispatchers.Main) {
                onError.invoke(-1, t.message ?: "未知错误")
            }
        }
        // Rethrowing here skips the onFinally call below.
        if (callbacks.isSilent) {
            throw t
        }
    }
    callbacks.getOnFinally()?.let { onFinally ->
        withContext(Dispatchers.Main) { onFinally.invoke() }
    }
}

/**
 * This class holds the configuration, request, arguments and service. send performs the HTTP call
 * and run drives the callbacks. Each run call builds fresh callbacks and sends the request again.
 */
internal class ApiRequestCoroutine(
    private val configure: RequestCallbacks.() -> Unit,
    private val request: BaseApiRequest,
    private val args: Array<out Any?>,
    private val apiService: ApiService
) {
    /**
     * send is declared as Any, so run casts its result to Response<*>. POST and PUT choose between
     * build and parameters by isAssemblyParameters.
     */
    private suspend fun send(): Any = if (request is ApiRequest) {
        request.setValue(*args)
        when (request.requestMethod) {
            RequestMethod.GET -> {
                apiService.getByQuery(request.function, request.parameters)
            }
            RequestMethod.POST -> {
                if (request.isAssemblyParameters) {
                    apiService.postJson(request.function, request.build())
                } else {
                    apiService.postJson(request.function, request.parameters)
                }
            }
            RequestMethod.PUT -> {
                if (request.isAssemblyParameters) apiService.uploadMultipart(request.function, request.build(), request.buildFile())
                else apiService.uploadMultipart(request.function, request.parameters, request.buildFile())
            }
            else -> throw ParamLengthException("Unknown Request Method...")
        }
    } else if (request is ApiRequestForOutdated) {
        // Outdated requests use postForm on the outdated service with the built map.
        ApiServices.outdatedService.postForm(request.function, request.setValue(*args).build() as MutableMap<String, Any?>)
    } else {
        throw ParamLengthException("Unknown Request Body...")
    }

    /**
     * Every callback call in run is wrapped in a helper object whose run executes inside the main
     * dispatcher switch.
     */
    suspend fun run() {
        val callbacks = RequestCallbacks()
        configure(callbacks)
        try {
            callbacks.onStart?.let { coroutine ->
                withContext(Dispatchers.Main) {
                    coroutine.invoke()
                }
            }
            // The cast assumes every service call returns a retrofit Response. A different type
            // throws into the catch block.
            val result = send() as Response<*>
            val errorCode = result.code()
            if (result.isSuccessful) {
                // The body is cast to String?. A null body throws ApiException, which the catch
                // block reports.
                val responseBody = result.body() as String? ?: throw ApiException(message = "数据异常")
                val jsonObject = JSONObject(responseBody)
                // The result code is read from "code", then from "type"; a body with neither key
                // throws ApiException.
                val code = if (jsonObject.has("code")) jsonObject.optString("code").toInt()
                else if (jsonObject.has("type")) jsonObject.optString("type").toInt() else throw ApiException(message = "数据异常")
                withContext(Dispatchers.Main) {
                    // ResponseDispatcher receives the result code, callbacks, raw body and parsed
                    // JSON.
                    ResponseDispatcher(code, callbacks, responseBody, jsonObject).run()
                }
            } else {
                callbacks.onError?.let { coroutine ->
                    withContext(Dispatchers.Main) {
                        // HttpErrorHandler receives onError, the HTTP status and the whole
                        // response.
                        HttpErrorHandler(coroutine, errorCode, result).run()
                    }
                }
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            callbacks.onError?.let { coroutine ->
                withContext(Dispatchers.Main) {
                    // ThrowableHandler receives onError and the caught throwable.
                    ThrowableHandler(coroutine, e).run()
                }
            }
            // When isSilent is true the throwable is rethrown and onFinally is skipped. The else
            // Unit arm lets the if stand as an expression.
            if (callbacks.isSilent) throw e else Unit
        }
        callbacks.onFinally?.let { coroutine ->
            withContext(Dispatchers.Main) {
                // onFinally runs only when nothing was rethrown.
                SimpleCallbackInvoker(coroutine).run()
            }
        }
    }
}

/**
 * 执行网络请求，并在主线程分发各回调
 */

suspend fun ApiRequestCoroutine(configure: RequestCallbacks.() -> Unit, request: BaseApiRequest, args: Array<out Any>, api: ApiService,) {
    // args is Array<out Any>, so this entry point accepts no null request values.
    val callbacks = RequestCallbacks().apply(configure)
    try {
        // onStart is run through SimpleCallbackInvoker on the main dispatcher before the request
        // goes out.
        callbacks.getOnStart()?.let{withContext(Dispatchers.Main) {
            SimpleCallbackInvoker(it).run()
        }}
        val response: Response<*> = when (request) {
            is ApiRequest -> {
                request.setValue(*args)
                when(request.requestMethod) {
                    RequestMethod.POST -> api.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                    RequestMethod.PUT -> {val params = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        val files = request.buildFile()
                        api.uploadMultipart(request.function, params, files)}
                    RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // Outdated requests are posted here through ApiServices.apiService.
                ApiServices.apiService.postFormStreaming(request.function, request.setValue(*args).build() as Map<String, Any>)
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }

        val errorCode = response.code ()
        if (response.isSuccessful) {
            // The body is cast to String? before parsing, and a null body throws into the catch
            // block.
            @Suppress("UNCHECKED_CAST")
            val responseBody = (response.body() as String?) ?: throw ApiException2(message = "数据异常")
            val jsonResponse = JSONObject(responseBody)
            // 结果码取自 code 字段，没有时取 type 字段
            val calling = when {
                jsonResponse.has("code") ->  jsonResponse.optString("code").toInt()
                jsonResponse.has("type") -> jsonResponse.optString("type").toInt()
                else -> (throw ApiException2(message = "数据异常"))
            }
            withContext(Dispatchers.Main) {
                // ResponseDispatcher gets the result code, callbacks, raw body and parsed JSON.
                ResponseDispatcher(calling, callbacks, responseBody, jsonResponse).run()
            }
        } else callbacks.getOnError()?.let{withContext(Dispatchers.Main) {
            // HttpErrorHandler gets onError, the HTTP status and the response.
            HttpErrorHandler(it, errorCode, response).run()
        }}
    } catch (e: Throwable) {
        AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        callbacks.getOnError()?.let{withContext(Dispatchers.Main) {
            ThrowableHandler(it, e).run()
        }}
        // isSilent is called as a function here, and a true result rethrows, skipping onFinally.
        if (callbacks.isSilent()) throw e
    }
    callbacks.getOnFinally()?.let{withContext(Dispatchers.Main) {
        SimpleCallbackInvoker(it).run()
    }}
}

/**
 * This is an extension on CoroutineScope that takes the request values as a vararg. Because
 * apiService follows the vararg, callers must pass it by name. T is only forwarded to
 * ResponseHandlerCoroutine.
 */
suspend inline fun <reified T : Any> CoroutineScope.ApiRequestCoroutine(
    block: RequestCallbacks.() -> Unit,
    request: BaseApiRequest,
    vararg params: Any?,
    apiService: ApiService
) {
    val callbacks = RequestCallbacks().apply(block)

    try {
        callbacks.onStart?.let { onStart ->
            withContext(Dispatchers.Main) {
                onStart()
            }
        }

        val response = when (request) {
            is ApiRequest -> {
                // The vararg arrives as an array and is spread again into setValue.
                request.setValue(*params)
                when (request.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                    RequestMethod.POST -> {
                        val body = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        apiService.postJson(request.function, body)
                    }
                    RequestMethod.PUT -> {
                        val body = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        val file = request.buildFile()
                        apiService.uploadMultipart(request.function, body, file)
                    }
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> {
                // Outdated requests always go through the shared outdated service
                val outdatedService = ApiServices.outdatedService
                // The built value is cast to a map and sent as form fields through
                // postFormStreaming.
                val params2 = request.setValue(*params).build() as Map<String, Any?>
                outdatedService.postFormStreaming(request.function, params2)
            }

            else -> throw ParamLengthException("Unknown Request Body...")
        }



        // The status is kept for the error path below.
        val responseCode = response.code()

        if (response.isSuccessful) {

            // A 2xx response with no body throws, and the catch block reports it as onError(-1,
            // ...).
            val data = response.body() ?: throw ApiException2(message = "数据异常")

            val jsonObject = JSONObject(data)

            val type = when {

                // Example: {"code":"1"} gives 1 even when a "type" key is also present.
                jsonObject.has("code") -> jsonObject.optString("code").toInt()

                jsonObject.has("type") -> jsonObject.optString("type").toInt()

                else -> throw ApiException2(message = "数据异常")

            }

            withContext(Dispatchers.Main) {
                // ResponseHandlerCoroutine gets the result code, callbacks, raw body and parsed
                // JSON, with T passed as its type argument.
                ResponseHandlerCoroutine<T>(type, callbacks, data, jsonObject)
            }

        } else {
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    // HttpErrorMessageCoroutine gets onError, the response and the status, in that
                    // order.
                    HttpErrorMessageCoroutine(onError, response, responseCode)
                }
            }
        }
    } catch (ex: Throwable) {
        AppLog.error("Api request throwable: [${ex.javaClass.simpleName}]${ex.message}")

        callbacks.onError?.let { onError ->
            withContext(Dispatchers.Main) {
                // ErrorCallbackCoroutine gets onError and the caught throwable.
                ErrorCallbackCoroutine(onError, ex)
            }
        }

        // Rethrowing here skips the onFinally call below.
        if (callbacks.isSilent) throw ex
    }

    callbacks.onFinally?.let { onFinally ->
        withContext(Dispatchers.Main) {
            // onFinally is handed to SuccessCallbackCoroutine on the main dispatcher.
            SuccessCallbackCoroutine(onFinally)
        }
    }
}

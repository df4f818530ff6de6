/*
 * Runs one API request in a coroutine and reports the outcome through caller-supplied callbacks on
 * the main dispatcher. The extension function on BasePagerActivity and the RequestCoroutine class
 * do the same work; the class keeps its inputs as fields and moves the network call into
 * sendRequest. Each path builds a RequestCallbacks from the caller's block, fires onStart, picks a
 * service method from the request kind and HTTP method, and parses the body as JSON to read a
 * result code before handing off. Failures go to onError, and onFinally runs last unless an
 * exception is rethrown.
 */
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
import retrofit2.Response

suspend fun BasePagerActivity.requestCoroutine(
    request: BaseApiRequest,
    apiService: ApiService,
    vararg args: Any,
    block: RequestCallbacks<Any?>.() -> Unit
){

    // The block sets whichever callbacks the caller needs; a callback left null is skipped by the
    // ?.also checks below.
    val requestCallbacks: RequestCallbacks<Any?> = RequestCallbacks<Any?>().apply(block)

    try {

        requestCallbacks.run {

            onStart?.also {
                // Callbacks switch to Dispatchers.Main, while the request itself runs in the
                // caller's coroutine context.
                withContext(Dispatchers.Main){
                    it.invoke()
                }
            }

            val result = when(request){
                is ApiRequest -> {
                    // setValue fills the request from args, so it must run before parameters,
                    // build() or buildFile() are read.
                    request.setValue(*args)
                    // GET sends parameters as a query, POST as a JSON body, and PUT as multipart
                    // with the files from buildFile; isAssemblyParameters chooses build() output
                    // over the raw parameters. Any other method throws ParamLengthException, which
                    // the catch below reports.
                    when(request.requestMethod){
                        RequestMethod.GET -> apiService.getByQuery(
                            request.function, request.parameters)
                        RequestMethod.POST -> apiService.postJson(
                            request.function,
                            if (request.isAssemblyParameters)request.build() else request.parameters)
                        RequestMethod.PUT -> apiService.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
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
                // Only a successful status is parsed; a null body is thrown as ApiException2 and
                // reaches the catch.
                if (isSuccessful){
                    val data: String = body() ?: throw ApiException2(message = "数据异常")
                    val jsonObject = JSONObject(data)
                    // "code" takes precedence over "type"
                    val type: Int = when{
                        // When both keys exist "code" wins, so {"code":"0","type":"1"} gives 0. A
                        // value that is not a whole number makes toInt throw, which the catch
                        // reports through onError.
                        jsonObject.has("code")-> jsonObject.optString("code").toInt()
                        jsonObject.has("type")-> jsonObject.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main){
                        // ResultDispatch gets the numeric type along with both the parsed object
                        // and the raw text.
                        ResultDispatch(requestCallbacks, type, jsonObject, data)
                    }
                }else{
                    // An unsuccessful HTTP status is reported only when onError is set; otherwise
                    // it is dropped, and onFinally still runs.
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
        // With isSilent true the exception is rethrown after onError, so onFinally below is
        // skipped; with false it is swallowed and onFinally runs.
        if (requestCallbacks.isSilent) throw throwable
    }

    requestCallbacks.onFinally?.also {
        withContext(Dispatchers.Main){
            Finally(it)
        }
    }

}

/**
 * Holds the same inputs as the extension function so a request can be set up once and run later by
 * calling the instance.
 */
class RequestCoroutine(
    private val builder: RequestCallbacks<Any?>.() -> Unit,
    private val request: BaseApiRequest,
    private val args: Array<out Any>,
    private val apiService: ApiService
) {

    /**
     * Follows the same steps as the extension function, but each notifier is built first and then
     * invoked.
     */
    suspend operator fun invoke() {
        val callbacks = RequestCallbacks<Any?>().apply(builder)

        try {
            // 开始
            callbacks.onStart?.let { notifyOnStart ->
                withContext(Dispatchers.Main) {
                    CompleteNotifier(notifyOnStart)()
                }
            }
            // 请求
            val response: Response<*> = sendRequest()

            // 执行完
            val code = response.code()
            if (response.isSuccessful) {
                // 获取数据 转解析数据
                val rawData = response.body() as String? ?: throw ApiException2(message = "数据异常")
                val jsonObject = JSONObject(rawData)
                val responseType = when {
                    jsonObject.has("code") -> jsonObject.optString("code").toInt()
                    jsonObject.has("type") -> jsonObject.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    ParseResponseCoroutine(responseType, callbacks, rawData, jsonObject)()
                }
            } else {
                // 错误 回调Error
                callbacks.onError?.let { notifyOnError ->
                    withContext(Dispatchers.Main) {
                        HttpErrorNotifier(notifyOnError, code, response)()
                    }
                }
            }
        }catch (t: Throwable) {
            // Every Throwable is logged with its class name and message before any callback runs.
            AppLog.error("${"Api request"} throwable: [${t::class.java.simpleName}]${t.message}")
            // 错误 回调onError 抛出异常
            callbacks.onError?.let { notifyOnError ->
                withContext(Dispatchers.Main) {
                    ThrowableNotifier(notifyOnError, t)()
                }
            }
            // The rethrow skips the FinishNotifier call below, matching the extension function.
            if (callbacks.isSilent) throw t
        }
        // 完成
        callbacks.onFinally?.let { onFinallyCallback ->
            withContext(Dispatchers.Main) {
                FinishNotifier(onFinallyCallback)()
            }
        }
    }

    /**
     * Only builds and sends the request; nothing is parsed here, and any exception propagates to
     * the catch in invoke.
     */
    private suspend fun sendRequest(): Response<*> {
        // ApiRequestForOutdated is sent through ApiServices.apiService as a form post, not through
        // the apiService passed to this class.
        return when (request) {
            is ApiRequest -> {
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(
                        request.function,
                        request.parameters
                    )

                    RequestMethod.POST -> apiService.postJson(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )

                    RequestMethod.PUT -> apiService.uploadMultipart(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        request.buildFile()
                    )

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                request.function,
                request.setValue(*args).build() as Map<String, Any>
            )

            else -> throw ParamLengthException("Unknown Request Body...")
        }
    }
}

/*
 * Runs one HTTP call as a coroutine and routes its outcome to a set of callbacks. execute builds
 * the callbacks from the setup lambda, then sends the request by its type and method and parses
 * the reply. Every callback runs on the main dispatcher. onStart runs first and onFinally runs
 * last, except when an error is rethrown. A successful JSON body goes on to
 * ParseResponseCoroutine. Non-2xx replies and thrown errors go to onError instead.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class RequestCoroutine2(
    private val setup: RequestCallbacks.() -> Unit,
    private val request: BaseApiRequest,
    private val params: Array<out Any?>,
    private val service: ApiService,
) {
    suspend fun execute() {
        val callbacks = RequestCallbacks()
        // A fresh RequestCallbacks is configured on each call, so repeated execute calls do not
        // share callback state.
        callbacks.setup()
        try {
            callbacks.getOnStart()?.let {
                withContext(Dispatchers.Main) {
                    it()
                }
            }
            // Any throw from sending or parsing lands in the catch below, including a
            // NumberFormatException from a non-numeric code.
            val response = sendRequest()
            handleResponse(callbacks, response)
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
            callbacks.getOnError()?.let {
                withContext(Dispatchers.Main) {
                    it.invoke(-1, e)
                }
            }
            // When isSilent is true, the throwable propagates after onError, so onFinally below is
            // skipped.
            if (callbacks.isSilent()) {
                throw e
            }
        }
        // This is reached both after a handled throw (when not rethrown) and after a non-2xx
        // reply, because neither path throws.
        callbacks.getOnFinally()?.let { onFinally ->
            withContext(Dispatchers.Main) {
                onFinally.invoke()
            }
        }
    }

    private suspend fun sendRequest(): Response<String> {
        // ApiRequest first takes the params through setValue. It is then sent as a GET query, a
        // POST JSON body or a PUT multipart upload with files. The payload is build() when
        // isAssemblyParameters is set, else the raw parameters.
        return if (request is ApiRequest){
            request.setValue(*params)
            when (request.getRequestMethod()){//请求方式
                RequestMethod.GET -> service.getByQuery(request.getFunction(), request.getParameters())
                RequestMethod.POST -> service.postJson(
                    request.getFunction(),
                    if (request.isAssemblyParameters()) request.build() else request.getParameters()
                )
                RequestMethod.PUT -> service.uploadMultipart(
                    request.getFunction(),
                    if (request.isAssemblyParameters()) request.build() else request.getParameters(),
                    files = request.buildFile()
                )
                else -> throw ParamLengthException("Unknown Request Method...")
            }
        } else if (request is ApiRequestForOutdated){
            // This path ignores the constructor's service and posts the built map as a form
            // through ApiServices.getApiService().
            ApiServices.getApiService().postFormStreaming(
                request.getFunction(), request.setValue(*params).build() as Map<String, Any>
            )
        } else{
            throw ParamLengthException("Unknown Request Body...")
        }
    }

    private suspend fun handleResponse(callbacks: RequestCallbacks, response: Response<String>) {
        val httpCode = response.code()

        if (response.isSuccessful) {
            val content = response.body()
            if (null != content) {
                val json = JSONObject(content)

                val code: Int
                if (json.has("code")){
                    // "code" wins over "type". For example, {"code":"200","type":"5"} yields 200,
                    // and {"type":3} yields 3 through optString("3").
                    code = json.optString("code").toInt()
                }
                else if (json.has("type")){
                    code = json.optString("type").toInt()
                }
                else{
                    // A body with neither key is treated as malformed and reported through
                    // execute's catch with code -1.
                    throw ApiException2(message = "数据异常")
                }

                withContext(Dispatchers.Main){
                    ParseResponseCoroutine(
                        dataType = code,
                        callbacks = callbacks,
                        rawBody = content,
                        data = json
                    )
                }
            } else {
                throw ApiException2(message = "数据异常")
            }
        } else {
            // A non-2xx status does not throw. onError gets the real HTTP code and a message built
            // from the status text and request URL.
            callbacks.getOnError()?.let { onError ->
                withContext(Dispatchers.Main) {
                    onError.invoke(
                        httpCode,
                        Exception(
                            "Http Code：$httpCode\n" +
                                    "Http Body：${response.message()}\n" +
                                    "Url ：${response.raw().request.url}"
                        )
                    )
                }
            }
        }
    }
}

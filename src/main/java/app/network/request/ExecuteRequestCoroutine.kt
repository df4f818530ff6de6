/*
 * Runs one API request as a suspend call, with its callbacks set up by the DSL block. The promise
 * block sends the request and turns the response into callbacks, the catchs block receives any
 * throwable, and the finally block runs onFinally. Every user callback is switched onto
 * Dispatchers.Main, while the request itself runs in the caller's context.
 */
package app.network.request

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

/**
 * 进行请求调度处理(协程-挂起函数)
 */
suspend fun executeRequestCoroutine(dslBuilderFun: RequestCallbacks.() -> Unit
    , request: BaseApiRequest
    , parameters: Array<out Any?> = arrayOf()
    , service: ApiService = ApiServices.apiService) = RequestCallbacks().apply(dslBuilderFun).promise {
    onStart?.run { withContext(Dispatchers.Main){ ResultCallback(onStart) } } //onStart回调
    val response = when(request) {
        is ApiRequest ->{
            // Parameters are filled in before the branch below reads request.parameters or calls
            // build.
            request.setValue(*parameters) // 初始化参数信息
            when (request.requestMethod) {
                RequestMethod.GET ->  service.getByQuery(
                    request.function,
                    request.parameters
                )
                // When isAssemblyParameters is true, the JSON body comes from build<Any>();
                // otherwise the raw parameters are posted.
                RequestMethod.POST ->  service.postJson(
                    request.function,
                    if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                )
                // PUT is sent as a multipart upload, using the same body choice as POST plus the
                // files from buildFile().
                RequestMethod.PUT ->  service.uploadMultipart(
                    request.function,
                    if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                    request.buildFile()
                )
                else ->  throw ParamLengthException("Unknown Request Method...")
            }
        }
        // 旧版接口始终使用 ApiServices 中的服务，而非传入的 service
        is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
            request.function, request.setValue(*parameters).build()) // 初始化参数信息
        else -> throw ParamLengthException("Unknown Request Body...")
    }
    // 请求结果处理
    val code = response.code()
    // Only a successful HTTP status reaches body parsing; any other status goes to the HTTP error
    // callback with the status code and the raw response.
    if (response.isSuccessful) {
        // 服务器响应正常
        val bodyString = response.body() as String?
            ?: throw ApiException2(message = "数据异常") // 无数据体
        // A body that is not valid JSON makes this constructor throw JSONException out of this
        // block.
        val bodyJson = JSONObject(bodyString)
        // The status is read from "code", or else from "type", so {"type":"0"} gives 0; a
        // non-numeric value makes toInt throw NumberFormatException.
        val dataBodyCode = when {
            bodyJson.has("code") -> bodyJson.optString("code").toInt()
            bodyJson.has("type") -> bodyJson.optString("type").toInt()
            else -> throw ApiException2(message = "数据异常") // 无状态码
        }
        withContext(Dispatchers.Main){ // 在主线程中处理
            // The dispatcher receives both the raw string and the parsed object, so it does not
            // need to parse again.
            ResponseDispatcher(dataBodyCode, this@promise, bodyString, bodyJson) // 交由结果调度器进行处理
        }
    } else {
        // 服务器响应异常
        onError?.run { withContext(Dispatchers.Main){  HttpErrorCallback(onError, code, response) } }
    }
}.catchs {
    AppLog.error("Api request throwable: [${it.javaClass.simpleName}]${it.message}")
    onError?.run { withContext(Dispatchers.Main){  ThrowableCallback(onError, it) } } // 请求错误回调
    // With isSilent set, the throwable is thrown again after logging and the error callback.
    if (isSilent) throw it
}.finally {
    // onFinally, when set, is invoked as a function on the main thread.
    onFinally?.run { withContext(Dispatchers.Main) { this@run() } } // finally回调
}

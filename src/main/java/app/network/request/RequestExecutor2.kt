/*
 * Runs one API request: builds callbacks from setup, picks a Retrofit call by request type and
 * method, then reads a numeric code from the JSON body and hands it to ResponseDispatcher.
 * Callbacks run on the Main dispatcher, onStart first and onFinally last. Any throwable along the
 * way is logged and reported through onError.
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
 * Setup is applied to a fresh RequestCallbacks, whose members the body reads directly through
 * with.
 */
internal suspend inline fun <reified D : Any> RequestExecutor2(
    setup: RequestCallbacks.() -> Unit,
    request: BaseApiRequest<D>,
    args: Array<out Any>,
    api: ApiService
) = with(RequestCallbacks().also(setup)) {
    try {
//       向调用方推送请求开始信号
        onStart?.let { withContext(Dispatchers.Main) { it() } }
//       按请求参数类型调用Retrofit接口（协程方式）
        val response =
            if (request is ApiRequest<D>) {
                // The args are applied to the request before its parameters or build result are
                // read below.
                request.setValue(*args)
                when (request.requestMethod) {
//                   提交组装后或原始的参数集合
                    RequestMethod.POST ->
                        api.postJson(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
//                   参数集合附带MultipartBody文件部分
                    RequestMethod.PUT ->
                        api.uploadMultipart(request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                    // GET always sends the raw parameters as a query, ignoring
                    // isAssemblyParameters.
                    RequestMethod.GET ->
                        api.getByQuery(request.function, request.parameters)
                    else->throw ParamLengthException("Unknown Request Method...")
                }
            } else {
                if (request is ApiRequestForOutdated) {
                    val function = request.function
                    val value = request.setValue(*args)
                    val parameters: Map<String, Any> = value.build() as Map<String, Any>
                    // Outdated requests go through ApiServices.apiService rather than the api
                    // argument.
                    ApiServices.apiService.postFormStreaming(function, parameters)
                } else throw ParamLengthException("Unknown Request Body...")
            }
        if (response.isSuccessful) {
            // A null body becomes ApiException2, which the catch below reports through onError.
            val data = response.body() ?: throw ApiException2(message = "数据异常")
            val value = JSONObject(data)
            // The code comes from "code", else "type"; for example {"type":"1"} gives 1, and a
            // non-numeric value throws, landing in the catch.
            val code =
                if (value.has("code")) value.optString("code").toInt()
                else if (value.has("type")) value.optString("type").toInt()
                else throw ApiException2(message = "数据异常")
            withContext(Dispatchers.Main) {
                ResponseDispatcher<D>(code, this@with, data, value)
            }
        } else {
            // Non-2xx statuses throw nothing, so onFinally still runs after the error callback.
            onError?.let {
                withContext(Dispatchers.Main) {
                    HttpErrorCallback(it, response.code(), response)
                }
            }
        }
    } catch (e: Throwable) {
//       记录异常并向调用方传递异常信息
        AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
        // After reporting, a set isSilent rethrows e, which exits before onFinally runs.
        onError?.let { withContext(Dispatchers.Main) { ThrowableCallback(it, e) } }
//       按配置决定是否继续向外抛出异常
        if (isSilent) throw e
    }
//   推送请求结束信号至调用方
    onFinally?.let { withContext(Dispatchers.Main) { it() } }
}

/*
 * Runs one API call inside a coroutine and reports its outcome through callbacks held in an
 * ApiCallHandler, which initHandler fills first. The order is onStart, then the request, then
 * either the success path or onFailed, with each callback run on the main dispatcher. Any
 * throwable reaches onFailed and is rethrown only if the handler asks; otherwise onFinish runs
 * last.
 */
package com.lorrovex.hyxs.ui.university.fragment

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
import retrofit2.Response

class LoadAdmitRequest(
    private val initHandler: (ApiCallHandler<Any?>) -> Unit,
    private val api: BaseApiRequest,
    private val value: Array<out Any?>,
    private val service: ApiService
) {
    internal suspend fun execute() {
        val handler = ApiCallHandler<Any?>()
        /*初始化提交参数*/
        initHandler(handler)
        try {
            /*请求开始向用户提供的回调*/
            if (handler.onStart != null) {
                withContext(Dispatchers.Main, onStart(handler.onStart!!))
            }
            // ApiRequest dispatches on its method, with POST sending parameters and PUT also
            // sending built files; ApiRequestForOutdated uses a separate service with its built
            // values cast to a string map; any other type throws into the catch below.
            val response: Response<*> = when(api) {
                is ApiRequest -> {
                    api.setValue(*value)
                    when (api.requestMethod) {
                        RequestMethod.POST -> {
                            val apiFunction = api.function
                            // isAssemblyParameters picks parameters built from the set values over
                            // the request's raw parameters.
                            val params = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                            service.post(apiFunction, params)
                        }
                        RequestMethod.PUT -> {
                            val apiFunction = api.function
                            val params = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                            val files = api.buildFile()
                            service.put(apiFunction, params, files)
                        }
                        else -> {
                            throw ApiBuilderException("Unknown Request Method...")
                        }
                    }
                }
                is ApiRequestForOutdated -> {
                    ApiExtension.apiServiceForOutdated.outdated(api.function, api.setValue(*value).build() as Map<String, String>)
                }
                else -> {
                    throw ApiBuilderException("Unknown Request Body...")
                }
            }
            /*请求返回的Code*/
            val code = response.code()
            // Only 2xx statuses parse the body; when onFailed is unset, other statuses produce no
            // callback except onFinish.
            if (response.isSuccessful) {
                /*请求成功*/
                /*向用户提供的回调需要在主线程中执行*/
                val body = response.body()
                if (body == null) {
                    throw ApiHandlerException(message = "数据异常")
                }
                // The app code comes from "code", else from "type", so {"type":"3"} gives 3; a
                // missing key, a non-numeric value or a non-string body throws into the catch.
                val json = JSONObject(body as String)
                val apiCode = if (json.has("code")) {
                    Integer.parseInt(json.optString("code"))
                } else if (json.has("type")) {
                    Integer.parseInt(json.optString("type"))
                } else {
                    throw ApiHandlerException(message = "数据异常")
                }
                withContext(
                    Dispatchers.Main,
                    onSuccess(apiCode, handler, body, json)
                )
            } else {
                /*请求失败 异常不需要抛出*/
                if (handler.onFailed != null) {
                    /*请求失败向用户提供的回调*/
                    withContext(Dispatchers.Main, onFailed(handler.onFailed!!, code, response))
                }
            }
        } catch (e: Throwable) {
            /*请求异常 需要向用户提供抛出方式*/
            LogHelper.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
            // Throwables from the request, the parsing or callbacks inside the try are logged,
            // then passed to onFailed through onError.
            if (handler.onFailed != null) {
                /*请求异常向用户提供的回调*/
                withContext(Dispatchers.Main, onError(handler.onFailed!!, e))
            }

            // Rethrowing leaves before onFinish, so the finish callback does not run on this path.
            if (handler.isThrowException) {
                throw e
            }
        }
        if (handler.onFinish != null){
            /*请求结束向用户提供的回调*/
            withContext(Dispatchers.Main, onFinish(handler.onFinish!!))
        }
    }
}

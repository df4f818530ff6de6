/*
 * Sends one API request in the activity's lifecycle scope and reports each stage through callbacks
 * that the caller registers. The scope lambda fills a RequestCallbacks object before anything
 * else. Then onStart runs, the request is dispatched by its type and method, and the body's status
 * goes to ResponseDataParser, or a failed HTTP response goes to HttpErrorNotifier. Any throwable
 * becomes an onError call, and onFinally runs last unless silent mode rethrows.
 */
package com.lorrovex.hyxs.ui.activity

import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun BaseActivity.sendRequestCoroutine(
    request: BaseApiRequest?,
    args : Array<out Any>,
    service: ApiService,
    scope: (RequestCallbacks<Any?>) -> Unit) {
    // launch returns at once, so this function finishes before the request does, and the work is
    // cancelled along with the lifecycle.
    lifecycleScope.launch(Dispatchers.Main) {
        val callbackHandle = RequestCallbacks<Any?>().apply {
            scope(this)
        }
        try {
            //开始
            callbackHandle.onStart?.let {
                withContext(Dispatchers.Main) { // 切换到主线程执行回调
                    DataCallbackRunner(callback = it).invoke()
                }
            }
            //开始请求
            val response = when{
                // setValue loads args before the function, parameters and method are read. Any
                // other request type, including null, throws ParamLengthException, which the catch
                // reports.
                request is ApiRequest -> request.apply {
                    setValue(*args)
                }.let {
                    when(it.requestMethod){
                        RequestMethod.GET -> service.getByQuery(it.function, it.parameters)
                        RequestMethod.POST -> service.postJson(it.function, if(it.isAssemblyParameters) it.build<Any>() else it.parameters)
                        RequestMethod.PUT -> service.uploadMultipart(it.function, if(it.isAssemblyParameters) it.build<Any>() else it.parameters, it.buildFile())
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                // 旧版接口固定使用全局的服务实例
                request is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(request.function, request.setValue(*args).build())
                else -> throw ParamLengthException("Unknown Request Body...")
            }
            //处理请求结果
            val responseCode = response.code()
            if (response.isSuccessful) {
                // An empty body is treated as an exception and reaches onError, not the parser.
                val data = response.body() ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(data)
                // code takes precedence over type, so a body with only type "0" gives status 0. A
                // non-numeric value makes parseInt throw, and the catch handles it.
                val status = if (json.has("code")) {
                    Integer.parseInt(json.optString("code"))
                } else if (json.has("type")) {
                    Integer.parseInt(json.optString("type"))
                } else throw ApiException2(message = "数据异常")
                withContext(Dispatchers.Main) {// 切换到主线程执行回调
                    ResponseDataParser(status, callbackHandle, data, json).invoke()
                }
            } else {
                // 返回的不是正确数据，提示错误信息
                callbackHandle.onError?.let {callback ->
                    withContext(Dispatchers.Main) {
                        HttpErrorNotifier(callback, responseCode, response).invoke()
                    }
                }
            }
        } catch (e: Throwable) {
            // 处理运行异常：throwable，提示异常信息
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            // 访问网络出现异常等 不是数据提供方的异常
            callbackHandle.onError?.let {callback ->
                withContext(Dispatchers.Main) {// 切换到主线程执行回调
                    // This also catches exceptions thrown by the callbacks and by the parser, so
                    // onError can follow onStart or onParams.
                    ExceptionNotifier(callback, e).invoke()
                }
            }
            if (callbackHandle.isSilent) throw e // 静默模式下继续抛出异常，不再执行结束回调
        }
        // 请求结束
        callbackHandle.onFinally?.let {callback ->
            withContext(Dispatchers.Main) {// 切换到主线程执行回调
                // This runs after success, HTTP failure, logout on status 12, or a non-silent
                // exception.
                FinishCallbackRunner(callback).invoke()
            }
        }
    }
}

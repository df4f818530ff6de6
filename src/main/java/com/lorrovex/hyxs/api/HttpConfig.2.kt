package com.lorrovex.hyxs.api

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import okhttp3.Response

/**
 * Starts a POST on Dispatchers.IO and returns at once; the caller awaits the Deferred for the
 * converted M. block runs after path, method, group and tag are set, so it can override any of
 * them.
 */
inline fun <reified M> CoroutineScope.post(
    apiRequest: ApiRequest,
    tag: Any? = null,
    noinline block: (BodyRequest.(ApiRequest) -> Unit)? = null
): Deferred<M>{
    val address = apiRequest.function
    // SupervisorJob makes this request's job a child of a new supervisor instead of the scope's
    // job, so a failed request does not cancel the caller's scope.
    val async = async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.path = address
        request.method = Method.POST
        // The scope's exception handler becomes the request group, tying the request to the scope
        // that started it.
        request.group = coroutineContext[CoroutineExceptionHandler]
        request.tag(tag)
        block?.invoke(request, apiRequest)
        val baseRequest: BaseRequest = request
        // The global interceptor runs after block, so it sees and may change the caller's settings
        // before the OkHttp request is built.
        NetConfig.requestInterceptor?.interceptor(baseRequest)
        val okHttpRequest = baseRequest.okHttpRequest
        // The Kotlin type of M is stored on the request so the converter can read it from
        // response.request.
        okHttpRequest.setKType(typeOf<M>())
        // 同步请求
        val response: Response =
            baseRequest.okHttpClient.newCall(baseRequest.buildRequest()).execute()
        try {
            val converter: NetConverter = response.request.converter() // 获取请求转换器
            converter.onConvert(
                typeOf<M>().javaType,
                response
            ) as M        //响应转换泛型对象
        } catch (e: NetException) {
            // NetException subclasses are rethrown unchanged; only other failures are wrapped.
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e) // 转换异常区别于其它异常
        }
    }
    return NetDeferred(async)
}

/**
 * Same steps as post, with PUT as the method.
 */
inline fun <reified M> CoroutineScope.put(
    apiRequest: ApiRequest,
    tag: Any? = null,
    noinline block: (BodyRequest.(ApiRequest) -> Unit)? = null
): Deferred<M>{
    val address = apiRequest.function
    val async = async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.path = address
        request.method = Method.PUT
        request.group = coroutineContext[CoroutineExceptionHandler]
        request.tag(tag)
        block?.invoke(request, apiRequest)
        val baseRequest: BaseRequest = request
        NetConfig.requestInterceptor?.interceptor(baseRequest)
        val okHttpRequest = baseRequest.okHttpRequest
        okHttpRequest.setKType(typeOf<M>())
        // 同步请求
        val response: Response =
            baseRequest.okHttpClient.newCall(baseRequest.buildRequest()).execute()
        try {
            val converter: NetConverter = response.request.converter() // 获取请求转换器
            converter.onConvert(
                typeOf<M>().javaType,
                response
            ) as M        //响应转换泛型对象
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e) // 转换异常区别于其它异常
        }
    }
    return NetDeferred(async)
}

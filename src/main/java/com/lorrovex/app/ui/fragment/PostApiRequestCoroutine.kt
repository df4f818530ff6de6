/*
 * Builds a POST request from url, an optional body and a caller block, executes it and converts
 * the response to ApiResponse<Nil>. It follows the same order of steps as fetchText, but through
 * the n1.b_2 builder.
 */
package com.lorrovex.app.ui.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.Nil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

/**
 * 发送POST请求并将响应转换为 ApiResponse<Nil>
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun postApiRequest(
    url: String,
    body: Any? = null,
    block: (n1.b_2.() -> Unit)? = null  // 配置代码块
): ApiResponse<Nil> {
    coroutineContext.ensureActive()
    val builderClass = n1.b_2().apply { n(url) }.apply { l(n1.d_2.POST) }
    builderClass.j(coroutineContext[CoroutineExceptionHandler])
    builderClass.o(body)
    // Runs after url, method, handler and body are passed; submitItemAction writes its JSON body
    // here.
    block?.invoke(builderClass)
    e1.b_2.a_5.i()
    // typeOf keeps the full generic type, Nil included, and the same type is passed again to the
    // conversion below.
    n1.e_2.d(builderClass.g(), typeOf<ApiResponse<Nil>>())
    
    // 执行网络请求
    val request = builderClass.b()
    val response = builderClass.f().newCall(request).execute()
    
    // Only conversion is wrapped, so failures from building or executing the request propagate
    // unwrapped.
    return try {
        n1.f_2.a(response.request())
            .a<ApiResponse<Nil>?>(typeOf<ApiResponse<Nil>>().javaType, response) as ApiResponse<Nil>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

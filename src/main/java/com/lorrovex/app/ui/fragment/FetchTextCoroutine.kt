package com.lorrovex.app.ui.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

/**
 * 发送GET请求并将响应转换为字符串
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun fetchText(
    url: String,
    body: Any? = null,
    block: (n1.a_2.() -> Unit)? = null  // 配置代码块
): String {
    // Checked first so a cancelled caller never builds or sends the GET.
    coroutineContext.ensureActive()
    val builderClass = n1.g_2().apply { n(url) }.apply { l(n1.d_2.GET) }
    builderClass.j(coroutineContext[CoroutineExceptionHandler])
    builderClass.o(body)
    block?.invoke(builderClass)
    e1.b_2.a_5.i()
    n1.e_2.d(builderClass.g(), typeOf<String>())
    
    // 执行网络请求
    val request = builderClass.b()
    // Blocking execute; this must run off the main thread, as openPreview does with
    // Dispatchers.IO.
    val response = builderClass.f().newCall(request).execute()
    
    // Only cancellation and NetException escape unchanged; every other converter error becomes a
    // ConvertException holding the response.
    return try {
        n1.f_2.a(response.request())
            .a<String?>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

/*
 * Takes the same steps as postCloudDriveFile: a POST to url with an optional body and caller
 * block, executed and then converted to ApiResponse<CloudDriveFile>.
 */
package com.lorrovex.app.ui.fragment

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CloudDriveFile
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

/**
 * 发送POST请求并将响应转换为 ApiResponse<CloudDriveFile>
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun postCloudDriveFileAlt(
    url: String,
    body: Any? = null,
    block: (n1.b_2.() -> Unit)? = null  // 配置代码块
): ApiResponse<CloudDriveFile> {
    // Throws if the coroutine is already cancelled, before the builder is created.
    coroutineContext.ensureActive()
    val builderClass = n1.b_2().apply { n(url) }.apply { l(n1.d_2.POST) }
    builderClass.j(coroutineContext[CoroutineExceptionHandler])
    builderClass.o(body)
    block?.invoke(builderClass)
    e1.b_2.a_5.i()
    // The target type here must match the one in the conversion below; both are
    // ApiResponse<CloudDriveFile>.
    n1.e_2.d(builderClass.g(), typeOf<ApiResponse<CloudDriveFile>>())
    
    // 执行网络请求
    val request = builderClass.b()
    val response = builderClass.f().newCall(request).execute()
    
    // Cancellation and NetException are rethrown unchanged, and any other Throwable from
    // conversion is wrapped in a ConvertException that carries the response.
    return try {
        n1.f_2.a(response.request())
            .a<ApiResponse<CloudDriveFile>?>(typeOf<ApiResponse<CloudDriveFile>>().javaType, response) as ApiResponse<CloudDriveFile>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

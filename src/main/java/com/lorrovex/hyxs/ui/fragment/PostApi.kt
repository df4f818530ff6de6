/*
 * Sends a POST request from a coroutine and converts the response to ApiResponse<CloudDriveFile>.
 * The request is set up first, then passed through the global request interceptor and tagged with
 * the expected type. It is then built and executed synchronously on the OkHttp client, which
 * blocks the calling thread. Conversion errors that are not NetException are wrapped in
 * ConvertException.
 */
package com.lorrovex.hyxs.ui.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CloudDriveFile
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 发起请求
 */
@Suppress("unused")
internal suspend fun CoroutineScope.postApi(path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): ApiResponse<CloudDriveFile> {
  // Stops before any network work if the coroutine is already cancelled.
  coroutineContext.ensureActive()
  val request = BodyRequest().apply {
    setPath(path)
    method = Method.POST
    group = coroutineContext[CoroutineExceptionHandler]
    this.tag(tag)
    block?.invoke(this)
  }
  NetConfig.requestInterceptor?.interceptor(request)
  // The type tag goes on the builder before buildRequest, so the built request carries it to the
  // converter.
  request.okHttpRequest.setKType(typeOf<ApiResponse<CloudDriveFile>>())
  val okHttpRequest = request.buildRequest()
  val response = request.okHttpClient.newCall(okHttpRequest).execute()
  return try {
    response.request.converter().onConvert<ApiResponse<CloudDriveFile>>(
      typeOf<ApiResponse<CloudDriveFile>>().javaType, response
    ) as ApiResponse<CloudDriveFile>
  } catch (e: NetException) {
    throw e
  } catch (e: Throwable) {
    throw ConvertException(response, cause = e)
  }
}

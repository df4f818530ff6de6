/*
 * Performs one news API call inside a coroutine and reports the outcome through the callbacks that
 * handlerBlock installs on an ApiCallHandler. The api object picks the transport: ApiRequest goes
 * through service by POST or PUT, and ApiRequestForOutdated goes through ApiExtension's outdated
 * service, with value applied to the request first. The raw body is checked for a numeric result
 * code before Gson decodes it, and every callback is switched onto Dispatchers.Main. The callbacks
 * run in order: onStart, then onSuccess or onFailed, then onFinish.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.UniversityNews
import com.lorrovex.hyxs.helper.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/** Runs the news request and delivers its callbacks on the main thread. */
internal class UniversityChoiceFragmentGetNewsApiRequest(
  private val handlerBlock: ApiCallHandler<DataList<UniversityNews>>.() -> Unit,
  private val api: BaseApiRequest,
  private val value: Array<out Any>,
  private val service: ApiService
) {

  suspend operator fun invoke() {
    val handler = ApiCallHandler<DataList<UniversityNews>>()
    // Lets the caller fill in the callbacks before any of them are read; any callback left null is
    // simply skipped.
    handler.handlerBlock()
    try {
      handler.onStart?.let { onStart ->
        withContext(Dispatchers.Main) { onStart() }
      }
      val response: Response<String> = when (val request = api) {
        is ApiRequest -> {
          // The values must be set before the method, function and parameters are read below.
          request.setValue(*value)
          when (request.requestMethod) {
            RequestMethod.POST -> service.post(
              request.function,
              if (request.isAssemblyParameters) request.build<Any>() else request.parameters
            )
            RequestMethod.PUT -> service.put(
              request.function,
              if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
              request.buildFile()
            )
            else -> throw ApiBuilderException("Unknown Request Method...")
          }
        }
        is ApiRequestForOutdated -> ApiExtension.apiServiceForOutdated.outdated(
          request.function,
          request.setValue(*value).build() as Map<String, Any>
        )
        else -> throw ApiBuilderException("Unknown Request Body...")
      }
      val code = response.code()
      if (response.isSuccessful) {
        val body = response.body() ?: throw ApiHandlerException(message = "\u6570\u636e\u5f02\u5e38")
        val json = JSONObject(body)
        // Older endpoints report their result under "type" instead of "code"
        val resultCode = when {
          // A code such as "200" becomes 200; a non-numeric value throws, and the catch turns it
          // into onFailed with -1.
          json.has("code") -> json.optString("code").toInt()
          json.has("type") -> json.optString("type").toInt()
          else -> throw ApiHandlerException(message = "\u6570\u636e\u5f02\u5e38")
        }
        withContext(Dispatchers.Main) {
          if (resultCode == 200) {
            // Only a 200 result is decoded into the typed response; any other code goes to
            // onFailed with the body's "msg" text.
            val result = Gson().fromJson<ApiResponse<DataList<UniversityNews>>>(
              body,
              object : TypeToken<ApiResponse<DataList<UniversityNews>>>() {}.type
            )
            handler.onSuccess?.invoke(result.data)
          } else {
            handler.onFailed?.invoke(resultCode, json.optString("msg"))
          }
        }
      } else {
        // HTTP errors pass the status code and reason phrase, for example 404 with its message.
        handler.onFailed?.let { onFailed ->
          withContext(Dispatchers.Main) { onFailed(code, response.message()) }
        }
      }
    } catch (e: Throwable) {
      LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
      handler.onFailed?.let { onFailed ->
        withContext(Dispatchers.Main) { onFailed(-1, e.message.orEmpty()) }
      }
      // When the exception is rethrown, onFinish below is skipped; otherwise the error ends here
      // after onFailed(-1, ...).
      if (handler.isThrowException) throw e
    }
    handler.onFinish?.let { onFinish ->
      withContext(Dispatchers.Main) { onFinish() }
    }
  }
}

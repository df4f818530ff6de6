package com.lorrovex.hyxs.ui.activity.function

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * 离校报告添加
 */
class LeaveSchoolAddActivity {

    /**
     * OKHttp 请求，协程版本
     */
    class RequestCoroutine(
        private val block: RequestCallbacks.() -> Unit,
        private val request: BaseApiRequest?,
        private val args: Array<out Any?>,
        private val service: ApiService
    ) {
        companion object {
            //http 响应非成功状态码TAG
            const val RESPONSE_UNSUCCESSFUL = -1
        }

        @Throws(Throwable::class)
        suspend fun execute() {
            // The callback collection is built first so that onStart, onError and onFinally can
            // all be reached even when the request itself throws.
            val callbackCollect = RequestCallbacks().apply(block) //获取回调Collect
            try {
                // onStart runs on the main thread and completes before the request is sent.
                callbackCollect.getOnStart()?.let {
                    withContext(Dispatchers.Main) {
                        it()
                    }
                }
                //判断请求参数，普通请求参数和废弃过期的请求参数
                val response: Response<*> = when (request) {
                    is ApiRequest -> {
                        // 普通请求参数
                        request.setValue(*args)
                        // The HTTP verb selects the service call: GET sends parameters as a query,
                        // POST sends JSON, and PUT sends a multipart upload with files.
                        when (request.requestMethod) {
                            RequestMethod.GET -> {
                                service.getByQuery(request.function, request.parameters)
                            }

                            RequestMethod.POST -> {
                                service.postJson(
                                    request.function,
                                    if (request.isAssemblyParameters()) {
                                        // When parameters are assembled, the built map replaces
                                        // the raw parameters.
                                        request.build()
                                    } else request.parameters
                                )
                            }

                            RequestMethod.PUT -> {
                                service.uploadMultipart(
                                    request.function,
                                    if (request.isAssemblyParameters()) {
                                        request.build()
                                    } else request.parameters,
                                    request.buildFile()
                                )
                            }

                            else -> {
                                // Any other request method fails before any network call and is
                                // reported through onError.
                                throw ParamLengthException("Unknown Request Method...")
                            }
                        }
                    }

                    is ApiRequestForOutdated -> {
                        //过期的请求参数(保持原有参数,保证没有问题)
                        val jsonMap = request.setValue(*args).build()
                        // Outdated requests always go through the shared ApiServices instance, not
                        // the injected service, and always as a form post.
                        ApiServices.apiService.postFormStreaming(request.function, jsonMap)
                    }

                    else -> {
                        // A null request or one of another type also ends here.
                        throw ParamLengthException("Unknown Request Body...")
                    }
                }
                if (response.isSuccessful) {
                    // A null body becomes ApiException2 rather than a null string, so JSONObject
                    // never receives null; that exception reaches onError through the catch.
                    val value = response.body() as String?
                        ?: throw ApiException2(message = "数据异常")
                    val jsonObject = JSONObject(value)
                    val code = when {
                        // A "code" field wins over "type"; a non-numeric value makes toInt throw
                        // NumberFormatException, which the catch below turns into an onError call
                        // with RESPONSE_UNSUCCESSFUL.
                        jsonObject.has("code") -> jsonObject.optString("code").toInt()
                        jsonObject.has("type") -> jsonObject.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    // Every result callback is invoked on the main thread, while the network call
                    // above runs on the caller's dispatcher.
                    withContext(Dispatchers.Main) {
                        //解析数据、回调等
                        when (code) {
                            //返回 json 数据
                            0 -> {
                                callbackCollect.getOnParams()?.let { block ->
                                    val result: Any =
                                        when (ApiResponse::class) {
                                            String::class -> value
                                            JsonResponse::class -> {
                                                //data 缺省时使用空数组
                                                val data = jsonObject.optJSONArray("data") ?: JSONArray()
                                                JsonResponse(data).apply {
                                                    this.type = code
                                                    this.code = code
                                                    this.message = jsonObject.optString("message")
                                                }
                                            }
                                            JSONObject::class -> jsonObject
                                            else -> {
                                                // A null result from Gson, such as for an empty
                                                // body, is turned into ApiException2 with code -1.
                                                ApiServices.gson.fromJson<ApiResponse<DataList<CodeBS>>>(
                                                    value,
                                                    ApiCodeListType().type
                                                ) ?: throw ApiException2(-1, "解析数据异常")
                                            }
                                        }
                                    // The result is cast to ApiResponse<DataList<CodeBS>>, so the
                                    // onParams callback only receives that shape; any other branch
                                    // value would fail the cast at runtime and land in the catch.
                                    block(result as ApiResponse<DataList<CodeBS>>)
                                }
                            }
                            //请求成功
                            1 ->
                                callbackCollect.getOnSuccess()?.invoke(
                                    jsonObject.optString("message") ?: "数据异常",
                                    value
                                )
                            //登陆失效
                            12 -> {
                                //通知退出登录
                                AppHelper.logout(true)
                            }
                            //其余情况
                            else ->
                                callbackCollect.getOnError()?.invoke(
                                    code,
                                    jsonObject.optString("message") ?: "数据异常"
                                )
                        }
                    }
                } else {
                    //http 非成功状态码
                    val code = response.code()
                    //服务器错误
                    val message = if (code in 500..599) {
                        "服务器异常: $code"
                    } else response.errorBody()?.toString() ?: "网络异常：" + response.code()
                    //回调异常
                    callbackCollect.getOnError()?.let { block ->
                        withContext(Dispatchers.Main) {
                            // Non-2xx responses report the fixed code -1 with a message. For
                            // example, a 503 response gives "服务器异常: 503".
                            block(RESPONSE_UNSUCCESSFUL, message)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Every failure is logged with the exception's simple class name before the
                // callbacks run.
                AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
                //回调异常
                callbackCollect.getOnError()?.let { block ->
                    withContext(Dispatchers.Main) {
                        block(RESPONSE_UNSUCCESSFUL, throwable.message ?: "未知错误")
                    }
                }
                // When the collected callbacks report silent, the throwable is rethrown after
                // onError has already run, so onFinally below is skipped for that failure;
                // otherwise the error is swallowed here and onFinally still runs.
                if (callbackCollect.isSilent())
                    throw throwable
            }
            // This runs after both the success path and the non-silent error path.
            callbackCollect.getOnFinally()?.let {
                withContext(Dispatchers.Main) {
                    it()
                }
            }
        }

        /**
         * [ApiResponse]<[DataList]<[CodeBS]>> 转 [Type]
         */
        class ApiCodeListType : TypeToken<ApiResponse<DataList<CodeBS>>>()
    }
}

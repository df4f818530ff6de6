package com.lorrovex.hyxs.ui.activity.common

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiClient
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.net.URI

class BindBankCardActivity {
    // 抽象请求BindCard类
    abstract class BindCardRequestCoroutine(
        private val configure: RequestCallbacks.() -> Unit,
        private val url: String,
        private val method: RequestMethod
    ) {
        suspend fun run() {
            // 初始化请求处理对象
            val callbacks = RequestCallbacks()

            // 将 callbacks 对象传递给传进来的回调函数,
            // 用来设置回调函数, 具体请看 RequestCallbacks 类
            callbacks.configure()

            // Any throw from `onStart`, URI parsing, the request or `onParams` lands in the catch
            // below, so `onError` gets code -1 and the throwable's message.
            try {
                callbacks.onStart?.let { withContext(Dispatchers.Main) { it() } }
                // 1.解析请求地址
                val uri = URI.create(url)
                // 3.创建动态Retrofit
                val downloadService = ApiClient.createDownloadService(uri)

                // 4.根据请求方法调用
                val response = when (method) {
                    // Only GET is dispatched; any other method throws before a request is sent,
                    // and the catch turns that into `onError(-1, ...)`.
                    RequestMethod.GET -> downloadService.getText(
                        url
                    )
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
                // 5.处理响应
                if (!response.isSuccessful) {
                    // 如果错误返回 null 则没有错误信息, 设置为未知错误
                    val exception = ApiException2(
                        response.code(),
                        response.errorBody()?.string() ?: "未知异常"
                    )
                    // An HTTP error status is reported with code -1, not `response.code()`; the
                    // status survives only inside the logged message.
                    val requestException = exception.javaClass.simpleName
                    AppLog.error("Api request throwable: [$requestException]${exception.message}")
                    callbacks.onError?.let { onError ->
                        withContext(Dispatchers.Main) { onError(-1, exception.message ?: "未知错误") }
                    }
                } else {
                    // A successful response with no body is thrown here, so the catch reports it
                    // through `onError` instead of `onParams`.
                    val body = response.body() ?: throw ApiException2(
                        response.code(),
                        "body is null"
                    )

                    withContext(Dispatchers.Main) { callbacks.onParams?.invoke(body) }
                }
            } catch (throwable: Throwable) {
                val requestException = throwable.javaClass.simpleName
                AppLog.error("Api request throwable: [$requestException]${throwable.message}")
                callbacks.onError?.let { withContext(Dispatchers.Main) { it(-1, throwable.message ?: "未知错误") } }
            }

            // Runs after both success and error paths, but not if `onError` itself throws, since
            // that call sits in the catch block.
            callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }
        }
    }

    // 完成通知函数
    abstract class CompletionNotifierCoroutine(private val onFinally: () -> Unit) {
        fun run() = onFinally()
    }

    // 异常通知函数
    abstract class ThrowableErrorCoroutine(private val onError: (code: Int, message: String) -> Unit, private val throwable: Throwable) {
        fun run() = onError(-1, throwable.message ?: "未知错误")
    }

    // 解析响应数据
    abstract class ParseResponseCoroutine(private val code: Int, private val callbacks: RequestCallbacks, private val data: String, private val json: JSONObject) {
        fun run() {
            when(code) {
                0 -> {
                    val params = callbacks.onParams ?: return

                    // The `when` is over the literal `String::class`, so only the `String::class`
                    // branch is reached and `params` always receives `data` unchanged.
                    val response: Any = when (String::class) {
                        String::class -> data
                        JsonResponse::class -> JsonResponse(json.optJSONArray("data")
                            ?: JSONArray()).also {
                            it.type = code
                            it.code = code
                            it.message = json.optString("message")
                        }
                        JSONObject::class -> json
                        else -> ApiServices.gson.fromJson<String>(
                            data,
                            object : TypeToken<String>() {}.type
                        ) ?: throw ApiException2(-1, "解析数据异常")
                    }

                    params(response)
                }
                1 -> {
                    val success = callbacks.onSuccess ?: return
                    // `optString` returns an empty string rather than null when "message" is
                    // absent, so the fallback text is not used in that case.
                    success(json.optString("message") ?: "数据异常", data)
                }
                // Code 12 logs out and calls none of the callbacks.
                12 -> {
                    AppHelper.logout(true)
                }
                else -> {
                    val onError = callbacks.onError ?: return
                    // msg 代表有错误信息
                    onError(code, json.optString("message") ?: "数据异常")
                }
            }
        }
    }

    // Http 异常通知函数
    abstract class HttpErrorCoroutine(private val onError: (code: Int, message: String) -> Unit, private val code: Int, private val response: Response<*>) {
        fun run() {
            // Status 500 to 599 yields a fixed text; any other status uses the error body, or the
            // status code when there is no body.
            val message = if (code in 500..599) {
                "服务器异常: $code"
            } else {
                response.errorBody()?.toString() ?: "网络异常：${response.code()}"
            }

            onError(-1, message)
        }
    }
}

package com.lorrovex.hyxs.ui.activity

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.DeviceInfo
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow
import retrofit2.Response

class MainActivity {

    private suspend fun delayedCall() {
        // Waits 3000 ms before checkTodayTrajectory runs.
        val delayMs = 3000L
        delay(delayMs)
        checkTodayTrajectory()
    }

    private suspend fun invokeCallback(callback: () -> Unit) {
        callback()
    }

    private suspend fun responseHandler(code: Int, data: String?, json: JSONObject, callbacks: RequestCallbacks){
        when (code) {
            0 ->{
                // 成功
                callbacks.onParams?.invoke(when(ApiResponse::class){
                    String::class -> data as ApiResponse<Nil>
                    JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply { type = code; setCode(code); message = json.optString("message") } as ApiResponse<Nil>
                    JSONObject::class -> json as ApiResponse<Nil>
                    else -> ApiServices.gson.fromJson(data, object : TypeToken<ApiResponse<Nil>>() {}.type) ?: throw ApiException2(-1,"解析数据异常")
                })
            }
            // Code 1 goes to onSuccess with the server message plus the raw data, not to onError.
            1 ->{
                // 完成，但是有异常信息
                callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常",data)
            }
            // Code 12 only logs the device out; none of the callbacks are invoked.
            12 -> {
                // 需要登录
                DeviceInfo.logout(true)
            }
            else -> callbacks.onError?.invoke(code,json.optString("message") ?: "数据异常")
        }
    }


    private suspend fun httpError(callback: (code: Int?, message: String) -> Unit, code: Int, response: Response<String>){
        // A 5xx status reports only the status code; any other status uses the error body text, or
        // the response message when the body is null. The code passed on is always -1.
        callback(-1, if(code in 500..599) "服务器异常: $code" else response.errorBody()?.toString() ?: "网络异常：${response.message()}")
    }
    private suspend fun throwableError(callback: (code: Int?, message: String) -> Unit, error: Throwable){
        callback(-1, error.message ?: "未知错误")
    }
    private suspend fun callbackInvoke(callback: () -> Unit) {
        callback()
    }

}

class DismissCallback2(private val callback: () -> Unit) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        callback()
    }
}

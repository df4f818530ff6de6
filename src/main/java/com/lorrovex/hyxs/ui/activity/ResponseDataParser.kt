/*
 * Routes the status of a successful HTTP response to the caller's callbacks. Status 0 hands a
 * converted payload to onParams, status 12 logs the user out, and other statuses go to onSuccess
 * when 1 and to onError otherwise. The caller has already parsed body into json.
 */
package com.lorrovex.hyxs.ui.activity

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.TodayTrajectory
import com.lorrovex.hyxs.helper.AppHelper
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

class ResponseDataParser(
    private val code: Int,
    private val callbacks: RequestCallbacks<Any?>,
    private val body: String,
    private val json: JSONObject) {


    suspend fun invoke() {
        // 期望的响应数据类型
        val dataClass: KClass<*> = ApiResponse::class
        //数据回调
        when (code) {
            //成功
            0 -> {
                callbacks.onParams?.invoke(
                    when (dataClass){
                        String::class -> body
                        JsonResponse::class -> {
                            // A missing or non-array data field becomes an empty array, not null.
                            val jsonArray = json.optJSONArray("data") ?: JSONArray()
                            JsonResponse(jsonArray).apply {
                                type = this@ResponseDataParser.code
                                this.code = this@ResponseDataParser.code
                                message = json.optString("message")
                            }
                        }
                        JSONObject::class -> json
                        else -> { //Object
                            // Gson parses body into ApiResponse<DataList<TodayTrajectory>>. A null
                            // result throws ApiException2, which the caller's catch reports
                            // through onError.
                            ApiServices.gson.fromJson<ApiResponse<DataList<TodayTrajectory>>>(body, TodayTrajectoryListType().type) ?: throw ApiException2(-1, "解析数据异常")
                        }
                    }
                )//成功
            }
            //已过期
            12 -> {
                // No callback fires here, but onFinally still runs afterwards in the caller.
                AppHelper.logout(true)
            }
            else -> {
                val message = json.optString("message") ?: "数据异常"
                when(code){
                    1 -> {
                        // Status 1 is a business failure and is passed to onSuccess with the raw
                        // body; any other status goes to onError.
                        callbacks.onSuccess?.invoke(message, body)
                    }
                    else -> {
                        // This path receives the server's own status, for example 3, whereas the
                        // HTTP and exception paths pass -1.
                        callbacks.onError?.invoke(code, message)
                    }
                }
            }
        }
    }
}

package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.StudyBean
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

/**
 * 响应结果分发器
 *
 * @param codeInt responseCode
 */
fun ResponseDispatcher(codeInt: Int, encoder: RequestCallbacks, responseBody: String?, responseJson: JSONObject) {
    // Code 0 carries parsed data, 1 a plain success message, 12 forces logout; any other code goes
    // to onError.
    when (codeInt) {
        0 -> {
            encoder.onParams?.also { onParams ->

                // 获取解析类型
                val responseType: KClass<*> = ApiResponse::class
                val responseBean: ApiResponse<DataList<StudyBean>> = when (responseType) {
                    String::class -> responseBody as ApiResponse<DataList<StudyBean>>
                    JsonResponse::class -> {
                        // A missing "data" array becomes an empty list rather than null.
                        val dataList = responseJson.optJSONArray("data") ?: JSONArray()
                        (JsonResponse(dataList) as BaseResponse).apply {
                            type = codeInt
                            code = codeInt
                            message = responseJson.optString("message")

                        } as ApiResponse<DataList<StudyBean>>
                    }

                    JSONObject::class -> responseJson as ApiResponse<DataList<StudyBean>>
                    else -> ApiServices.gson
                        // 转换响应体
                        .fromJson(responseBody, StudyResponseType().type)
                        ?: throw ApiException2(-1, "解析数据异常")
                }
                // onParams only runs when it is set; without it the body is not parsed at all.
                onParams(responseBean)
            }
        }

        1 -> {
            encoder.onSuccess?.also { onSuccess ->
                onSuccess(responseJson.optString("message") ?: "数据异常", responseBody)
            }
        }

        12 -> {
            // Code 12 calls no callback, so the caller only gets onFinally.
            AppHelper.logout(true)
        }

        else -> {
            encoder.onError?.also { onError ->
                onError(codeInt, responseJson.optString("message") ?: "数据异常")
            }
        }
    }
}

/*
 * Routes a decoded API reply to a callback by its status code. Status 0 delivers the payload to
 * onParams, 1 gives onSuccess the message and raw JSON, 12 triggers a logout, and any other code
 * goes to onError. It runs in whatever context the caller uses, and requestCoroutine calls it on
 * the main dispatcher.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

internal fun parseResponseCoroutine(
    resultStatusCode: Int,
    requestCallbacks: RequestCallbacks,
    jsonString: String,
    jsonObject: JSONObject
): Unit {
    when (resultStatusCode) {
        // parse params
        0 -> {
            requestCallbacks.onParams?.apply {
                // With targetClass fixed to String::class, the String branch is taken and onParams
                // receives the raw JSON text, which matches the String cast when it is invoked.
                val targetClass = String::class
                val resultData = when (targetClass) {
                    // parse result string
                    String::class -> {
                        jsonString
                    }

                    JsonResponse::class -> {
                        jsonObject.optJSONArray("data").let {
                            if (it != null) JsonResponse(it) else JsonResponse(JSONArray())
                        }.apply {
                            this.type = resultStatusCode
                            this.code = resultStatusCode
                            this.message = jsonObject.optString("message")
                        }
                    }

                    JSONObject::class -> {
                        jsonObject
                    }

                    else -> {
                        ApiServices.gson.fromJson<String>(
                            jsonString,
                            object : TypeToken<String>() {}.type
                        )
                            ?: throw ApiException2(-1, "解析数据异常")
                    }
                }
                this(resultData as String)
            }
        }
        // notify for success
        1 -> {
            requestCallbacks.onSuccess?.apply {
                this(jsonObject.optString("message") ?: "数据异常", jsonString)
            }
        }
        // logout
        12 -> {
            // No callback is invoked for this status. The caller still runs onFinally afterwards.
            AppHelper.logout(true)
        }
        // some error
        else -> {
            // This path passes the server's own status code, while the HTTP and throwable paths
            // report -1.
            requestCallbacks.onError?.apply {
                this(resultStatusCode, jsonObject.optString("message") ?: "数据异常")
            }
        }
    }
}

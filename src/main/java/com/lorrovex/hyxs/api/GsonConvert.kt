/*
 * Converts OkHttp responses for Net. The default converter is tried first, and only when it throws
 * ConvertException does the code inspect the HTTP status and body itself. A 2xx JSON body is
 * accepted when its code field, or the type field of older endpoints, is 0 or 1, and is then
 * parsed with the shared Gson from HttpConfig. Other statuses become Net's request, server or
 * conversion exceptions.
 */
package com.lorrovex.hyxs.api

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

class GsonConvert : NetConverter {
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            //使用默认解析器进行解析
            return NetConverter.DEFAULT.onConvert(succeed, response)
        } catch (e: ConvertException) {
            // This is the HTTP status. Inside the 2xx branch the JSON status shadows it, while the
            // 4xx and 5xx branches still use this one.
            val code = response.code
            when (code) {
                in 200..299 -> {
                    // A missing body yields null rather than an exception.
                    val body = response.body?.string() ?: return null
                    try {
                        val js = JSONObject(body)
                        var isOld = false
                        // 旧接口以 type 字段作为状态码
                        val code: Int = if (js.has("code")) {
                            js.optInt("code",-1)
                        } else if(js.has("type")) {
                            isOld = true
                            // Old endpoints send type as text, so "1" becomes 1. A non-numeric
                            // value throws NumberFormatException, which the JSONException catch
                            // below does not handle.
                            js.optString("type","-1").toInt()
                        } else {
                            -1
                        }
                        // For example, {"code":2,"message":"x"} fails here and throws with message
                        // x, while {"type":"0"} is parsed and marked as old.
                        if (code == 0 || code == 1) {
                            val result = body.parseBody<R?>(succeed)
                            if (isOld) {
                                if (result is ApiResponse<*>) {
                                    // Copies the status from type into code, so old and new
                                    // responses expose it the same way.
                                    result.code = code
                                }
                            }
                            return result
                        } else {
                            val message = js.optString("message", "无错误信")
                            // This branch also covers -1, which arises when neither field exists
                            // or code is not numeric. When message is absent, the default text is
                            // used.
                            throw ResponseException(response, message)
                        }
                    } catch (e: JSONException) {
                        // 非JSON对象时直接解析
                        return body.parseBody(succeed)
                    }
                }
                in 400..499 -> {
                    // code here is the HTTP status, so a 404 becomes the message "404".
                    throw RequestParamsException(response, code.toString())
                }
                in 500..Int.MAX_VALUE -> {
                    throw ServerResponseException(response, code.toString())
                }
                else -> {
                    throw ConvertException(response)
                }
            }
        }
    }

    fun <R> String.parseBody(succeed: Type): R? = HttpConfig.GLOBAL_GSON.fromJson(this, succeed)
}

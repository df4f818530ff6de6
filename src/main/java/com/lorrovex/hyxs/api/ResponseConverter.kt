/*
 * Converts OkHttp responses for Net, first with Net's default converter and falling back only when
 * that throws ConvertException. The fallback reads a 2xx body as a JSON object and takes its code
 * from the code field, or else from the string field type. For codes 0 and 1 it parses the whole
 * body with ApiConfig.gson into the requested type. Code 12 calls logout before failing, and any
 * other code fails with the body's message. Statuses outside 2xx map to Net's request, server or
 * convert exceptions.
 */
package com.lorrovex.hyxs.api

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.lorrovex.hyxs.helper.AppHelper
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Type

class ResponseConverter : NetConverter {
    @Throws(IOException::class)
    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        return try {
            NetConverter.DEFAULT.onConvert<R>(succeed, response)
        } catch (_: ConvertException) {
            val code = response.code
            when {
                code in 200..<300 -> {
                    // A missing body gives a null result instead of an error.
                    val bodyString = response.body?.string() ?: return null
                    try {
                        val jsonObject = JSONObject(bodyString)
                        var apiCode = -1
                        var useLegacyCodeField = false

                        // Example: a body with type "1" and no code field gives apiCode 1 and sets
                        // the legacy flag; a body with neither field keeps -1 and reaches the
                        // error branch.
                        if (jsonObject.has("code")) {
                            apiCode = jsonObject.optInt("code", -1)
                        } else if (jsonObject.has("type")) {
                            val typeStr = jsonObject.optString("type", "-1")
                            apiCode = typeStr.toInt()
                            useLegacyCodeField = true
                        }

                        // 0 and 1 are success codes, 12 means the login has expired
                        return when (apiCode) {
                            0, 1 -> {
                                val result = parseJson(bodyString, succeed)
                                // Copies the code into the parsed result, and only ApiResponse
                                // results receive it.
                                if (useLegacyCodeField && result is ApiResponse<*>) result.code = apiCode
                                result as R?
                            }

                            12 -> {
                                // Logout is called before the throw, so the caller's error
                                // handling runs after it.
                                AppHelper.logout(true)
                                throw ResponseException(response, "登录已过期")
                            }

                            else -> {
                                val message = jsonObject.optString("message", "无错误信")
                                throw ResponseException(response, message)
                            }
                        }
                    } catch (_: JSONException) {
                        val json = bodyString
                        return parseJson(json, succeed) as R?
                    }
                }

                // Example: status 404 becomes RequestParamsException with message 404; statuses
                // below 200 or from 300 to 399 reach ConvertException.
                code in 400..<500 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response)
            }
        }
    }


    fun parseJson(s: String, succeed: Type): Any? {
        return ApiConfig.gson.fromJson(s, succeed)
    }
}

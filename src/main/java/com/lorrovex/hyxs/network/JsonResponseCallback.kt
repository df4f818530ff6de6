/*
 * Adapts NoHttp's OnResponseListener<JSONObject> into callbacks typed by responseClass. onSucceed
 * reads a status from the response, converts the body according to responseClass and calls
 * onSuccess, or else routes to onFailure. Every failure path, including exceptions thrown while
 * starting or parsing, goes through handleError, which maps known error kinds to fixed messages
 * before calling onFailure. onStart and onFinish are optional hooks.
 */
package com.lorrovex.hyxs.network

import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.lorrovex.hyxs.databean.JsonData
import com.lorrovex.hyxs.helper.AppLog
import com.yanzhenjie.nohttp.rest.OnResponseListener
import com.yanzhenjie.nohttp.rest.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class JsonResponseCallback<T>(private val responseClass: Class<T>) : OnResponseListener<JSONObject> {
    override fun onStart(what: Int) {
        try {
            onStart()
        } catch (e: Exception) {
            handleError(-1, e)
        }
    }

    override fun onFailed(what: Int, error: Response<JSONObject>?) {
        handleError(-1, error!!.exception)
    }

    override fun onFinish(what: Int) {
        onFinish()
    }

    override fun onSucceed(what: Int, response: Response<JSONObject>) {
        try {
            AppLog.logNetworkWarn("Response <$what> <$responseClass>: " + " ${response.get()}")

            // The status is the integer type field when it reads as one, else the code field, else
            // -1: {"type":2} gives 2, {"code":1} gives 1, and neither gives -1; only 0 and 1 count
            // as success.
            var resCode = 0
            val errCode: Int = try {
                resCode = response.get().getInt("type")
                0
            } catch (e: Exception) {
                try {
                    response.get().getInt("code")
                } catch (e: Exception) {
                    -1
                }
            }

            val type = resCode + errCode
            val message = response.get().optString("message")
            val data: Any?

            if (type == 0 || type == 1) {
                // String yields the whole response text, JSONObject the object itself, JsonData a
                // parsed wrapper, and any other class is parsed by Gson from the data field's
                // string.
                data = when (responseClass) {
                    String::class.java -> {
                        response.get().toString()
                    }

                    JSONObject::class.java -> {
                        response.get()
                    }

                    JsonData::class.java -> {
                        parseJsonData(response.get().toString())
                    }

                    else -> {
                        Gson().fromJson(
                            response.get().optString("data"),
                            responseClass
                        )
                    }
                }
                @Suppress("UNCHECKED_CAST")
                onSuccess(type, message, data as T)
            } else {
                val msg = response.get().optString("message")
                handleError(type, Exception(msg))
            }
        } catch (e: Throwable) {
            if (AppUtils.isAppDebug()) {
                e.printStackTrace()
            }
            handleError(-1, e)
        }
    }

    @Throws(JSONException::class) abstract fun onSuccess(code: Int, message: String?, data: T)
    abstract fun onFailure(code: Int, error: Throwable?)
    open fun onStart() {
        // do nothing
    }

    open fun onFinish() {
        // do nothing
    }

    /**
     * A data value that is not an array leaves data null; if the text cannot be parsed at all,
     * type becomes 999 with an empty array.
     */
    private fun parseJsonData(data: String): JsonData {
        val jsonData = JsonData()
        try {
            val jsonObject = JSONObject(data)
            jsonData.type = jsonObject.optString("type")
            jsonData.data = jsonObject.optJSONArray("data")
            jsonData.message = jsonObject.optString("message")
        } catch (e: Exception) {
            jsonData.type = "999"
            jsonData.data = JSONArray()
            jsonData.message = "接口数据异常"
        }
        return jsonData
    }

    private fun handleError(code: Int, error: Throwable) {
        AppLog.error(
            "Throwable : code= " + code
                    + " , class= " + error.javaClass.name
                    + " , message= " + error.message
        )
        // Matching is by simple class name only, so a subclass with another name falls through;
        // unmatched errors with code -1 get a connection-error prefix, and others keep their
        // message unchanged.
        when (error.javaClass.simpleName) {
            "NetworkError" -> {
                return onFailure(-1, Exception("连接服务器失败：网络不可用，请检查网络"))
            }

            "TimeoutError" -> {
                return onFailure(-1, Exception("连接服务器失败：网络异常或服务器未响应"))
            }

            "JsonSyntaxException" -> {
                return onFailure(-1, Exception("连接服务器失败：解析数据异常"))
            }
        }
        if (code == -1) {
            return onFailure(code, Exception("连接服务器异常：" + error.message))
        }
        onFailure(code, Exception(error.message))
    }

    companion object
}

/*
 * Turns NoHttp JSON responses into typed success or failure callbacks for a subclass. onSucceed
 * reads a status from "type" or else "code", treats 0 or 1 as success, and converts the body into
 * T according to clazz. Other statuses, transport failures and any exception thrown during
 * handling go through onError. onError maps known error classes to readable messages before
 * calling onFailure.
 */
package com.lorrovex.hyxs.network

import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.lorrovex.hyxs.databean.JsonData
import com.lorrovex.hyxs.helper.LogHelper
import com.yanzhenjie.nohttp.rest.OnResponseListener
import com.yanzhenjie.nohttp.rest.Response

import org.json.JSONArray
import org.json.JSONObject

/**
 * 请求返回参数统一处理
 * @param <T> 数据对应实体
 */
abstract class ApiCall<T>(private val clazz: Class<T>) : OnResponseListener<JSONObject> {

    abstract fun onFailure(code: Int, t: Throwable)

    @Throws(Throwable::class)
    abstract fun onSuccess(code: Int, message: String, t: T)

    override fun onStart(what: Int) {

    }

    override fun onSucceed(what: Int, response: Response<JSONObject>) {
        try {
            LogHelper.response("Response <$what> <$clazz>:  ${response.get()}")

            //兼容两类情况 先type 后code
            var code = 0
            // If "type" is missing or not an int, type becomes 0 and "code" is read instead,
            // falling back to -1; otherwise code stays 0.
            val type = try {
                response.get().getInt("type")
            } catch (e: Exception) {
                code = try {
                    response.get().getInt("code")
                } catch (e1: Exception) {
                    -1
                }
                0
            }

            // The sum equals whichever field was used: type 1 gives 1, code 0 with no type gives
            // 0, and both missing give -1.
            val result: Int = type.plus(code)
            val message = response.get().optString("message")
            if (result == 0 || result == 1) {
                when (clazz) {
                    String::class.java -> {
                        onSuccess(result, message, response.get().toString() as T)
                    }
                    JSONObject::class.java -> {
                        onSuccess(result, message, response.get() as T)
                    }
                    JsonData::class.java -> {
                        val json = response.get().toString()
                        onSuccess(result, message, getJsonData(json) as T)
                    }
                    else -> {
                        // Gson parses the "data" string into clazz, and malformed JSON throws
                        // JsonSyntaxException, which is caught below.
                        val data = Gson().fromJson<T>(response.get().optString("data"), clazz)
                        onSuccess(result, message, data)
                    }
                }
            } else {
                // A failing status keeps its own value as the code and the server's "message" as
                // the error text.
                onError(result, Exception(response.get().optString("message")))
            }
        } catch (t: Throwable) {
            if (AppUtils.isAppDebug()) { //编译模式打印详细日志
                t.printStackTrace()
            }
            // Exceptions thrown by onSuccess also arrive here and are reported with code -1.
            onError(-1, t)
        }
    }

    override fun onFailed(what: Int, response: Response<JSONObject>?) {
        val throwable = response!!.exception
        onError(-1, throwable)
    }

    override fun onFinish(what: Int) {
        try {
            // An exception from the subclass hook is reported through onError as a failure with
            // code -1.
            this.onFinish()
        } catch (e: Exception) {
            this.onError(-1, e)
        }
    }

    open fun onFinish() {
    }

    private fun onError(code: Int, t: Throwable) {
        LogHelper.error("Throwable : code= $code , class= ${t.javaClass.name} , message= ${t.message}")
        // Matching uses only the simple class name, so any class with one of these three names is
        // mapped regardless of package, and each of them reports code -1.
        when (t.javaClass.simpleName) {
            "TimeoutError" -> {
                this.onFailure(-1, Exception("${FAIL_STRING}网络异常或服务器未响应"))
            }
            "NetworkError" -> {
                this.onFailure(-1, Exception("${FAIL_STRING}网络不可用，请检查网络"))
            }
            "JsonSyntaxException" -> {
                this.onFailure(-1, Exception("${FAIL_STRING}解析数据异常"))
            }
            else -> {
                // Code -1 is used for caught exceptions, transport failures and a response lacking
                // both status fields, and it gets the connection-error prefix; other codes keep
                // the raw message.
                if (code == -1) {
                    this.onFailure(code, Exception(EXCEPTION_STRING + t.message))
                    return
                }
                this.onFailure(code, Exception(t.message))
            }
        }
    }

    companion object {
        const val EXCEPTION_STRING = "连接服务器异常："
        const val FAIL_STRING = "连接服务器失败："
    }

    /**
     * jsonData 的取数据封装
     */
    private fun getJsonData(jsonStr: String): JsonData {
        val sub = JsonData()
        try {
            val object1 = JSONObject(jsonStr)
            sub.type = object1.optString("type")
            sub.data = object1.optJSONArray("data")
            sub.message = object1.optString("message")
        } catch (e: Exception) {
            // Unparseable text yields type "999", an empty array and a fixed message instead of an
            // exception.
            sub.type = "999"
            sub.data = JSONArray()
            sub.message = "接口数据异常"
        }

        return sub
    }
}

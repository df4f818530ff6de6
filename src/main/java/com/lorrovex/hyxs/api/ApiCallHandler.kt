package com.lorrovex.hyxs.api

import org.json.JSONObject
import retrofit2.Response

/**
 * API回包处理
 *
 * @property [api] Response对象
 * @property [isThrowException] 是否抛出异常
 *
 * @property [onStart] 请求开始
 * @property [onSuccess] 请求成功
 * @property [onFailed] 请求失败
 * @property [onLoadEnd] 请求结束（成功/失败）
 * @property [onFinish] 请求完成
 */
class ApiCallHandler<ResultType> {
    /**
     * Null until a response is attached; the handler only stores it.
     */
    var api: Response<String>? = null
    var isThrowException = false

    /**
     * Each callback is null until registered; a later registration replaces the earlier block.
     * Callers must null-check them.
     */
    var onStart: (() -> Unit)? = null
    var onSuccess: ((ResultType) -> Unit)? = null
    var onFailed: ((Int, String) -> Unit)? = null
    /**
     * The end callback takes the code as a String, unlike onFailed, which takes an Int.
     */
    var onLoadEnd: ((code: String, message: String) -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    /** 请求开始 */
    fun onStart(block: () -> Unit) {
        onStart = block
    }

    /** 请求成功 */
    fun onSuccess(block: (ResultType) -> Unit) {
        onSuccess = block
    }

    /** 请求结束（成功/失败） */
    fun onLoadEnd(block: (code: String, message: String) -> Unit) {
        onLoadEnd = block
    }

    /** 请求失败 */
    fun onFailed(block: (code: Int, message: String) -> Unit) {
        onFailed = block
    }

    /** 请求完成 */
    fun onFinish(block: () -> Unit) {
        onFinish = block
    }

    /**
     * 获取Message字段
     *
     * @param [json] JSON字符串
     */
    fun optMessage(json: String): String {
        // Throws JSONException if the input is not a JSON object; a missing "message" key gives an
        // empty string.
        return JSONObject(json)
            .optString("message") ?: ""
    }
}

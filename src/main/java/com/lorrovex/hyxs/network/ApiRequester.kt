/*
 * Builds NoHttp JSON-object requests for the backend and queues them on one shared queue,
 * returning a request id that also serves as the cancel sign. send goes through dispatchRequest,
 * which turns a PackRequest's parallel key and value arrays into an ordered map, optionally wraps
 * it in a signed RequestBean, serializes it with a lazily built Gson, attaches files and enqueues
 * it. postRequest instead posts form parameters to a full address. Both draw ids from one
 * synchronized counter, and cancelRequests cancels by those ids.
 */
package com.lorrovex.hyxs.network

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.lorrovex.hyxs.databean.PackRequest
import com.lorrovex.hyxs.databean.RequestBean
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.MapHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.yanzhenjie.nohttp.FileBinary
import com.yanzhenjie.nohttp.NoHttp
import com.yanzhenjie.nohttp.RequestMethod
import java.io.File

/**
 * 网络请求队列封装.
 */
class ApiRequester private constructor() {
    private val requestQueue = NoHttp.newRequestQueue()
    private var gson: Gson? = null
    private var requestCounter = 0

    /**
     * The signature is the MD5 hex string of the base string, then the parameters as formatted by
     * MapHelper.formatMap with SIGN_FIELDS, then a fixed suffix; the receiver must build the same
     * string, so changing this order or formatting breaks signing.
     */
    private fun calculateSign(baseString: String, parameters: Map<String, Any>?): String {
        if (AppUtils.isAppDebug()) {
            AppLog.info("calculateSign: " + baseString + MapHelper.formatMap(parameters, *SIGN_FIELDS))
        }
        return EncryptUtils.encryptMD5ToString(baseString + MapHelper.formatMap(parameters, *SIGN_FIELDS) + "SIGN_SECRET_PLACEHOLDER")
    }
    @Synchronized
    private fun nextRequestId(): Int {
        // Ids run from 1 to 10000: a counter at 9999 yields 10000, and at 10000 it is reset to 0
        // so the next id is 1.
        if (requestCounter > 9999) requestCounter = 0
        return ++requestCounter
    }

    /**
     * Built once, on first dispatch; the adapter covers primitive double only, so 3.0 is written
     * as 3 and 2.5 stays 2.5, and HTML escaping is off so characters such as < and = are written
     * literally.
     */
    private fun ensureGson() {
        if (gson != null) return

        // 整数值的 Double 按 Long 输出
        gson = GsonBuilder()
            .registerTypeAdapter(
                Double::class.javaPrimitiveType!!,
                JsonSerializer<Double> { src, _, _ ->
                    if (src==src.toLong().toDouble()) {
                        JsonPrimitive(src.toLong())
                    } else {
                        JsonPrimitive(src)
                    }
                }
            )
            .disableHtmlEscaping()
            .create()
    }

    private fun logRequest(url: String, params: String) {
    }

    private fun dispatchRequest(
        data: PackRequest?,
        isAssembleRequestBody: Boolean,
        isFormData: Boolean,
        files: List<File?>?,
        fileNames: List<String?>?,
        listener: JsonResponseCallback<*>
    ): Int {
        ensureGson()

        // Null data, or a key array whose length differs from the value array, shows an error
        // toast and returns -1, which cancelRequests skips.
        if (data == null) {
            ToastHelper.showError("参数异常")
            return -1
        }

        val paramMap = if (!data.key.isNullOrEmpty()) {
            if (data.key.size != data.getValue().size) {
                ToastHelper.showError("参数异常")
                return -1
            }
            assembleParams<Any>(data.key, *data.getValue())
        } else {
            LinkedHashMap<String, Any>()
        }

        // The current time in seconds is both the time field and the sign's base string, tying the
        // signature to that timestamp; action keeps RequestBean's default when the PackRequest
        // holds -1.
        val requestBody: Any = if (isAssembleRequestBody) {
            RequestBean().apply {
                val timeStamp = (System.currentTimeMillis() / 1000).toString()
                if (data.action != -1) action = data.action
                time = timeStamp
                version = "1.0"
                sign = calculateSign(timeStamp, paramMap)
                parameters = paramMap
            }
        } else{
            paramMap
        }

        val requestId = nextRequestId()

        val logUrl = " <$requestId> ${"https://api.backend.example/api/" + data.path}"
        val logJsonStr = " <$requestId> isAssembleRequestBody= $isAssembleRequestBody , isFormData= $isFormData , fileSize= ${files?.size ?: "null"} , fileNameSize= ${fileNames?.size ?: "null"} , parameters= ${gson!!.toJson(requestBody)}"
        logRequest(logUrl, logJsonStr)

        val request = NoHttp.createJsonObjectRequest("https://api.backend.example/api/" + data.path, RequestMethod.valueOf(data.getRequestMethod().value))

        // In multipart mode the whole serialized body goes in one json form field, and that field
        // is left out when there are no parameters, even for a wrapped body.
        if (isFormData) {
            request.setMultipartFormEnable(true)
            if (paramMap.isNotEmpty()) {
                request.add("json", gson!!.toJson(requestBody))
            }
        } else {
            request.setDefineRequestBodyForJson(gson!!.toJson(requestBody))
        }

        // Files are attached only when both lists are non-empty and equally long; entries with a
        // null or non-regular file, or a null name, are skipped with a log line.
        files?.takeIf { it.isNotEmpty() }
            ?.takeIf { fileNames?.isNotEmpty() == true && fileNames.size == it.size }
            ?.forEachIndexed { i, file ->
                if (file == null || !file.isFile || fileNames!![i] == null) {
                    AppLog.error("requestFile: index= $i, file or fileName is null...")
                    return@forEachIndexed
                }
                request.add("file", FileBinary(file, fileNames[i]))
            }

        // cancelRequests passes this same id to cancelBySign.
        request.setCancelSign(requestId)
        requestQueue.add(requestId, request, listener)
        return requestId
    }

    fun cancelRequests(requestIds: List<Number>?) {
        if (requestIds.isNullOrEmpty()) return
        for (id in requestIds) {
            val requestId = id.toInt()
            if (requestId >= 0) {
                AppLog.info("Cancel request queue by id: $requestId")
                requestQueue.cancelBySign(requestId)
            }
        }
    }

    fun send(data: PackRequest?, apiCall: JsonResponseCallback<*>): Int {
        return dispatchRequest(data, true, false, null, null, apiCall)
    }

    /**
     * Parameters go as plain form fields to the given full address, with no RequestBean wrapping
     * or signature.
     */
    fun postRequest(apiAddress: String, parameters: Map<String, *>?, apiCall: com.yanzhenjie.nohttp.rest.OnResponseListener<org.json.JSONObject>): Int {
        val requestId = nextRequestId()
        logRequest(" <$requestId> $apiAddress", " <$requestId> " + MapHelper.toQueryString(parameters))
        val request = NoHttp.createJsonObjectRequest(apiAddress, RequestMethod.POST)
        request.setCancelSign(requestId)
        if (parameters != null) {
            request.add(parameters)
        }
        requestQueue.add(requestId, request, apiCall)
        return requestId
    }

    companion object {
        private val SIGN_FIELDS = arrayOf("Image")

        private val requester: ApiRequester by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiRequester()
        }

        @JvmStatic
        fun getInstance(): ApiRequester = requester

        /** The keys paired with the values; V is the value type the caller's map names (the values are kept as given). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V> assembleParams(k: Array<out String>, vararg v: Any?): LinkedHashMap<String, V> {
            val map = LinkedHashMap<String, V>(16)
            // Empty or mismatched arrays log an error and yield an empty map; null values are
            // stored as empty strings, and the unchecked cast to V does not fail here.
            if (k.isNullOrEmpty() || v.isNullOrEmpty() || k.size != v.size) {
                AppLog.error("API.assembleParam() length inequality : " + k.size + " | " + v.size)
                return map
            }
            for (i in k.indices) {
                map[k[i]] = (v[i] ?: "") as V
            }
            return map
        }
    }
}

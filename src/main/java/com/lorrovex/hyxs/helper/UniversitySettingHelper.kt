/*
 * Fetches a university user's personal setting from the server and keeps a copy of a setting as
 * JSON in local key-value storage. getPersonalSetting builds a request, sends it on the IO
 * dispatcher, reads a numeric result code from the JSON body and hands the outcome to
 * caller-supplied callbacks on the Main dispatcher. loadUniversitySetting and
 * saveUniversitySetting share the "university_personal" entry, where a blank value means no
 * setting is stored. The object does not link the network call to the cache, so a caller has to
 * save a fetched setting itself.
 */
package com.lorrovex.hyxs.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.HttpMethod
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.databean.UniversityUserSettingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object UniversitySettingHelper {

    /**
     * Runs asynchronously in the given scope and returns at once; the caller gets results only
     * through the callbacks that handler sets up, and every callback runs on the Main dispatcher.
     */
    fun getPersonalSetting(relkey: String, scope: CoroutineScope, handler: RequestCallbacks<ApiResponse<UniversityUserSettingData>>.() -> Unit) {
        val call: BaseApiRequest = UniversityApi.getUniversityUser()
        val callParamArgs = arrayOf(relkey)

        val apiService = ApiServices.restfulService
        scope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<ApiResponse<UniversityUserSettingData>>()
            // The builder lambda runs inside the IO coroutine, so it fills the callback slots
            // before any of them is checked.
            handler.invoke(callbacks)
            try {
                // onStart runs before the request is sent, so the caller sees it even when the
                // call fails straight away.
                callbacks.onStart?.let { withContext(Dispatchers.Main) { it() } }
                val response = when (call) {
                    is ApiRequest -> {
                        // relkey is passed in through setValue before function and parameters are
                        // read, so the request carries it in every method branch below.
                        call.setValue(*callParamArgs)
                        when (call.requestMethod) {
                            HttpMethod.GET -> {
                                apiService.getByQuery(call.function, call.parameters)
                            }
                            HttpMethod.POST -> {
                                apiService.postJson(
                                    call.function,
                                    if (call.isAssemblyParameters) call.build<Any>()
                                    else call.parameters
                                )
                            }
                            HttpMethod.PUT -> {
                                apiService.uploadMultipart(
                                    call.function,
                                    if (call.isAssemblyParameters) call.build<Any>()
                                    else call.parameters,
                                    call.buildFile()
                                )
                            }
                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }
                    is ApiRequestForOutdated -> {
                        // Requests of this type go through ApiServices.apiService as a form post,
                        // not through the restful service used above.
                        val parameters = call.setValue(*callParamArgs).build<Map<String, Any>>()
                        ApiServices.apiService.postFormStreaming(call.function, parameters)
                    }
                    else -> throw ParamLengthException("Unknown Request Body...")
                }

                if (response.isSuccessful) {
                    val bodyString = response.body() ?: throw ApiException2(message = "数据异常")
                    val result = JSONObject(bodyString)
                    // The result code is read from "code", falling back to "type"
                    val responseType = if (result.has("code")) {
                        // A code that is not numeric makes toInt throw; the catch block below
                        // turns that into onError with -1.
                        result.optString("code").toInt()
                    } else {
                        if (!result.has("type")) throw ApiException2(message = "数据异常")
                        result.optString("type").toInt()
                    }
                    withContext(Dispatchers.Main) {
                        when(responseType) {
                            // Code 0 carries data for onParams, and code 1 carries only a message
                            // for onSuccess.
                            0 -> {
                                callbacks.onParams?.let {
                                    val data = when(ApiResponse::class) {
                                        String::class -> bodyString as ApiResponse<UniversityUserSettingData>
                                        JSONObject::class -> result as ApiResponse<UniversityUserSettingData>
                                        JsonResponse::class -> {
                                            JsonResponse(result.optJSONArray("data") ?: JSONArray()).apply {
                                                type = responseType
                                                code = responseType
                                                message = result.optString("message")
                                            } as ApiResponse<UniversityUserSettingData>
                                        }
                                        else -> ApiServices.gson.fromJson<ApiResponse<UniversityUserSettingData>>(
                                            bodyString,
                                            object : TypeToken<ApiResponse<UniversityUserSettingData>>() {}.type
                                        ) ?: throw ApiException2(-1, "解析数据异常")
                                    }
                                    it(data)
                                }
                            }
                            1 -> {
                                callbacks.onSuccess?.let {
                                    val message = result.optString("message") ?: "数据异常"
                                    it(message, bodyString)
                                }
                            }
                            // Code 12 logs the user out, and none of the result callbacks is
                            // called.
                            12 -> AppHelper.logout(true)
                            else -> {
                                callbacks.onError?.let {
                                    val message = result.optString("message") ?: "数据异常"
                                    it(responseType, message)
                                }
                            }
                        }
                    }
                } else {
                    callbacks.onError?.let {
                        withContext(Dispatchers.Main) {
                            // Server errors get a fixed message with the status, so 503 gives
                            // "服务器异常: 503"; other failures use the error body text, or "网络异常：404"
                            // for a 404 with no body.
                            val message = if (response.code() in 500..599) {
                                "服务器异常: ${response.code()}"
                            } else {
                                response.errorBody()?.string() ?: ("网络异常：" + response.code())
                            }
                            it(-1, message)
                        }
                    }
                }
            } catch (t: Throwable) {
                AppLog.error("Api request throwable: [${t.javaClass.simpleName}]${t.message}")
                callbacks.onError?.let { withContext(Dispatchers.Main) { it(-1, t.message ?: "未知错误") } }
                // When isSilent is set, the throwable is rethrown after onError, so onFinally
                // below is skipped and the exception leaves the coroutine.
                if (callbacks.isSilent) throw t
            }
            // onFinally runs after the success path and after every handled error, but not after a
            // rethrow.
            callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }
        }
    }


    /**
     * Returns null for a missing or blank entry; a stored value that is not valid JSON for this
     * class makes Gson throw instead.
     */
    fun loadUniversitySetting(): UniversityUserSettingData? {
        val data = LocalKvStore.getValue("university_personal")
        if (data.isBlank()) {
            return null
        }
        val gson = Gson()
        return gson.fromJson(data, UniversityUserSettingData::class.java)
    }

    fun saveUniversitySetting(setting: UniversityUserSettingData?): Boolean {
        // A null setting is stored as an empty string, which loadUniversitySetting reads back as
        // null; the return value is whatever putValue reports.
        if (setting == null) {
            return LocalKvStore.putValue("university_personal", "")
        }
        val gson = Gson()
        val data = gson.toJson(setting)
        return LocalKvStore.putValue("university_personal", data)
    }
}

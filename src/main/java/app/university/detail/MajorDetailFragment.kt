/*
 * Shows one major's details on a lazily loaded fragment. The key passed to newInstance is stored
 * in the arguments and read back in checkLoginState. loadData then runs performRequest on an IO
 * coroutine. performRequest sends the request according to its type and method, checks the HTTP
 * status and reads a numeric "code" or "type" from the JSON body. parseResponse then runs on the
 * main thread and hands the result to the callbacks wired in configureRequest. Those callbacks
 * either fill the twelve text views, or show a warning or error view whose retry calls loadData
 * again.
 */
package app.university.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.databean.MajorData
import com.lorrovex.hyxs.databean.Speciality
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import app.binding.ExpandableDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

//专业详情
class MajorDetailFragment : BaseBindFragment<ExpandableDetailBinding>() {
    override fun isLazyLoad() = true
    private lateinit var majorKey: String

    /**
     * A TypeToken subclass keeps the full generic type ApiResponse<MajorData> at runtime, so Gson
     * can parse the nested MajorData.
     */
    private class ApiResponseType : TypeToken<ApiResponse<MajorData>>()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ExpandableDetailBinding.inflate(inflater, container, false)

    override fun initViews() {}

    override fun checkLoginState(): Boolean {
        // majorKey is assigned only here. When the "ec_data" argument is missing, the base check
        // is skipped, false is returned and majorKey stays uninitialised.
        return arguments?.getString("ec_data")?.let {
            majorKey = it
            super.checkLoginState()
        } ?: false
    }

    override fun loadData() {
        showLoadingView()
        // The network work runs on the IO dispatcher. performRequest switches to Main for each
        // callback, so UI updates happen on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            performRequest(UniversityApi.getUniversityDetail(), arrayOf(majorKey)) {
                configureRequest(this)
            }
        }
    }

    private fun configureRequest(callbacks: RequestCallbacks<ApiResponse<MajorData>>) {
        callbacks.onParams = { onSpecialityLoaded(it) }
        // A business type of 1 goes to onSuccess, which here shows the server message as a warning
        // and offers a retry.
        callbacks.onSuccess = { message, _ -> onRequestFailed(message, "") }
        callbacks.onError = { code, message -> onRequestError(code, message) }
    }

    private fun onSpecialityLoaded(response: ApiResponse<MajorData>) {
        hideStateViews()
        bindSpeciality(response.data.speciality)
    }

    private fun onRequestFailed(message: String, data: String) {
        showWarningToast(message)
        showErrorView { retryAfterMessage() }
    }

    private fun retryAfterMessage() {
        loadData()
    }

    private fun onRequestError(errorCode: Int, errorMessage: String) {
        showErrorWithCode(errorCode, errorMessage)
        showErrorView { retryAfterError() }
    }

    private fun retryAfterError() {
        loadData()
    }

    private fun bindSpeciality(data: Speciality) {
        viewBinding.run {
            // The leading spaces indent the first line of the introduction.
            expandableText.text = "        ${data.introduction}"
            labelText8.text = data.objective
            labelText3.text = data.compulsory
            labelText5.text = data.elective
            labelText7.text = data.knowledgeSkill
            labelText1.text = data.certificate
            labelText11.text = data.trend
            labelText4.text = data.develop
            labelText10.text = data.salary
            labelText9.text = data.prospects
            labelText2.text = data.competencies
            labelText6.text = data.employment
        }
    }

    private suspend inline fun performRequest(
        request: BaseApiRequest,
        params: Array<out Any?>,
        config: RequestCallbacks<ApiResponse<MajorData>>.() -> Unit
    ) {
        // The config lambda fills the callbacks before any request is sent. In this fragment it
        // sets only onParams, onSuccess and onError, so onStart and onFinally stay null.
        val callbacks = RequestCallbacks<ApiResponse<MajorData>>().apply(config)
        try {
            callbacks.onStart?.let { callback ->
                withContext(Dispatchers.Main) { callback() }
            }
            val response = when (request) {
                is ApiRequest -> {
                    // setValue fills the request with params in order. The method then picks the
                    // call: GET sends the parameters as a query, POST sends them as JSON, and PUT
                    // sends them as multipart with files.
                    request.setValue(*params)
                    when (request.requestMethod) {
                        RequestMethod.GET -> ApiServices.restfulService.getByQuery(request.function, request.parameters)
                        // When isAssemblyParameters is set, the built body object is sent.
                        // Otherwise the raw parameter map is sent.
                        RequestMethod.POST -> ApiServices.restfulService.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else { request.parameters })
                        RequestMethod.PUT -> ApiServices.restfulService.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else { request.parameters }, request.buildFile())
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    ApiServices.apiService.postFormStreaming(request.function, request.setValue(*params).build() as Map<String, Any>)
                }
                else -> throw ParamLengthException("Unknown Request Body...")
            }
            val responseCode = response.code()
            if (response.isSuccessful) {
                val responseData =
                    response.body() ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(responseData)
                // "code" takes priority over "type". For example, {"code":"0","type":"1"} yields
                // 0. A non-numeric value makes parseInt throw, and the catch block turns that into
                // onError(-1, message).
                val type = if (json.has("code")) {
                    Integer.parseInt(json.optString("code"))
                } else if (json.has("type")) {
                    Integer.parseInt(json.optString("type"))
                } else throw ApiException2(message = "数据异常")

                withContext(Dispatchers.Main) {
                    // parseResponse runs inside the try block. A null Gson result there throws
                    // ApiException2, which also ends in onError with code -1.
                    parseResponse(type, responseData, json, callbacks)
                }
            } else {
                callbacks.onError?.let { callback ->
                    withContext(Dispatchers.Main) {
                        // 5xx responses get a fixed server message. For other codes the error
                        // body's text is used, and the code-only text appears only when there
                        // is no error body.
                        val errorMessage =
                            if (responseCode in 500..599) "服务器异常: $responseCode" else response.errorBody()?.string()
                                ?: "网络异常：${response.code()}"
                        callback(-1, errorMessage)
                    }
                }
            }
        } catch (err: Throwable) {
            // Every failure is logged with its exception class name, whether it came from the
            // network, JSON parsing or the unknown-method and unknown-body checks.
            AppLog.error("Api request throwable: [${err::class.java.simpleName}]${err.message}")
            callbacks.onError?.let { callback ->
                withContext(Dispatchers.Main) {
                    callback(-1, err.message ?: "未知错误")
                }
            }
            // In silent mode the error still reaches onError and is then rethrown, so onFinally
            // does not run.
            if (callbacks.isSilent) throw err
        }
        callbacks.onFinally?.let { callback ->
            withContext(Dispatchers.Main) { callback() }
        }
    }

    private fun parseResponse(
        responseType: Int,
        responseData: String,
        json: JSONObject,
        callbacks: RequestCallbacks<ApiResponse<MajorData>>
    ) {
        // 0 means data, which is parsed into a typed response for onParams. 1 passes the message
        // and raw body to onSuccess. 12 forces a logout with no callback. Any other value reaches
        // onError with that value as the code, e.g. 5 gives onError(5, message).
        when (responseType) {
            0 -> {
                callbacks.onParams?.let { callback ->
                    val response = ApiServices.gson.fromJson<ApiResponse<MajorData>>(responseData, ApiResponseType().type)
                        ?: throw ApiException2(-1, "解析数据异常")
                    callback(response)
                }
            }
            1 -> {
                callbacks.onSuccess?.let { callback ->
                    callback(json.optString("message") ?: "数据异常", responseData)
                }
            }
            12 -> AppHelper.logout(true)
            else -> {
                callbacks.onError?.let { callback ->
                    callback(responseType, json.optString("message") ?: "数据异常")
                }
            }
        }
    }

    companion object {
        /**
         * The key is stored under "ec_data", the same name checkLoginState reads, so the fragment
         * must be created through this factory to load anything.
         */
        fun newInstance(key: String): MajorDetailFragment {
            val bundle = Bundle()
            bundle.putString("ec_data", key)
            return MajorDetailFragment().apply { arguments = bundle }
        }
    }
}

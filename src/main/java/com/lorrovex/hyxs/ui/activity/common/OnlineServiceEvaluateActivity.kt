/*
 * Lets the user rate a customer-service session identified by the ec_data intent extra and submits
 * the rating to the server. Tapping the submit view shows a loading popup. Unless the
 * ec_secondary_data extra was true, a state-update request goes first, and only a server code of 0
 * on it triggers the detailed rating request. That request carries the star rating, the comment
 * text and the 1/0 satisfaction picked with the two icons. Both requests go through runRequest,
 * which fetches on the IO dispatcher, reads the JSON code and runs the registered callbacks on the
 * main thread. A code of 0 on the detailed request sets RESULT_OK and leaves the screen.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.WorkOrderApi
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RatingFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class OnlineServiceEvaluateActivity : BaseBindActivity<RatingFormBinding>(),
    View.OnClickListener {

    /**
     * Session key read from the ec_data extra; it is sent as the second value of both requests and
     * asserted non-null with !! there, so initData leaves the screen when it is missing.
     */
    private var ecData: String? = null
    /**
     * When true, submission skips the state-update request and goes straight to the detailed
     * rating; it becomes true once the state update returns code 0.
     */
    private var secondary = false

    /**
     * 1 after tapping commentIcon, 0 after tapping commentImage; stays 1 if neither is tapped, and
     * is sent as the last value of the detailed request.
     */
    private var satisfaction = 1

    override fun createViewBinding(): RatingFormBinding {
        return RatingFormBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        ecData = intent.getStringExtra("ec_data")
        // Defaults to false, so the state update runs first unless the caller asks otherwise.
        secondary = intent.getBooleanExtra("ec_secondary_data", false)
        return super.shouldInit()
    }

    override fun initData() {
        if (ecData == null) {
            showErrorToast("获取客服信息失败")
            // Shows the error and closes the screen, since both requests would throw on ecData!!
            // without a value.
            onBackPressed()
        }
    }

    override fun initView() {
        title = "评价服务"
        viewBinding.commentIcon.setOnClickListener(this)
        viewBinding.commentImage.setOnClickListener(this)
        viewBinding.ratingName.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // when compares the clicked view against the bound views, so only these three have an
        // effect and any other click falls to the empty else.
        when (v) {
            viewBinding.commentIcon -> {
                // The two icons are switched as a pair so exactly one shows its selected drawable,
                // matching the value stored in satisfaction.
                viewBinding.commentIcon.setImageResource(R.drawable.ic_evaluate_fine_selected)
                viewBinding.commentImage.setImageResource(R.drawable.ic_evaluate_poor)
                satisfaction = 1
            }
            viewBinding.commentImage -> {
                viewBinding.commentIcon.setImageResource(R.drawable.ic_evaluate_fine)
                viewBinding.commentImage.setImageResource(R.drawable.ic_evaluate_poor_selected)
                satisfaction = 0
            }
            viewBinding.ratingName -> {
                submitEvaluate()
            }
            else -> {}
        }
    }

    /**
     * 提交评价
     */
    private fun submitEvaluate() {
        // The popup is dismissed by each request's onFinally handler.
        showLoadingPopupWithText("评价提交中")
        if (!secondary) {
            sendQuickEvaluate()
        } else {
            sendDetailedEvaluate()
        }
    }

    /**
     * 先更新服务状态，成功后提交详细评价
     */
    private fun sendQuickEvaluate() {
        val request = WorkOrderApi.getStateRequest()
        // Values are positional and are handed to request.setValue in this order by fetch.
        val values = arrayOf(getUserInfo().relKey, ecData!!, 2)
        val service = ApiServices.getRestfulService()
        lifecycleScope.launch(Dispatchers.IO) {
            runRequest({ callback ->
                callback.onParams {
                    // Set before the second request so that a failed detailed rating can be
                    // resubmitted without repeating the state update.
                    secondary = true
                    sendDetailedEvaluate()
                }
                callback.onSuccess { message, _ ->
                    showInfoToast(message)
                }
                callback.onError { code, error ->
                    showErrorWithCode(code, error)
                }
                callback.onFinally { dismissLoadingPopup() }
            }, request = request, values = *values, service = service)
        }
    }

    /**
     * 详细评价
     */
    private fun sendDetailedEvaluate() {
        // An empty or whitespace-only comment is replaced by a placeholder, so the request always
        // carries non-empty text.
        var input = viewBinding.commentInput.text.toString().trim()
        if (input == "") {
            input = "未填写评价内容"
        }
        val request = WorkOrderApi.getRateRequest()
        // Order is user key, session key, star rating as a Float, comment text, satisfaction.
        val values = arrayOf(getUserInfo().relKey, ecData!!, viewBinding.ratingBar.rating, input, satisfaction)
        val service = ApiServices.getRestfulService()
        lifecycleScope.launch(Dispatchers.IO) {
            runRequest({ callback ->
                callback.onParams {
                    // it is the raw response text, because handleResponse passes the whole body to
                    // onParams; parseMessage receives that text.
                    showMessage(callback.parseMessage(it))
                    // RESULT_OK tells the calling screen the rating went through before this one
                    // closes.
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
                callback.onSuccess { message, _ ->
                    showInfoToast(message)
                }
                callback.onError { code, error ->
                    showErrorWithCode(code, error)
                }
                callback.onFinally { dismissLoadingPopup() }
            }, request = request, values = *values, service = service)
        }
    }

    /**
     * Lets the caller's lambda register handlers, then fetches on the calling coroutine's
     * dispatcher (IO here) and switches to Main for every handler. Any throwable from fetch,
     * parsing or a handler is logged and reported through onError with code -1.
     */
    private suspend fun runRequest(requestCallbacks: (RequestCallbacks<String>) -> Unit, request: BaseApiRequest, vararg values: Any, service: ApiService) {
        val callbacks = RequestCallbacks<String>()
        requestCallbacks(callbacks)
        try {
            callbacks.onStart?.let { withContext(Dispatchers.Main) { it.invoke() } }
            val response = fetch(request, values, service)
            val responseCode = response.code()
            if (response.isSuccessful) {
                val responseData = response.body() ?: throw ApiException2(message = "数据异常")
                val responseObj = JSONObject(responseData)
                // The result code comes from "code", or from "type" when "code" is absent, so
                // {"type":"1"} gives 1; a body with neither, or with a non-integer value, throws
                // and ends in onError(-1, ...).
                val code = if (responseObj.has("code")) {
                    responseObj.optString("code").toInt()
                } else if (responseObj.has("type")) {
                    responseObj.optString("type").toInt()
                } else {
                    throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    handleResponse(
                        callbacks,
                        code,
                        responseData,
                        responseObj
                    )
                }
            } else {
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        handleHttpError(
                            it,
                            responseCode,
                            response
                        )
                    }
                }
            }
        } catch (throwable: Throwable) {
            AppLog.error("Api request throwable: [" + throwable.javaClass.simpleName + "]" + throwable.message)
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    it.invoke(
                        -1,
                        throwable.message ?: "未知错误"
                    )
                }
            }
            // Silent callbacks still get onError, then the throwable is rethrown out of the
            // coroutine, so onFinally is not reached.
            if (callbacks.isSilent) throw throwable
        }
        // Reached after a handled response, an HTTP error, or a caught non-silent failure.
        callbacks.onFinally?.let { withContext(Dispatchers.Main) { it.invoke() } }
    }

    /**
     * Binds the values with setValue and lets the HTTP method choose which service call sends the
     * request.
     */
    @Throws(Exception::class)
    private suspend fun fetch(request: BaseApiRequest, values: Array<out Any>, service: ApiService): Response<String> {
        return when (request) {
            is ApiRequest -> {
                request.setValue(*values)
                when (request.requestMethod) {
                    RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                    RequestMethod.POST -> {
                        // POST and PUT send either the object assembled by build or the raw
                        // parameters, as isAssemblyParameters decides; PUT also attaches the files
                        // from buildFile as a multipart upload.
                        val body = if (request.isAssemblyParameters()) request.build<Any>() else request.parameters
                        service.postJson(request.function, body)
                    }
                    RequestMethod.PUT -> {
                        val body = if (request.isAssemblyParameters()) request.build<Any>() else request.parameters
                        service.uploadMultipart(request.function, body, request.buildFile())
                    }
                    else -> {
                        throw ParamLengthException("Unknown Request Method...")
                    }
                }
            }
            is ApiRequestForOutdated -> {
                // 旧接口使用单独的服务
                val outdatedService = ApiServices.apiService
                // The passed service is not used on this path; the values are built into a map and
                // posted through ApiServices.apiService.
                val function = request.function
                val outdated = request.setValue(*values).build() as Map<String, Any>
                outdatedService.postFormStreaming(function, outdated)
            }
            else -> {
                throw ParamLengthException("Unknown Request Body...")
            }
        }
    }

    @Throws(Throwable::class)
    private suspend fun handleResponse(callbacks: RequestCallbacks<String>, responseCode: Int, responseData: String, responseObj: JSONObject) {
        // 1 is success, 0 carries data, 12 logs the user out without calling any handler, and
        // every other code goes to onError with the server message.
        when (responseCode) {
            1 -> callbacks.onSuccess?.invoke(responseObj.optString("message") ?: "数据异常", responseData)
            0 -> callbacks.onParams?.let { onParams ->
                val result: Any =
                    when (String::class) {
                        String::class -> responseData
                        JsonResponse::class -> {
                            JsonResponse(responseObj.optJSONArray("data") ?: JSONArray()).apply {
                                type = responseCode
                                code = responseCode
                                message = responseObj.optString("message")
                            }
                        }
                        JSONObject::class -> responseObj
                        else -> ApiServices.getGson().fromJson(responseData, object : TypeToken<String>() {}.type)
                            ?: throw ApiException2(-1, "解析数据异常")
                    }
                onParams(result as String)
            }
            12 -> {
                AppHelper.logout(true)
            }
            else -> callbacks.onError?.invoke(responseCode, responseObj.optString("message") ?: "数据异常")
        }
    }

    private fun handleHttpError(onError: (code: Int, error: String) -> Unit, responseCode: Int, response: Response<String>) {
        val errorMsg = when {
            // Any 5xx status gets a fixed server message; otherwise the error body's content
            // is shown, and all HTTP failures are reported with code -1.
            responseCode in 500..599 -> "服务器异常: $responseCode"
            // string() reads the error body's content, so a 404 with a text body shows that text,
            // while a 503 shows the fixed server message with 503.
            response.errorBody() != null -> response.errorBody()!!.string()
            else -> "网络异常：${response.code()}"
        }
        onError.invoke(-1, errorMsg)
    }

}

/*
 * Hosts three fragments in a swipeable pager kept in step with a bottom tab bar, and uses the
 * title bar's right action to read and then update a maximum call duration. The read and the write
 * both go through executeRequest on the IO dispatcher, each with its own callback setup.
 * executeRequest sends the request, reads a business code from the JSON body and hands it to
 * dispatchResponseCode on the main thread. A code of 0 reaches onParams with the parsed result, 1
 * reaches onSuccess, 12 logs out, and any other code reaches onError. Callbacks run in the order
 * onStart, then at most one outcome, then onFinally.
 */
package com.lorrovex.hyxs.ui.activity.function

import app.ui.toFragmentAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.VisualApi
import com.lorrovex.hyxs.databean.CallHistoryMaxCallDurationConfig
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.app.ui.fragment.CallHistoryFragment
import com.lorrovex.app.ui.fragment.CallHistoryPayFragment
import com.lorrovex.app.ui.fragment.FamilyMemberFragment
import com.lorrovex.hyxs.ui.popup.CallLimitPopup
import app.binding.MainBottomBarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CallHistoryActivity : BaseBindActivity<MainBottomBarBinding>() {
    /**
     * Swiping to a page selects the matching tab, so the bar follows the pager as well as driving
     * it.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewBinding.bottomBar.selectTabAtPosition(position)
        }
    }

    override fun createViewBinding(): MainBottomBarBinding = MainBottomBarBinding.inflate(layoutInflater)

    override fun initView() {
        setTitle(function3.moduleTitle)
        titleBar?.setRightTitle("设置")

        val fragments = mutableListOf(
            CallHistoryFragment.create(),
            FamilyMemberFragment.newInstance(),
            CallHistoryPayFragment.newInstance()
        )

        // With three fragments the limit is 3, so every page stays alive instead of being
        // recreated on each swipe.
        viewBinding.viewPager.offscreenPageLimit = fragments.count()
        viewBinding.viewPager.adapter = toFragmentAdapter(fragments)
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        viewBinding.viewPager.setCurrentItem(0)

        viewBinding.bottomBar.setOnTabSelectListener { tabId ->
            viewBinding.viewPager.setCurrentItem(
                when (tabId) {
                    // These indexes must match the fragment order in the list above: family
                    // members at 1 and service at 2. Any other tab ID opens page 0.
                    R.id.main_bottom_bar_family_member -> 1
                    R.id.main_bottom_bar_service_invoke -> 2
                    else -> 0
                }
            )
        }
    }

    override fun onTitleBarRightClick(titleBar: TitleBar) {
        super.onTitleBarRightClick(titleBar)
        // The right title ("设置") opens the call-time limit; the popup opened from the response is
        // anchored to titleBar with !!.
        requestCallHistory()
    }

    private fun requestCallHistory() {
        val ra = VisualApi.getCancelRequest()
        // The array is spread into the request's setValue, so element order must match the order
        // the request expects its parameters.
        val args = arrayOf<Any>(userInfo.relKey)
        lifecycleScope.launch(Dispatchers.IO) {
            executeRequest(
                ra, *args,
                onCallbacks = ::configureDetailRequest
            ) { _, _, body -> parseApiResponse<CallHistoryMaxCallDurationConfig>(body) }
        }
    }

    private fun configureDetailRequest(callbacks: RequestCallbacks<Any>) {
        with(callbacks) {
            onStart = {
                showLoadingPopup()
            }
            // Code 0: the body was parsed into ApiResponse, and the popup opens with the server's
            // maxCall.
            onParams = {
                it as ApiResponse<CallHistoryMaxCallDurationConfig>

                dismissLoadingPopup()
                showMaxCallDurationPopup(it.data.maxCall)
            }
            // Code 1 still opens the popup, starting from 0. There is no onFinally here, so each
            // branch dismisses the loading popup itself.
            onSuccess = { _, _ ->
                dismissLoadingPopup()
                showMaxCallDurationPopup(0)
            }
            onError = { code, message ->
                dismissLoadingPopup()
                showErrorWithCode(code, message)
            }
        }
    }

    private fun showMaxCallDurationPopup(maxCallDuration: Int) {
        val popup = CallLimitPopup(this)
        // The popup's callback receives the value the user picked and sends it as the new limit.
        popup.show(maxCallDuration, titleBar!!) {
            requestCallHistoryPage(it)
        }
    }

    private fun requestCallHistoryPage(maxCall: Int) {
        val ra = VisualApi.getChargeSetRequest()
        val args = arrayOf<Any>(userInfo.relKey, userInfo.teaKey, maxCall, "")
        lifecycleScope.launch(Dispatchers.IO) {
            executeRequest(ra, *args,
                onCallbacks = ::configureApiRequest
            ) { _, _, body -> parseString(body) }
        }
    }

    private fun configureApiRequest(callbacks: RequestCallbacks<Any>) {
        with(callbacks) {
            onStart = { showLoadingDialog() }
            // On code 0 the parse step returns the raw body unchanged, and parseMessage turns it
            // into the text shown.
            onParams = { handleSuccessResponse(callbacks, it as String) }
            // Code 1 shows the server's message as an info toast.
            onSuccess = { message, data -> handleFailureMessage(message, data) }
            onError = { code, message -> handleErrorCode(code, message) }
            onFinally = { hideLoadingDialog() }
        }
    }

    private fun hideLoadingDialog() {
        dismissLoadingPopup()
    }

    private fun showLoadingDialog() {
        showLoadingPopup()
    }

    private fun handleSuccessResponse(callbacks: RequestCallbacks<Any>, body: String) {
        showMessage(callbacks.parseMessage(body))
    }

    private fun handleFailureMessage(message: String, data: String) {
        showInfoToast(message)
    }

    private fun handleErrorCode(code: Int, message: String) {
        showErrorWithCode(code, message)
    }

    /**
     * Reified T lets the anonymous TypeToken capture the concrete ApiResponse<T> at each call
     * site. A null parse result becomes ApiException2, which executeRequest catches and reports
     * through onError(-1, message).
     */
    private inline fun <reified T> parseApiResponse(body: String): ApiResponse<T> {
        return ApiServices.gson
            .fromJson<ApiResponse<T>>(body, object : TypeToken<ApiResponse<T>>() {}.type)
            ?: throw ApiException2(-1, "解析数据异常")
    }

    private fun parseString(body: String): String {
        return body
    }

    private fun RequestCallbacks<Any>.dispatchResponseCode(
        status: Int, data: JSONObject, body: String,
        parseResult: RequestCallbacks<Any>.(status: Int, data: JSONObject, body: String) -> Any
    ) {
        // 过滤请求结果
        when (status) {
            // Only this branch runs the caller's parse step, so a parse failure can only come from
            // a code-0 response.
            0 -> {
                // 请求成功
                onParams?.invoke(parseResult(status, data, body))
            }
            1 -> {
                onSuccess?.invoke(data.optString("message") ?: "数据异常", body)
            }
            12 -> {
                // No callback runs for code 12, so neither onError nor the outcome handlers see
                // this response.
                AppHelper.logout(true)
            }
            else -> {
                onError?.invoke(status, data.optString("message") ?: "数据异常")
            }
        }
    }

    private suspend fun executeRequest(
        request: BaseApiRequest, vararg args: Any,
        onCallbacks: (callbacks: RequestCallbacks<Any>) -> Unit,
        requestParseCallbacks: RequestCallbacks<Any>.(
            status: Int, data: JSONObject, body: String
        ) -> Any
    ) {
        val callbacks = RequestCallbacks<Any>()
        // Callbacks are filled in before the try block so onStart and onError already exist when
        // they are needed.
        onCallbacks(callbacks)
        try {
            // executeRequest runs on IO, so each UI callback is switched to the main thread.
            callbacks.onStart?.let { withContext(Dispatchers.Main) { it() } }
            val resp = when (request) {
                is ApiRequest -> {
                    // setValue fills the request's parameters from the varargs before the method
                    // is chosen.
                    request.setValue(*args)
                    when (request.requestMethod) {
                        RequestMethod.GET -> ApiServices.restfulService
                            .getByQuery(request.function, request.parameters)
                        // isAssemblyParameters chooses between the assembled body from build and
                        // the raw parameter map.
                        RequestMethod.POST -> ApiServices.restfulService
                            .postJson(request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                        RequestMethod.PUT -> ApiServices.restfulService
                            .uploadMultipart(request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                                request.buildFile())
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    // Older-style requests are always sent as a form post with the map that build
                    // produces.
                    ApiServices.apiService
                        .postFormStreaming(request.function, request.setValue(*args).build() as Map<String, Any>)
                }
                else -> throw ParamLengthException("Unknown Request Body...")
            }
            // 接口请求结果
            val status = resp.code()
            // 接口返回结果
            if (resp.isSuccessful) {
                // 接口请求成功

                val body = resp.body() ?: throw ApiException2(message = "数据异常")
                // 请求成功的附带数据
                val data = JSONObject(body)
                // The business code comes from "code", or from "type" when "code" is absent. A
                // non-numeric value makes toInt throw, and the catch turns that into onError(-1,
                // ...).
                val code = if (data.has("code")) {
                    data.optString("code").toInt()
                } else if (data.has("type")) {
                    data.optString("type").toInt()
                } else throw ApiException2(message = "数据异常")

                // 数据处理
                withContext(Dispatchers.Main) {
                    // Dispatch runs on Main because every configured callback touches popups or
                    // toasts.
                    callbacks.dispatchResponseCode(code, data, body, requestParseCallbacks)
                }
            }
            // 接口请求错误
            else callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    // For example, HTTP 503 gives "服务器异常: 503", while a 404 gives the error body's
                    // text, or the network message when there is no error body. If onError is
                    // null, HTTP errors produce no callback at all.
                    val errMsg = if (status in 500..599) {
                        "服务器异常: $status"
                    } else resp.errorBody()?.string() ?: ("网络异常：${resp.code()}")
                    it(
                        -1, errMsg
                    )
                }
            }
        } catch (e: Throwable) {
            // Every failure is logged, whether it comes from the network, JSON parsing, number
            // conversion or the parse step.
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            callbacks.onError?.let { withContext(Dispatchers.Main) { it(-1, e.message ?: "未知错误") } }
            // Silent callbacks rethrow after onError. In that case onFinally is skipped and the
            // exception leaves the launched coroutine.
            if (callbacks.isSilent) throw e
        }
        // Reached after a dispatched response, an HTTP error, or a caught non-silent exception, so
        // the loading dialog closes on each of those paths.
        callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }
    }

    override fun onDestroy() {
        // The callback is removed before super.onDestroy, while viewBinding is still in use here.
        viewBinding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }
}

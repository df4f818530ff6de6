/*
 * Lets a user who is not logged in reset a password by answering a security question. Tapping the
 * address field loads the question list from the server once, caches it and shows it in a popup,
 * and the chosen question is written back into that field. Submit checks the five inputs and sends
 * the reset. Both requests go through runApiRequest, which makes the call on the IO dispatcher,
 * reads a numeric result code from the JSON body and passes the outcome to the callbacks each
 * caller configured, running them on the main thread.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.OptionListPopup
import app.binding.FormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class ForgotPasswordActivity : BaseBindActivity<FormBinding>(), View.OnClickListener {

    /**
     * Cache of questions filled by configureQuestionsRequest and read by showQuestionPopup; popup
     * item positions follow this list's order because map keeps order.
     */
    private val securityQuestions: MutableList<CodeBS> = mutableListOf()

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun createViewBinding(): FormBinding {
        return FormBinding.inflate(layoutInflater)
    }

    /**
     * Nothing is loaded up front; the question list is fetched only when the address field is
     * first tapped.
     */
    override fun initData() = Unit

    override fun initView() {
        setTitle("找回密码")
        // The address field works as a question picker: tapping it fetches or shows the questions
        // instead of only taking typed text.
        viewBinding.address.setOnClickListener(this)
        viewBinding.submit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == viewBinding.address) {
            fetchSecurityQuestions()
        } else if (v == viewBinding.submit) {
            submitPasswordReset()
        }
    }

    private fun submitPasswordReset() {
        val note = viewBinding.note.text.toString().trim()
        val password = viewBinding.email.text.toString().trim()
        val rePwd = viewBinding.phone.text.toString().trim()
        val question = viewBinding.address.text.toString().trim()
        val answer = viewBinding.name.text.toString().trim()
        // Values are trimmed first, so a field holding only spaces counts as empty and blocks the
        // request.
        if ("" == note || "" == password || "" == rePwd || "" == question || "" == answer) {
            showInfoToast("请输入完整信息...")
            return
        }
        // The email field holds the new password and the phone field its repeat; the two are
        // compared after trimming.
        if (password != rePwd) {
            showInfoToast("两次输入的密码不同，请检查...")
            return
        }
        // This loading popup is closed by the onFinally callback set in configureResetRequest.
        showLoadingPopupWithText("修改密码中")
        lifecycleScope.launch(Dispatchers.IO) {
            runApiRequest<String>(
                { configureResetRequest(it) },
                ApiRequestCatalog.getNewModifyPassRequest(),
                arrayOf(note, question, answer, AppHelper.decryptString(password)),
                ApiServices.restfulService,
                { it }
            )
        }
    }

    private fun configureResetRequest(callbacks: RequestCallbacks<String>) {
        // Runs for result code 0; since parse is the identity here, data is the raw response body,
        // which parseMessage turns into the success toast text before the activity closes.
        callbacks.setOnParams { data: String ->
            ToastHelper.showSuccess(callbacks.parseMessage(data))
            finish()
        }
        // Result code 1 only shows the server message and leaves the screen open so the user can
        // retry.
        callbacks.setOnSuccess { message: String, _: String ->
            showInfoToast(message)
        }
        callbacks.setOnError { code: Int, message: String ->
            showErrorWithCode(code, message)
        }
        callbacks.setOnFinally {
            dismissLoadingPopup()
        }
    }

    private fun fetchSecurityQuestions() {
        // After one successful load the popup reuses the cache; if the server returned an empty
        // list, the next tap fetches again.
        if (securityQuestions.isNotEmpty()) {
            showQuestionPopup()
            return
        }
        showLoadingPopupWithText("获取安全问题中")
        lifecycleScope.launch(Dispatchers.IO) {
            runApiRequest<ApiResponse<MutableList<CodeBS>>>(
                { configureQuestionsRequest(it) },
                ApiRequestCatalog.getPwdAnswerTypeRequest(),
                arrayOf(),
                ApiServices.restfulService,
                { data: String ->
                    ApiServices.gson.fromJson<ApiResponse<MutableList<CodeBS>>>(
                        data,
                        object : TypeToken<ApiResponse<MutableList<CodeBS>>>() {}.type
                    ) ?: throw ApiException2(-1, "解析数据异常")
                })
        }
    }

    private fun configureQuestionsRequest(callbacks: RequestCallbacks<ApiResponse<MutableList<CodeBS>>>) {
        callbacks.setOnParams { data: ApiResponse<MutableList<CodeBS>> ->
            securityQuestions.addAll(data.data)
            showQuestionPopup()
        }
        callbacks.setOnError { code: Int, message: String ->
            showErrorWithCode(code, message)
        }
        callbacks.setOnFinally {
            dismissLoadingPopup()
        }
    }

    /**
     * Sends the request from the calling dispatcher and hands every result
     * to the configured callbacks on the main thread.
     */
    private suspend fun <T> runApiRequest(
        configure: (RequestCallbacks<T>) -> Unit,
        request: BaseApiRequest,
        args: Array<out Any>,
        service: ApiService,
        parse: (String) -> T
    ) {
        val callbacks = RequestCallbacks<T>()
        configure(callbacks)
        try {
            // Neither configure method in this activity sets onStart, so this step is skipped for
            // both requests.
            callbacks.onStart?.let { withContext(Dispatchers.Main) { it() } }
            val response: Response<String> = when (request) {
                is ApiRequest -> {
                    // Fills the request's parameters from args in order; the questions request
                    // passes an empty array.
                    request.setValue(*args)
                    when (request.requestMethod) {
                        RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                        RequestMethod.POST -> service.post(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
                        RequestMethod.PUT -> service.put(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> ApiServices.apiService.outdated(
                    request.function,
                    request.setValue(*args).build() as Map<String, Any>
                )
                else -> throw ParamLengthException("Unknown Request Body...")
            }
            val code = response.code()
            if (response.isSuccessful) {
                // A missing body, a body that is not JSON, or a non-numeric code all throw inside
                // the try and reach onError as code -1.
                val body = response.body() ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(body)
                val resultCode = when {
                    // code wins over type when both exist; for example {"type":"12"} with no code
                    // gives 12 and logs the user out.
                    json.has("code") -> json.optString("code").toInt()
                    json.has("type") -> json.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    when (resultCode) {
                        0 -> callbacks.onParams?.let { it(parse(body)) }
                        1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                        // Code 12 calls no request callback, but onFinally still runs afterwards
                        // and closes the loading popup.
                        12 -> AppHelper.logout(true)
                        else -> callbacks.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
                    }
                }
            } else {
                // The HTTP status is reported as -1 to onError; the status itself appears only in
                // the message text.
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        // Status codes 500 to 599 get a fixed server message. Other failed
                        // statuses use the error body's text, or the network message when
                        // there is no error body.
                        val message = if (code in 500..599) {
                            "服务器异常: $code"
                        } else {
                            response.errorBody()?.string() ?: ("网络异常：" + response.code())
                        }
                        onError(-1, message)
                    }
                }
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [" + e.javaClass.simpleName + "]" + e.message)
            // Also catches exceptions thrown by callbacks and by parse while they run on the main
            // thread.
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) { onError(-1, e.message ?: "未知错误") }
            }
            // With isSilent set the exception propagates, so the onFinally call below does not run
            // in that case.
            if (callbacks.isSilent) {
                throw e
            }
        }
        // Runs after success, server error codes, failed statuses and caught exceptions alike.
        callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }
    }

    private fun showQuestionPopup() {
        OptionListPopup(getActivity())
            .setTitleText("选择安全问题")
            .setItems(securityQuestions.map { it.codeAllName })
            .setOnOptionClickListener(this@ForgotPasswordActivity::fillQuestion)
            .showPopupWindow()
    }

    private fun fillQuestion(index: Int, value: String) {
        // Only the chosen text is used; the index is ignored.
        viewBinding.address.setText(value)
    }
}

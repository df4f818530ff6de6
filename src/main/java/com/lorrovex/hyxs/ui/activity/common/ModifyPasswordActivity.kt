/*
 * Lets the signed-in user change their password, either by answering a security question or by
 * giving the current password, with a tab choosing the path. On start it loads the user's security
 * question type through apiRequest; if that fails, the screen switches to the old-password tab and
 * turns off the question path. The submit handler checks the inputs and launches one of two IO
 * coroutines that call requestApi, which builds a RequestCoroutine. That coroutine runs the
 * request, reads the status from the JSON body and passes the outcome to the configured
 * RequestCallbacks on the main thread, in the order start, then result or error, then finally. On
 * status 0 the new password is stored on the local user and the screen closes.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.TabbedFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 *  修改密码
 */
class ModifyPasswordActivity: BaseBindActivity<TabbedFormBinding>(), TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * True while the security-question tab is in effect, and onClick uses it to pick which change
     * request to send. It starts true to match tab 0, which is selected before the listener is
     * registered.
     */
    private var useSecurityQuestion = true
    /**
     * Cleared when the security question request fails. After that, onTabSelected refuses tab 0
     * and moves back to tab 1.
     */
    private var hasSecurityQuestion = true

    // 安全问题类型
    private var userAnswerType =""


    override fun createViewBinding(): TabbedFormBinding
            = TabbedFormBinding.inflate(layoutInflater)


    /**
     * Requests the security question type with the current user's userKey against the restful
     * service. The loading popup stays up until the request's finally callback dismisses it.
     */
    override fun initData() {
        showLoadingPopupWithText("安全校验中")
        lifecycleScope.apiRequest<JsonResponse>(
            ApiRequestCatalog.getUserAnswerRequest(),
            currentUser().userKey,
            service = ApiServices.restfulService
        ) { configureUserAnswerRequest(this) }
    }

    /**
     * Tab 0 is the security-question path and tab 1 the old-password path, and onTabSelected
     * relies on these positions.
     */
    override fun initView() {

        setTitle("修改密码")

        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("通过安全问题"))
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("通过原密码"))
        // The listener is registered after both tabs exist, so the automatic selection of the
        // first added tab does not reach onTabSelected. The initial field values cover that case
        // instead.
        viewBinding.tabLayout.addOnTabSelectedListener(this)
        viewBinding.subtitleText.setOnClickListener(this)
        viewBinding.titleText.setOnClickListener(this)

    }


    private fun configureUserAnswerRequest(request: RequestCallbacks<JsonResponse>)
    {
        request.setOnParams {
            // Reads UserAnswerType from the first element of the data array. The value is both
            // shown in inputFive and kept for the change-by-answer request.
            val ivsa = it.data.optJSONObject(0).optString("UserAnswerType")
            viewBinding.inputFive.setText(ivsa)
            userAnswerType = ivsa
        }
        request.setOnError { i, s ->
            showErrorWithCode(i, s)
            // Selecting tab 1 fires onTabSelected with position 1, which hides the footer, shows
            // inputFour and clears useSecurityQuestion.
            viewBinding.tabLayout.getTabAt(1)!!.select()
            hasSecurityQuestion = false
        }
        request.setOnFinally { dismissLoadingPopup() }
    }


    private fun changePasswordWithOldPassword(
        oldPassword: String,
        newPassword: String
    ) = lifecycleScope.launch(Dispatchers.IO) {
        // requestApi only builds the RequestCoroutine, and the trailing () runs it inside this IO
        // coroutine. The values go in the order userId, old password, new password, each password
        // passed through AppHelper.decryptString.
        requestApi(
            ApiRequestCatalog.getModifyPassRequest(),
            { configureChangeByOldRequest(newPassword, it) },
            LocalKvStore.instance.getNowUser().userId,
            AppHelper.decryptString(oldPassword),
            AppHelper.decryptString(newPassword),
            api = ApiServices.restfulService
        )()
    }


    private fun configureChangeByOldRequest(newPassword: String, request: RequestCallbacks<String>)
    {
        request.setOnStart {
            showLoadingPopupWithText("正在修改密码")
        }
        // Runs on the main thread for status 0. The stored password is the newPassword argument
        // exactly as passed in.
        request.setOnParams {
            val temp = LocalKvStore.instance.getNowUser()
            temp.password = newPassword
            LocalKvStore.instance.saveNowUser(temp)
            ToastHelper.showSuccess(request.parseMessage(it))
            finish()
        }
        request.setOnError { i, s -> showErrorWithCode(i, s) }
        // Runs after either outcome unless a silent request rethrows its error, so the popup
        // opened in onStart is dismissed.
        request.setOnFinally { dismissLoadingPopup() }
    }


    private fun changePasswordWithAnswer(
        onewAnswer: String,
        newPassword: String
    ) = lifecycleScope.launch(Dispatchers.IO) {
        // Sends, in this order, userId, the question type loaded in initData, the answer as typed,
        // and the new password passed through AppHelper.decryptString.
        requestApi(
            ApiRequestCatalog.getNewModifyPassRequest(),
            { configureChangeByAnswerRequest(newPassword, it) },
            LocalKvStore.instance.getNowUser().userId,
            userAnswerType,
            onewAnswer,
            AppHelper.decryptString(newPassword),
            api = ApiServices.restfulService
        )()
    }


    private fun configureChangeByAnswerRequest(newPassword: String, request: RequestCallbacks<String>)
    {
        request.setOnStart {
            showLoadingPopupWithText("正在修改密码")
        }
        // Same handling as the old-password path: on status 0 the local user's password is
        // replaced, the server message is shown and the screen closes.
        request.setOnParams {
            val temp = LocalKvStore.instance.getNowUser()
            temp.password = newPassword
            LocalKvStore.instance.saveNowUser(temp)
            ToastHelper.showSuccess(request.parseMessage(it))
            finish()
        }
        request.setOnError { i, s -> showErrorWithCode(i, s) }
        request.setOnFinally { dismissLoadingPopup() }
    }


    override fun onClick(v: View?) {
        when(v) {
            viewBinding.subtitleText -> {

                // inputTwo and inputThree must match, and the inputTwo value becomes the
                // newPassword argument of either change request. Both are trimmed here, so the
                // later trim calls change nothing.
                val oldPassword = viewBinding.inputTwo.text.toString().trim()
                val newPassword = viewBinding.inputThree.text.toString().trim()

                if (oldPassword.trim() != newPassword.trim()) {
                    showInfoToast("两次输入的密码不相同，请检查输入")
                    return
                }

                // Only the inputTwo value is length-checked; since the two entries already match,
                // this covers both. For example, a five-character entry such as 12345 is rejected.
                if (oldPassword.length < 6) {
                    showInfoToast("密码需大于等于6位")
                    return
                }


                if (useSecurityQuestion) {
                    val oldAnswer = viewBinding.inputOne.text.toString()

                    if ("" == oldAnswer) {
                        showInfoToast("请输入安全问题答案")
                        return
                    } else if ("" == userAnswerType) {
                        showErrorToast(getString(R.string.error_case) + "Answer is Null")
                        return
                    }

                    changePasswordWithAnswer(oldAnswer, oldPassword)

                } else {
                    // inputFour is visible only on tab 1 and holds the current password.
                    val oldPassword2 = viewBinding.inputFour.text.toString()

                    if ("" == oldPassword2) {
                        showInfoToast("原密码不能为空")
                        return
                    }

                    changePasswordWithOldPassword(oldPassword2, oldPassword)

                }

            }

            // The title text closes the screen without sending anything.
            viewBinding.titleText -> { finish() }
        }
    }



    override fun onTabSelected(tab: TabLayout.Tab) {

        // Choosing tab 0 without a security question shows a notice and selects tab 1, which
        // re-enters this method with position 1.
        if (tab.position == 0) {
            if (hasSecurityQuestion) {
                viewBinding.footerLayout.visibility = View.VISIBLE
                viewBinding.inputFour.visibility = View.GONE
                useSecurityQuestion = true
            } else {
                showInfoToast("暂未设置安全问题，当前只支持原密码修改")
                viewBinding.footerLayout.visibility = View.GONE
                viewBinding.inputFour.visibility = View.VISIBLE
                useSecurityQuestion = false
                viewBinding.tabLayout.getTabAt(1)!!.select()
            }
        } else {
            viewBinding.footerLayout.visibility = View.GONE
            viewBinding.inputFour.visibility = View.VISIBLE
            useSecurityQuestion = false
        }

    }
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }




    /**
     * Gathers the request, the callback setup and the positional values into a RequestCoroutine
     * without running it. The default service is ApiServices.apiService, while both callers here
     * pass restfulService.
     */
    private fun CoroutineScope.requestApi(
        request: BaseApiRequest,
        onParams: (RequestCallbacks<String>) -> Unit,
        vararg values: Any?,
        api: ApiService = ApiServices.apiService
    ) = RequestCoroutine(onParams, request, values, api)

    // Performs the request off the main thread and delivers every callback on the main thread.
    private class RequestCoroutine(
        private val onParams: (RequestCallbacks<String>) -> Unit,
        private val request: BaseApiRequest,
        private val values: Array<out Any?>,
        private val api: ApiService
    ) {

        // onParams runs first so the callbacks are set before any stage fires. Every callback is
        // switched to Dispatchers.Main, while the network call and the JSON parsing stay on the
        // caller's dispatcher.
        suspend operator fun invoke() {
            val callbacks = RequestCallbacks<String>()
            onParams(callbacks)
            try {
                callbacks.onStart?.let {
                    withContext(Dispatchers.Main) {
                        CompleteCallback(it).invoke()
                    }
                }
                // Any other request type or method throws ParamLengthException, which the catch
                // below turns into an onError call with code -1. An ApiRequestForOutdated always
                // goes to ApiServices.apiService.postFormStreaming, whatever api was given.
                val result: Response<*> = when (request) {
                    is ApiRequest -> {
                        // setValue is applied before requestMethod and the parameters are read.
                        // POST and PUT send build() when isAssemblyParameters is set and the raw
                        // parameters otherwise, and PUT also attaches buildFile() as a multipart
                        // upload.
                        request.setValue(*values)
                        when (request.requestMethod) {
                            RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                            RequestMethod.POST -> api.postJson(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            )

                            RequestMethod.PUT -> api.uploadMultipart(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                                request.buildFile()
                            )

                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }

                    is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                        request.function,
                        request.setValue(*values).build()
                    )

                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                if (result.isSuccessful) {
                    // A null body, or one that is not a String, ends in an exception that the
                    // catch reports through onError.
                    val data = result.body() as String?
                        ?: throw ApiException2(message = "数据异常")
                    val parsed = JSONObject(data)
                    // Newer endpoints report the status in "code", older ones in "type".
                    val type = when {
                        // The status text must parse as an integer. For example, "0" becomes 0,
                        // while a non-numeric value throws NumberFormatException into the catch.
                        parsed.has("code") -> parsed.optString("code").toInt()
                        parsed.has("type") -> parsed.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main) {
                        ParseResultCoroutine(
                            type,
                            callbacks,
                            data,
                            parsed
                        ).invoke<String>()
                    }
                } else {
                    // HTTP failures skip parsing. NetworkErrorCoroutine always reports code -1,
                    // with a text built from the HTTP status.
                    callbacks.onError?.let {
                        withContext(Dispatchers.Main) {
                            NetworkErrorCoroutine(it, result.code(), result).invoke()
                        }
                    }
                }
            } catch (e: Throwable) {
                AppLog.e("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        ThrowableErrorCoroutine(it, e).invoke()
                    }
                }
                // A silent request rethrows after onError has run, which also skips onFinally
                // below; otherwise the error ends here.
                if (callbacks.isSilent) {
                    throw e
                }
            }
            // Reached after a parsed response, a handled HTTP failure or a caught throwable that
            // was not rethrown.
            callbacks.onFinally?.let {
                withContext(Dispatchers.Main) {
                    SuccessCallback(it).invoke()
                }
            }
        }

    }

    /**
     * Wraps the onStart lambda so it can be invoked on the main thread.
     */
    private class CompleteCallback(
        private val stage: () -> Unit
    ) {
        operator fun invoke() {
            stage()
        }
    }

    /**
     * Maps the body's status to one callback: 0 goes to onParams, 1 to onSuccess, 12 calls
     * AppHelper.logout(true) with no callback, and any other value goes to onError with the body's
     * message. If the matching callback is not set, the branch returns without effect.
     */
    private class ParseResultCoroutine(
        private val code: Int,
        private val callbacks: RequestCallbacks<String>,
        private val text: String?,
        private val json: JSONObject,
    ) {
        inline fun <reified T : Any> invoke() {
            when (code) {
                0 -> {
                    val params = callbacks.onParams ?: return
                    // T selects the shape that is passed on, and the only caller here uses String,
                    // so the raw body text is passed. The JsonResponse branch wraps the data
                    // array, or an empty one, and copies the status into both type and code.
                    val result: Any = when (T::class) {
                        String::class -> text as T
                        JsonResponse::class -> (json.optJSONArray("data") ?: JSONArray())
                            .let(::JsonResponse)
                            .apply {
                                this.type = this@ParseResultCoroutine.code
                                this.code = this@ParseResultCoroutine.code
                                this.message = json.optString("message")
                            } as T

                        JSONObject::class -> json as T
                        else -> ApiServices.gson.fromJson(text, object : TypeToken<String>() {}.type)
                            ?: throw ApiException2(-1, "解析数据异常")
                    }
                    params(result as String)
                }

                12 -> {
                    AppHelper.logout(true)
                }

                1 -> {
                    val onSuccess = callbacks.onSuccess ?: return
                    onSuccess(json.optString("message") ?: "数据异常", text.orEmpty())
                }

                else -> {
                    val onFail = callbacks.onError ?: return
                    onFail(code, json.optString("message") ?: "数据异常")
                }
            }
        }
    }

    /**
     * For example, a 503 reports 服务器异常: 503, while a 404 reports the error body text or, if there
     * is none, 网络异常：404.
     */
    private class NetworkErrorCoroutine(
        private val onError: (Int, String) -> Unit,
        private val code: Int,
        private val response: Response<*>
    ) {
        operator fun invoke() {
            onError(-1, when (code) {
                in 500..599 -> "服务器异常: $code"
                else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
            })
        }
    }

    /**
     * Reports any caught throwable with code -1 and its message, or 未知错误 when the message is null.
     */
    private class ThrowableErrorCoroutine(
        private val onError: (Int, String) -> Unit,
        private val error: Throwable
    ) {
        operator fun invoke() {
            onError(-1, error.message ?: "未知错误")
        }
    }

    /**
     * Wraps the onFinally lambda so it can be invoked on the main thread.
     */
    private class SuccessCallback(
        private val stage: () -> Unit
    ) {
        operator fun invoke() {
            stage()
        }
    }
}

/*
 * Shows a popup form for changing the current user's password and sends the new password to the
 * server. The two inputs must match and must not be blank after trimming. The request runs in a
 * coroutine on the IO dispatcher, and each callback hops to the main thread. The response is read
 * by its "code" or "type" field and sent to one of the handlers that configureRequest sets up.
 * Success saves the updated user locally, shows the server message and closes the popup. Other
 * outcomes show an error toast.
 */
package com.lorrovex.hyxs.ui.popup

import android.text.InputType
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

import kotlin.reflect.KClass

import app.binding.EditTextFormBinding
import app.toast.showShort
import app.view.ext.setDebouncedClickListener
import app.view.ext.setDrawableEndClickListener

import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.databean.major.User
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import razerdp.basepopup.BasePopupWindow

import retrofit2.Response

import app.ui.bubble.LoadingBubbleDialog as LoadingDialog

class ChangePasswordPopup(
    private val activity: AppCompatActivity,
    private val user: User,
    private val student: Student
) : BasePopupWindow(activity) {

    /**
     * Assigned in onViewCreated, so togglePasswordVisibility and onSubmitClick must only run after
     * the content view exists.
     */
    private lateinit var viewBinding: EditTextFormBinding

    /**
     * Outside taps and the back key do not close the popup, and within this class dismiss() is
     * only called after a successful update.
     */
    init {
        setContentView(createPopupById(R.layout.dialog_edit_text_form))
        setPriority(Priority.HIGH)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setKeyboardAdaptive(true)
    }

    private fun updatePassword(password: String) {
        val loadingDialog = LoadingDialog(activity, "修改中...")
        val usersApiRequest = ApiCoreRequest(
            "User/UpdateUserPwd",
            arrayOf("userKey", "relKey", "teaKey", "userId", "passWord")
        )
        // The values must be in the same order as the key array above, because each key gets the
        // value at the same position.
        val params = arrayOf<Any?>(
            student.userKey,    // userKey
            student.relKey,     // relKey
            student.teaKey,     // teaKey
            user.userId,        // userId
            password            // passWord
        )
        // Runs the network call off the main thread; updatePasswordCoroutine switches to
        // Dispatchers.Main for every callback that touches the dialog or shows toasts.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            updatePasswordCoroutine(
                { callbacks -> configureRequest(loadingDialog, password, callbacks) },
                usersApiRequest,
                *params,
                api = ApiServices.coreService
            )
        }
    }

    /**
     * Runs one request and sends its outcome to the handlers on callbacks. An ApiRequest picks its
     * endpoint from its request method, while an ApiRequestForOutdated is always posted as a form.
     */
    private suspend fun updatePasswordCoroutine(
        configureRequest: (callbacks: RequestCallbacks<Any>) -> Unit,
        apiRequest: BaseApiRequest,
        vararg params: Any?,
        api: ApiService
    ) {
        // apply runs configureRequest on a fresh RequestCallbacks, which fills in the handlers
        // before anything is invoked.
        val callbacks = RequestCallbacks<Any>().apply(configureRequest)
        try {
            callbacks.onStart?.let {
                withContext(Dispatchers.Main) {
                    it.invoke()
                }
            }

            val response: Response<String> = when (apiRequest) {
                is ApiRequest -> {
                    apiRequest.setValue(*params)
                    when (apiRequest.requestMethod) {
                        RequestMethod.POST -> api.postJson(
                            apiRequest.function,
                            if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters
                        )
                        RequestMethod.GET -> api.getByQuery(apiRequest.function, apiRequest.parameters)
                        RequestMethod.PUT -> api.uploadMultipart(
                            apiRequest.function,
                            if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters,
                            apiRequest.buildFile()
                        )
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> {
                    // Unchecked cast: whatever build() returns is treated as a String-keyed map.
                    val parameters = apiRequest.setValue(*params).build() as Map<String, Any>
                    ApiServices.apiService.postFormStreaming(apiRequest.function, parameters)
                }

                else -> throw ParamLengthException("Unknown Request Body...")
            }

            val httpStatusCode = response.code()

            if (response.isSuccessful) {
                // A null body throws, which the catch below turns into an onError call with code
                // -1.
                val rawResponse = response.body() ?: throw ApiException2(message = "数据异常")

                val json = JSONObject(rawResponse)
                val resultCode = json.let {
                    if (it.has("code")) {
                        // For example, {"code":"0"} gives 0. A non-numeric value makes toInt throw
                        // NumberFormatException, which is reported through onError.
                        it.optString("code").toInt()
                    } else if (it.has("type")) {
                        it.optString("type").toInt()
                    } else throw ApiException2(message = "数据异常")
                }

                withContext(Dispatchers.Main) {
                    when (resultCode) {
                        0 -> {
                            // The parsed ApiResponse<Nil> from the else branch is what
                            // handleUpdateSuccess later casts to ApiResponse.
                            callbacks.onParams?.let {
                                // The expected response type is always ApiResponse<Nil> here
                                val outputType: KClass<*> = ApiResponse::class
                                val data = when (outputType) {
                                    String::class -> rawResponse
                                    JsonResponse::class -> JsonResponse(data = json.optJSONArray("data") ?: JSONArray()).apply {
                                        this.type = resultCode
                                        this.code = resultCode
                                        this.message = json.optString("message")
                                    }
                                    JSONObject::class -> json
                                    else -> ApiServices.gson.fromJson<ApiResponse<Nil>>(rawResponse, object : TypeToken<ApiResponse<Nil>>(){}.type)
                                        ?: throw ApiException2(-1, message = "解析数据异常")
                                }
                                it.invoke(data)
                            }
                        }

                        // configureRequest routes onSuccess to onError with code 1, so this
                        // outcome shows an error toast such as "1 - message".
                        1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", rawResponse)

                        // Code 12 calls AppHelper.logout(true) and invokes no handler, though
                        // onFinally still dismisses the loading dialog.
                        12 -> {
                            AppHelper.logout(true)
                        }

                        else -> callbacks.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
                    }
                }

            } else {
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        // For example, 503 gives "服务器异常: 503", while 404 uses the error body text
                        // or falls back to "网络异常：404".
                        val msg = if (httpStatusCode in 500..599) {
                            "服务器异常: $httpStatusCode"
                        } else {
                            response.errorBody()?.string() ?: "网络异常：${response.code()}"
                        }
                        it.invoke(-1, msg)
                    }
                }
            }
        } catch (e: Throwable) {
            // Catches everything, including the parsing and request-method exceptions thrown
            // above, and reports it as code -1.
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")

            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    it.invoke(-1, e.message ?: "未知错误")
                }
            }

            // Rethrowing leaves this method before the onFinally step below.
            if (callbacks.isSilent) throw e
        }
        callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }
    }

    /**
     * Wires the handlers used by updatePasswordCoroutine. The loading dialog is shown before the
     * request and dismissed in onFinally, and the password is captured for saving on success.
     */
    private fun configureRequest(loadingDialog: LoadingDialog, password: String, callbacks: RequestCallbacks<Any>) {
        callbacks.onStart = { showLoading(loadingDialog) }
        callbacks.onParams = { data -> handleUpdateSuccess(password, data) }
        callbacks.onSuccess = { msg, _ -> reportFailure(callbacks, msg) }
        callbacks.onError = { code, error -> logError(code, error) }
        callbacks.onFinally = { dismissLoading(loadingDialog) }
    }

    private fun showLoading(loadingDialog: LoadingDialog) {
        loadingDialog.show()
    }

    private fun dismissLoading(loadingDialog: LoadingDialog) {
        loadingDialog.dismiss()
    }

    /**
     * Stores a copy of the user carrying the new password before the server message is shown and
     * the popup closes.
     */
    private fun handleUpdateSuccess(password: String, data: Any) {
        LocalKvStore.instance.saveNowUser(user.copy(password = password))
        showShort((data as ApiResponse<*>).message)
        dismiss()
    }

    private fun reportFailure(callbacks: RequestCallbacks<Any>, msg: String) {
        callbacks.onError?.invoke(1, msg)
    }

    private fun logError(code: Int, error: String) {
        ToastHelper.showError("$code - $error")
    }

    /**
     * Slides the popup down over 150 ms, mirroring the show animation.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()
    }

    /**
     * PopupWindow显示动画
     *
     * @return Animation
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()
    }

    private fun togglePasswordVisibility(text: EditText) {
        // Compares against the exact combined flags. Any other input type counts as hidden and is
        // switched to visible.
        if (text.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {   // 密码可视
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_eye, 0)
            text.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_eye_invisible, 0)
            text.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        // The confirmation field copies the first field's type, so both inputs are shown or hidden
        // together from the one toggle icon.
        viewBinding.secondInput.inputType = text.inputType
        viewBinding.secondInput.clearFocus()
        text.clearFocus()
    }

    private fun onSubmitClick(view: View) {
        KeyboardUtils.hideSoftInput(viewBinding.root)

        // Trimming happens before comparing, so "abc " and "abc" both become "abc" and count as
        // matching.
        val text1 = viewBinding.firstInput.text.trim().toString()
        val text2 = viewBinding.secondInput.text.trim().toString()

        // The mismatch check comes first. Two empty inputs are equal, pass this check and are then
        // rejected as blank.
        if (text1 != text2) {
            Toast.makeText(context, "请检查输入, 两次输入的密码不一致", Toast.LENGTH_SHORT).show()
            return
        }

        if (text1.isBlank()) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show()
            return
        }

        // The trimmed value is what gets sent and later saved.
        updatePassword(text1)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = EditTextFormBinding.bind(contentView)

        // Only the first input has an end-drawable listener; the second follows through
        // togglePasswordVisibility.
        viewBinding.firstInput.setDrawableEndClickListener {                    // 密码可视
            togglePasswordVisibility(viewBinding.firstInput)
        }

        // Clicks on label are debounced before they submit the form.
        viewBinding.label.setDebouncedClickListener {
            onSubmitClick(it)
        }
    }

    /**
     * Public entry point for callers to display the popup.
     */
    fun showPopup() {
        showPopupWindow()
    }
}

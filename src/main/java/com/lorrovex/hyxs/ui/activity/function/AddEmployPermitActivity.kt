/*
 * Collects one work-history entry (company name, start date, end date and an optional remark),
 * asks the user to confirm it and sends it to the server. Tapping the two date views opens a date
 * picker through the companion helpers, which write the formatted date back into the view. The
 * submit button validates the form and opens a confirm popup. On confirm, submitRequest fills the
 * catalog request with the form values and sends it on an IO coroutine tied to the activity's
 * lifecycle; the callbacks set up by configureRequest run on the main thread. Result code 0 shows
 * a message, sets RESULT_OK and closes the activity, while other codes and failures show an error.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.FormItemBinding
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.DateTimePickerHelper
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The FormItemBinding views are used as follows: nameInput holds the company name, hintView the
 * start date, titleView the end date, valueInput the remark and actionView the submit button.
 */
class AddEmployPermitActivity : BaseBindActivity<FormItemBinding>() {

    /**
     * 初始化UI逻辑
     */
    override fun initView() {
        setTitle("新增就业信息")
        // The two date views are tap targets rather than inputs, and the text the pickers put into
        // them is exactly what gets submitted.
        viewBinding.hintView.setOnClickListener {
            showStartDatePicker(this,it)
        }
        viewBinding.titleView.setOnClickListener {
            showEndDatePicker(this,it)
        }
        viewBinding.actionView.setOnClickListener {
             onSubmitClick(this, it)
        }
    }

    /**
     * Each helper takes the activity as a parameter instead of using this, so callers pass in the
     * instance from initView or configureRequest.
     */
    companion object {

        @JvmStatic
        private fun onSubmitClick(activity: AddEmployPermitActivity, view: View) {
            activity.showConfirmDialog()
        }

        @JvmStatic
        private fun showStartDatePicker(activity: AddEmployPermitActivity,view: View) {
            DateTimePickerHelper.showDatePicker(activity) { year, month, day ->
                setStartDate(activity, year, month, day)
            }
        }

        @JvmStatic
        private fun showEndDatePicker(activity: AddEmployPermitActivity,view: View) {
            DateTimePickerHelper.showDatePicker(activity) { year, month, day ->
                setEndDate(activity, year, month, day)
            }
        }

        @JvmStatic
        private fun setStartDate(activity: AddEmployPermitActivity, year: Int, month: Int, day: Int) {
            // 格式化日期为(年、月、日)格式
            val dateFormat = "${year}年${month}月${day}日"
            // The start date is always shown as the picked date; only the end date can become
            // "至今".
            activity.viewBinding.hintView.text = dateFormat
        }

        /**
         * The picked date is compared as a string with today's date, formatted with the same
         * unpadded month and day pattern. A match shows "至今", so that word, not a date, is what is
         * submitted as the end time.
         */
        @JvmStatic
        private fun setEndDate(activity: AddEmployPermitActivity, year: Int, month: Int, day: Int) {
            // 格式化日期为(年、月、日)格式
            val dateFormat = "${year}年${month}月${day}日"
            // 获取当前日期并格式化为"yyyy年M月d日"
            val today = SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(Calendar.getInstance().time)
            // 验证是否为今天
            val isToday = dateFormat == today
            activity.viewBinding.titleView.text = if (isToday) "至今" else dateFormat
        }

        /**
         * Only onStart, onError and onFinally map directly to UI steps. Result code 0 arrives
         * through onParams, and result code 1 through onSuccess.
         */
        @JvmStatic
        private fun configureRequest(activity: AddEmployPermitActivity, callbacks: RequestCallbacks<String>) {
            callbacks.onStart = {
                showSubmitting(activity)
            }
            callbacks.onParams = {
                handleSuccess(activity, callbacks, it)
            }
            // The server's result 1 comes here and is forwarded to onError with code 1, so it is
            // shown as an error and the activity stays open.
            callbacks.onSuccess = { message, _ ->
                notifyFailure(callbacks, message)
            }
            callbacks.onError = { code, error ->
                handleError(activity, code, error)
            }
            callbacks.onFinally = {
                dismissLoading(activity)
            }
        }

        @JvmStatic
        private fun notifyFailure(callbacks: RequestCallbacks<String>, message: String) {
            // This calls whatever onError holds at that moment, so it depends on configureRequest
            // having already set onError.
            callbacks.onError?.invoke(1,message)
        }

        @JvmStatic
        private fun showSubmitting(activity: AddEmployPermitActivity) {
            activity.showLoadingPopupWithText("提交信息中")
        }

        /**
         * This runs only for result code 0. RESULT_OK tells the calling screen that an entry was
         * added before this activity closes.
         */
        @JvmStatic
        private fun handleSuccess(activity: AddEmployPermitActivity, callbacks: RequestCallbacks<String>, it: String) {
            activity.showMessage(callbacks.parseMessage(it))
            // 返回上一个页面
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        @JvmStatic
        private fun handleError(activity: AddEmployPermitActivity, code: Int, error: String) {
            activity.showErrorWithCode(code, error)
        }

        @JvmStatic
        private fun dismissLoading(activity: AddEmployPermitActivity) {
            activity.dismissLoadingPopup()
        }

    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // 初始化数据
    }

    override fun createViewBinding(): FormItemBinding {
        return FormItemBinding.inflate(layoutInflater)
    }

    /**
     * 提交数据
     */
    private fun showConfirmDialog() {
        // 获取表单数据
        val name = viewBinding.nameInput.text.toString()
        val hint = viewBinding.hintView.text.toString()
        val title = viewBinding.titleView.text.toString()
        val company = viewBinding.valueInput.text.toString()
        // The remark is not checked, so it may be empty. isBlank also rejects fields that contain
        // only whitespace.
        if (name.isBlank() || hint.isBlank() || title.isBlank()) {
            showInfoToast("请输入完整信息...")
        } else {
            // Because outside taps are disabled, only the popup's buttons close it. Cancel does
            // nothing, so the form keeps its values.
            val confirmPopup = ConfirmPopup(this)
            confirmPopup.setTitleText("确认信息")
                .setContent(
                    ("\n    公司名称：${name}" +
                    "\n    开始时间：${hint}" +
                    "\n    结束时间：${title}" +
                    "\n    备注信息：${company}" +
                    "\n    \n    提交后将只能修改结束时间，请确认您的输入！\n    ").trimIndent()
                )
                .disableOutsideDismiss()
                .setConfirmListener(object: ConfirmPopup.OnConfirmListener{
                    override fun onCancel() {
                        // 取消后的操作
                    }
                    override fun onConfirm() {
                        // 确认后提交
                        submitRequest(company, hint, title, name)
                    }
                }).showConfirm()
        }
    }

    /**
     * 实际执行提交就业信息
     */
    private fun submitRequest(memo: String, start: String, end: String, enterprise: String) {
        // The runtime type of this catalog request decides which service call is used below.
        val request: BaseApiRequest = ApiRequestCatalog.getAddWorkHistoryRequest()
        // Order must match what getAddWorkHistoryRequest expects: the company name is sent as
        // enterprise and the remark as memo.
        val values = arrayOf<Any?>(function.moduleKey, student.relKey, start, end, enterprise, memo)
        val setup: (RequestCallbacks<String>) -> Unit = { configureRequest(this@AddEmployPermitActivity, it) }
        val service = ApiServices.restfulService
        // The coroutine runs on IO and is cancelled with the activity's lifecycle. Each callback
        // switches to Main because it touches views.
        lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<String>()
            setup(callbacks)
            try {
                callbacks.onStart?.let { onStart ->
                    withContext(Dispatchers.Main) { onStart() }
                }
                // ApiRequest sends by its request method, and ApiRequestForOutdated posts a form
                // map. Any other type, or an unknown method, throws ParamLengthException. The
                // catch below reports that as error -1 and then onFinally runs.
                val response: Response<String> = when (request) {
                    is ApiRequest -> {
                        request.setValue(*values)
                        when (request.requestMethod) {
                            // GET sends the parameters as a query. POST and PUT send either the
                            // assembled body or the raw parameters, depending on
                            // isAssemblyParameters, and PUT also attaches buildFile.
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
                    is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                        request.function,
                        request.setValue(*values).build() as Map<String, Any>
                    )
                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                val httpCode = response.code()
                if (response.isSuccessful) {
                    // A missing body throws here, and the catch below turns it into error -1 with
                    // "数据异常".
                    val data = response.body() ?: throw ApiException2(message = "数据异常")
                    // The result code is read as a string and converted with toInt. For example
                    // "code":"0" gives 0. A non-numeric value throws NumberFormatException, which
                    // is reported as error -1.
                    val json = JSONObject(data)
                    // 结果码优先取 code，其次取 type
                    val resultCode = if (json.has("code")) {
                        json.optString("code").toInt()
                    } else if (json.has("type")) {
                        json.optString("type").toInt()
                    } else {
                        throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main) {
                        when (resultCode) {
                            // The type checked is String::class, so the first branch matches and
                            // onParams receives the raw response body.
                            0 -> callbacks.onParams?.let { onParams ->
                                val result: String = when (String::class) {
                                    String::class -> data
                                    JsonResponse::class -> {
                                        val jsonResponse: BaseResponse = JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                        jsonResponse.type = resultCode
                                        jsonResponse.code = resultCode
                                        jsonResponse.message = json.optString("message")
                                        jsonResponse as String
                                    }
                                    JSONObject::class -> json as String
                                    else -> ApiServices.gson.fromJson<String>(data, object : TypeToken<String>() {}.type)
                                        ?: throw ApiException2(-1, "解析数据异常")
                                }
                                onParams(result)
                            }
                            // onSuccess is wired to notifyFailure, so this message is shown as an
                            // error with code 1.
                            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", data)
                            // Result code 12 logs out. No callback except onFinally runs, so the
                            // loading popup closes without any message.
                            12 -> AppHelper.logout(true)
                            else -> callbacks.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
                        }
                    }
                } else {
                    callbacks.onError?.let { onError ->
                        withContext(Dispatchers.Main) {
                            // Any 5xx status gets a fixed text with the status, for example 503
                            // gives "服务器异常: 503". Other failing statuses use the error body's
                            // text, falling back to the status code when there is no body.
                            val message = if (httpCode in 500..599) {
                                "服务器异常: $httpCode"
                            } else {
                                response.errorBody()?.string() ?: "网络异常：${response.code()}"
                            }
                            onError(-1, message)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Every failure above lands here: a thrown request type, a missing body, bad JSON
                // or a bad code, and network errors. Each is logged and then shown through onError
                // with code -1.
                AppLog.e("Api request throwable: [" + e.javaClass.simpleName + "]" + e.message)
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) { onError(-1, e.message ?: "未知错误") }
                }
                // When isSilent is set the exception leaves the coroutine here, so the onFinally
                // step below is skipped and the loading popup stays up.
                if (callbacks.isSilent) {
                    throw e
                }
            }
            // This is reached after a handled response or a non-silent error, and it closes the
            // loading popup.
            callbacks.onFinally?.let { onFinally ->
                withContext(Dispatchers.Main) { onFinally() }
            }
        }
    }


}

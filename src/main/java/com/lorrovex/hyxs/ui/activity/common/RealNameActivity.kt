/*
 * Collects a real name, an ID number and three photos, checks them, and submits them as one
 * request. Each photo row opens a gallery picker whose result callback stores the chosen path and
 * shows a rounded preview. On submit, the text fields are read and checked for completeness and ID
 * format. Then, on the IO dispatcher, the three files are base64-encoded and the request is
 * dispatched by its type and method. The reply's numeric code or type field picks which callback
 * from bindCallbacks runs on the main thread, and the finally callback, when reached, dismisses
 * the loading popup shown before the launch. A non-empty "ec_data" extra is shown as a rejection
 * reason that the user must acknowledge.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.FormEditBinding
import com.blankj.utilcode.util.StringUtils
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.FileBase64Encoder
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import validator.IdCardValidator
import java.io.File

/**
 * 实名认证页
 */
class RealNameActivity : BaseBindActivity<FormEditBinding>() {

    /**
     * realName and idNumber are filled only by submitRealName, from the text fields, just before
     * validation.
     */
    private var realName: String? = null // 真实姓名
    private var idNumber: String? = null // 身份证号码

    // 图片路径
    private var frontPhotoPath: String? = null // 正面照
    /**
     * Each photo path stays null until its picker callback runs; submitRealName returns early
     * while any of them is null or blank, which is why the later non-null assertions hold.
     */
    private var backPhotoPath: String? = null // 反面照
    private var handPhotoPath: String? = null // 手持照

    override fun createViewBinding(): FormEditBinding {
        return FormEditBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A non-empty extra reveals rowName, puts the text in labelTitle and opens a popup with
        // cancel hidden and outside dismissal disabled; an empty or absent extra leaves the form
        // as a fresh entry.
        intent.getStringExtra("ec_data")?.apply {
            if (isNotEmpty()) {
                viewBinding.rowName.visibility = View.VISIBLE
                viewBinding.labelTitle.text = this
                ConfirmPopup(getActivity())
                    .setTitleText("实名认证被驳回")
                    .setContent("$this\n\n请更正后重新提交")
                    .disableOutsideDismiss()
                    .hideCancel()
                    .showConfirm()
            }
        }
    }

    override fun initView() {
        setTitle("实名认证")

        // labelValue acts as the submit button, and each of the three rows picks one photo.
        viewBinding.labelValue.setOnClickListener(this::onSubmitClick)

        viewBinding.rowContent.setOnClickListener(this::onFrontPhotoClick)
        viewBinding.rowExtra.setOnClickListener(this::onBackPhotoClick)
        viewBinding.rowFooter.setOnClickListener(this::onHandPhotoClick)
    }

    private fun onSubmitClick(v: View) {
        submitRealName()
    }

    private fun onFrontPhotoClick(v: View) {
        PictureSelectorHelper.openGallery2(getActivity(), onResult = this::onFrontPhotoSelected)
    }

    private fun onFrontPhotoSelected(result: List<LocalMedia>) {
        // Only the first selected item is used, and its path is stored before the preview loads,
        // so submission encodes the same file the user sees.
        val path = PictureSelectorHelper.getMediaPath(result[0]).also { frontPhotoPath = it }
        GlideHelper.loadWithRadius(path, viewBinding.leftIcon, GlideHelper.TransformType.ROUNDED, -1)
    }

    private fun onBackPhotoClick(v: View) {
        PictureSelectorHelper.openGallery2(getActivity(), onResult = this::onBackPhotoSelected)
    }

    private fun onBackPhotoSelected(result: List<LocalMedia>) {
        val path = PictureSelectorHelper.getMediaPath(result[0]).also { backPhotoPath = it }
        GlideHelper.loadWithRadius(path, viewBinding.rightIcon, GlideHelper.TransformType.ROUNDED, -1)
    }

    private fun onHandPhotoClick(v: View) {
        PictureSelectorHelper.openGallery2(getActivity(), onResult = this::onHandPhotoSelected)
    }

    private fun onHandPhotoSelected(result: List<LocalMedia>) {
        val path = PictureSelectorHelper.getMediaPath(result[0]).also { handPhotoPath = it }
        GlideHelper.loadWithRadius(path, viewBinding.addIcon, GlideHelper.TransformType.ROUNDED, -1)
    }

    private fun submitRealName() {
        realName = viewBinding.priceEdit.text.toString().trim() // 真实姓名
        // Spaces are removed and letters uppercased, so a number typed with a trailing lowercase x
        // and grouping spaces reaches the validator as one block ending in X.
        idNumber = viewBinding.contentEdit.text.toString().replace(" ", "").uppercase() // 身份证号码（转大写）

        // 信息校验
        if (realName.isNullOrBlank() || idNumber.isNullOrBlank() || frontPhotoPath.isNullOrBlank() || backPhotoPath.isNullOrBlank() || handPhotoPath.isNullOrBlank()) {
            showInfoToast("请填写完整信息，并提交相应照片")
            return
        }

        // 格式化校验
        val idNumberError = IdCardValidator.validate(idNumber)
        // validate returns an error message, and an empty result means the number passed;
        // otherwise the message is shown and nothing is sent.
        if (StringUtils.isEmpty(idNumberError).not()) {
            showInfoToast(idNumberError)
            return
        }

        // 提交认证
        showLoadingPopup()
        // Encoding three image files can be slow, so the work runs on the IO dispatcher inside
        // lifecycleScope; the inner launch is a child of this coroutine and is cancelled with the
        // activity.
        lifecycleScope.launch(Dispatchers.IO) {
            val request: BaseApiRequest = ApiRequestCatalog.getRealAuthenticationRequest()
            // Values are given to setValue by position, so this order must match the parameter
            // order of the request from ApiRequestCatalog.
            val values = arrayOf<Any?>(
                userInfo.userKey,
                realName, // 真实姓名
                idNumber, // 身份证号码（已转大写）
                FileBase64Encoder.encodeFileToBase64(File(frontPhotoPath!!)), // 正面照
                FileBase64Encoder.encodeFileToBase64(File(backPhotoPath!!)), // 反面照
                FileBase64Encoder.encodeFileToBase64(File(handPhotoPath!!)) // 手持身份证照
            )
            val service = ApiServices.apiService
            launch(Dispatchers.IO) {
                val callbacks = RequestCallbacks<String>()
                bindCallbacks(callbacks)
                try {
                    // Each callback is optional, and the ones that are set run on the main thread
                    // because they touch views.
                    callbacks.onStart?.let { onStart ->
                        withContext(Dispatchers.Main) { onStart() }
                    }
                    // Any request type other than the two handled here, or an unknown method,
                    // throws ParamLengthException, which the catch below reports through onError.
                    val response: Response<String> = when (request) {
                        is ApiRequest -> {
                            request.setValue(*values)
                            when (request.requestMethod) {
                                RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                                // isAssemblyParameters chooses between the built body and the raw
                                // parameters; PUT also sends the files from buildFile.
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
                            request.setValue(*values).build() as Map<String, Any>
                        )
                        else -> throw ParamLengthException("Unknown Request Body...")
                    }
                    val code = response.code()
                    // An HTTP 2xx alone does not mean success; the JSON body's numeric field
                    // decides the outcome.
                    if (response.isSuccessful) {
                        val body = response.body() ?: throw ApiException2(message = "数据异常")
                        val json = JSONObject(body)
                        // 响应类型优先取 code 字段，其次取 type 字段
                        val type = if (json.has("code")) {
                            // toInt throws on a non-numeric value, which ends in the catch; for
                            // example, {"code":"0"} gives type 0 even if a type field is present.
                            json.optString("code").toInt()
                        } else if (json.has("type")) {
                            json.optString("type").toInt()
                        } else {
                            throw ApiException2(message = "数据异常")
                        }
                        withContext(Dispatchers.Main) {
                            when (type) {
                                // Type 0 runs onParams, bound here to onSubmitSuccess; type 1 runs
                                // onSuccess, which bindCallbacks does not assign; type 12 logs the
                                // user out; any other value, such as 3, goes to onError with the
                                // message.
                                0 -> callbacks.onParams?.invoke(body)
                                1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                                12 -> AppHelper.logout(true)
                                else -> callbacks.onError?.invoke(type, json.optString("message") ?: "数据异常")
                            }
                        }
                    } else {
                        callbacks.onError?.let { onError ->
                            withContext(Dispatchers.Main) {
                                // 5xx replies get a fixed server message; other non-2xx codes use
                                // the error body's text, falling back to a message with the
                                // code.
                                val message = if (code in 500 until 600) {
                                    "服务器异常: $code"
                                } else {
                                    response.errorBody()?.string() ?: "网络异常：${response.code()}"
                                }
                                onError(-1, message)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Every throwable from building, sending or parsing ends here: it is logged,
                    // then reported to onError with code -1.
                    AppLog.e("Api request throwable: [" + e.javaClass.simpleName + "]" + e.message)
                    callbacks.onError?.let { onError ->
                        withContext(Dispatchers.Main) {
                            onError(-1, e.message ?: "未知错误")
                        }
                    }
                    // When isSilent is set, the exception is rethrown after reporting, so the
                    // onFinally step below is not reached in that case.
                    if (callbacks.isSilent) {
                        throw e
                    }
                }
                callbacks.onFinally?.let { onFinally ->
                    withContext(Dispatchers.Main) { onFinally() }
                }
            }
        }
    }

    /**
     * Only a reply of type 0 counts as a successful submission here; errors show their code and
     * message, and onFinally closes the loading popup.
     */
    private fun bindCallbacks(cb: RequestCallbacks<String>) = cb.apply {
        onParams = { params -> onSubmitSuccess(params) }
        onError = { code, message -> onSubmitError(code, message) }
        onFinally = { dismissLoading() }
    }

    private fun onSubmitSuccess(params: String) {
        // finish closes the page after the message, so the form cannot be submitted twice from the
        // same screen.
        showMessage("提交成功，将尽快审核")
        finish()
    }

    private fun onSubmitError(code: Int, message: String) {
        showErrorWithCode(code, message)
    }

    private fun dismissLoading() {
        dismissLoadingPopup()
    }
}

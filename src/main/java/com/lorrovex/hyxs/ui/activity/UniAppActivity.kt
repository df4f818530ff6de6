/*
 * Hosts a uni-app mini-program for the chosen module: it reads the module's settings, sets up the
 * mini-program SDK, fetches the app's details from the server, updates the app package when
 * needed, and then opens it. After the camera permission is granted and the SDK reports a
 * successful start, the work runs in order: requestAppInfo, then apiRequest on IO, then
 * dispatchResponse on Main, then checkVersionAndOpen. From there the code either calls openUniMP
 * at once or runs downloadApp, then showLaunching, then releaseWgt, then openUniMP. appId and
 * moduleUrl are set once in shouldInit and read by every later step. Every failure ends in a
 * one-button dialog, and dismissing that dialog finishes the activity.
 */
package com.lorrovex.hyxs.ui.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.binding.LoadingStateBinding
import app.util.ToastManager.showToast
import com.blankj.utilcode.util.BarUtils
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.ApiDownloadHandler
import com.lorrovex.hyxs.api.UniappApi
import com.lorrovex.hyxs.api.apiDownloadRequest
import com.lorrovex.hyxs.databean.UniApp
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.blankj.utilcode.util.PermissionUtils
import io.dcloud.common.util.RuningAcitvityUtil
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.sdk.MenuActionSheetItem
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow
import java.io.File

/**
 * @Description: 小程序UI
 */
class UniAppActivity : BaseBindActivity<LoadingStateBinding>() {

    companion object

    /**
     * Holds the handle returned by openUniMP; nothing else assigns it.
     */
    private var uniMP: IUniMP? = null

    /**
     * Filled from moduleMemo in shouldInit; serves as the SDK app id, the key for version lookups
     * and the name of the downloaded package file.
     */
    private var appId = ""

    /**
     * Passed as the start path when the mini-program is opened.
     */
    private var moduleUrl = ""

    override fun createViewBinding(): LoadingStateBinding {
        return LoadingStateBinding.inflate(layoutInflater)
    }

    /**
     * Inside with(function), a bare moduleUrl means the field of function, so the activity field
     * has to be named through this@UniAppActivity. Returns false when moduleFlag is blank; both
     * fields are copied before that check.
     */
    override fun shouldInit(): Boolean {
        return with(function) {
            appId = moduleMemo
            this@UniAppActivity.moduleUrl = this.moduleUrl
            !moduleFlag.isBlank()
        }
    }

    override fun initData() {
        // The single extra menu item carries the value "version", which the default-menu callback
        // in initView matches on.
        val config = DCSDKInitConfig.Builder()
            .setCapsule(true)
            .setMenuDefFontSize("12px")
            .setMenuActionSheetItems(
                listOf(
                    MenuActionSheetItem("关于", "version")
                )
            )
            .build()

        // The SDK is initialized only after the camera permission is granted; a refusal closes the
        // activity at once.
        PermissionUtils.permission(CAMERA).callback { isGranted, _, _, _ ->
                if (isGranted) {
                    // initialize reports its result through an asynchronous callback; the network
                    // request starts only from there.
                    DCUniMPSDK.getInstance().initialize(applicationContext, config) { success ->
                        this.onSdkInitResult(success)
                    }
                } else {
                    showErrorToast("未授予相机权限，启动失败")
                    finish()
                }
            }.request()
    }

    override fun initView() {
        updateImmersionBar()
        viewBinding.apply {
            message.text = function.moduleTitle

            GlideHelper.loadCircle(
                function.moduleMobileIcon,
                successBackground,
                GlideHelper.TransformType.CIRCLE
            )

            // 顶部留出状态栏高度
            container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Adds the status bar height to the existing top margin and keeps the end margin,
                // while start and bottom become 0; for example, a 16 px top margin with a 72 px
                // status bar becomes 88 px.
                setMargins(0, container.marginTop + BarUtils.getStatusBarHeight(), marginEnd, 0)
            }

            container.setOnClickListener {
                finish()
            }

            val processName = RuningAcitvityUtil.getAppName(baseContext)
            val enterRunningProcess = processName.contains("unimp")

            // 设置默认menu中按钮点击回调
            DCUniMPSDK.getInstance().setDefMenuButtonClickCallBack { _, data: String? ->
                when (data) {
                    "version" -> {
                        // Only "version" is handled. The text is built from the installed package,
                        // so a code of "103" and a name of "1.0.3" show as "合云校 - 103 (1.0.3)".
                        // Nothing is shown while the app is not yet installed, because
                        // getAppVersionInfo then returns null.
                        val versionInfo = DCUniMPSDK.getInstance()
                            .getAppVersionInfo(appId)
                        if (versionInfo != null) {
                            val about =
                                "合云校 - " + versionInfo.optString("code") + " (" + versionInfo.optString(
                                    "name"
                                ) + ")"
                            showToast(about)
                        }
                    }

                    else -> {}
                }
            }

            // The capsule button shows the same version text as the "version" menu item.
            DCUniMPSDK.getInstance().setCapsuleMenuButtonClickCallBack {
                val versionInfo = DCUniMPSDK.getInstance().getAppVersionInfo(appId)
                if (versionInfo != null) {
                    showToast("合云校 - " + versionInfo.optString("code") + " (" + versionInfo.optString("name") + ")")
                }
            }
        }
    }

    /**
     * A failed SDK start shows a dialog with no message; dismissing it closes the activity.
     */
    private fun onSdkInitResult(success: Boolean) {
        if (success) {
            requestAppInfo()
        } else {
            showDialogOnUiThread("小程序引擎初始化失败")
        }
    }

    private fun requestAppInfo() {
        // Runs on IO; apiRequest itself switches to Main for every callback. The values relKey and
        // appId are handed to the request's setValue in that order.
        lifecycleScope.launch(Dispatchers.IO) {
            apiRequest<ApiResponse<UniApp>>(
                configure = { configureRequest(it) },
                request = UniappApi.getUniappRequest(),
                os = arrayOf(student.relKey, appId),
                api = ApiServices.restfulService,
            )
        }
    }

    /**
     * API
     */
    private suspend inline fun <reified Result> apiRequest(
        configure: (RequestCallbacks<ApiResponse<*>>) -> Unit,
        request: BaseApiRequest,
        os: Array<Any?>,
        api: ApiService,
    ) {
        // configure must fill the callbacks before the first step, because every later branch
        // reads them.
        val callbacks = RequestCallbacks<ApiResponse<*>>()
        configure(callbacks)

        try {
            // Loading
            callbacks.onStart?.let { start ->
                withContext(Dispatchers.Main) {
                    start()
                }
            }

            // The request class chooses the call. For ApiRequest, the method decides it: GET sends
            // a query, POST sends a JSON body, and PUT sends a multipart upload with files.
            // ApiRequestForOutdated always goes to apiService.outdated with the built map,
            // whatever api was passed. Any other type throws, and the catch below reports it.
            val response = if (request is ApiRequest) {
                request.setValue(*os)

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
            } else if (request is ApiRequestForOutdated) {
                ApiServices.apiService.outdated(
                    request.function,
                    request.setValue(*os).build() as Map<String, Any>
                )
            } else {
                throw ParamLengthException("Unknown Request Body...")
            }

            val code = response.code()
            if (response.isSuccessful) {
                val body = response.body()
                    ?: throw ApiException2(message = "数据异常")

                // A body that is not a JSON object throws here and ends up in the catch block.
                val json = JSONObject(body)

                // The status comes from "code" or, when that key is missing, from "type", read as
                // a string and converted; {"code":"0"} gives 0. A value that is not numeric throws
                // NumberFormatException, which the catch turns into an error callback.
                val statusCode = when {
                    json.has("code") -> json.optString("code").toInt()
                    json.has("type") -> json.optString("type").toInt()

                    else -> throw ApiException2(message = "数据异常")
                }

                // dispatchResponse runs inside the try, so exceptions from parsing or from the
                // callbacks it calls are also caught and reported through onError.
                withContext(Dispatchers.Main) {
                    dispatchResponse<Result>(callbacks, statusCode, body, json)
                }
            } else {
                // For a non-2xx reply, onError receives -1 and a message: a 503 gives "服务器异常:
                // 503", and other codes give the error body text, or the network message when
                // there is none.
                callbacks.onError?.let { p ->
                    withContext(Dispatchers.Main) {
                        p(
                            -1, when (code) {
                                in 500..599 -> "服务器异常: $code"
                                else -> response.errorBody()?.string() ?: "网络异常：$code"
                            }
                        )
                    }
                }
            }
        } catch (error: Throwable) {
            // After logging, the error is reported as -1 with its message. A silent request
            // rethrows here, which also skips onFinally.
            AppLog.error("Api request throwable: [${error::class.java.simpleName}]${error.message}")

            callbacks.onError?.let { p ->
                withContext(Dispatchers.Main) {
                    p(-1, error.message ?: "未知错误")
                }
            }

            if (callbacks.isSilent) throw error
        }

        // Loading
        callbacks.onFinally?.let { finish ->
            withContext(Dispatchers.Main) {
                finish()
            }
        }
    }

    /**
     * response
     */
    @PublishedApi
    internal inline fun <reified Result> dispatchResponse(
        callbacks: RequestCallbacks<ApiResponse<*>>,
        code: Int,
        data: String,
        json: JSONObject
    ) {
        // Code 0 delivers a parsed value to onParams, or does nothing when no onParams is set.
        // Code 12 logs the user out, code 1 goes to onSuccess with the server message, and every
        // other code goes to onError with that code.
        when (code) {
            0 -> {
                val params = callbacks.onParams ?: return
                val r: ApiResponse<*>
                // The reified Result decides how the body is turned into an ApiResponse. Here
                // Result is ApiResponse<UniApp>, so the else branch runs: Gson parses the body
                // with a TypeToken, and a null result throws ApiException2, which apiRequest
                // catches.
                when (Result::class) {
                    String::class -> {
                        r = data as ApiResponse<UniApp>
                    }

                    JSONObject::class -> {
                        r = json as ApiResponse<UniApp>
                    }

                    JsonResponse::class -> {
                        r =
                            JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                                type = code
                                this.code = code
                                this.message = json.optString("message")
                            } as ApiResponse<UniApp>
                    }

                    else -> {
                        r = ApiServices.gson.fromJson<ApiResponse<UniApp>>(
                            data,
                            object : TypeToken<ApiResponse<UniApp>>() {}.type
                        ) ?: throw ApiException2(
                            code = -1,
                            message = "解析数据异常"
                        )
                    }
                }

                params(r)
            }

            12 -> {
                AppHelper.logout(true)
            }

            else -> {
                val defaultMessage = "数据异常"
                if (code == 1) {
                    callbacks.onSuccess?.invoke(json.optString("message") ?: defaultMessage, data)
                } else {
                    callbacks.onError?.invoke(code, json.optString("message") ?: defaultMessage)
                }
            }
        }
    }

    /**
     * 配置网络请求回调
     */
    private fun configureRequest(req: RequestCallbacks<ApiResponse<*>>) {
        // onStart shows the indeterminate loader and onParams continues to the version check.
        // onSuccess, reached for status 1, is passed on as an onError with code 1, so that case
        // also ends in the failure dialog.
        req.onStart = { showLoading() }
        req.onParams = { r -> onRequestSuccess(r) }
        req.onSuccess = { message, s -> onRequestFailed(req, message, s) }
        req.onError = { code, error ->
            onAppInfoError(code, error)
        }
    }

    override fun showLoading() {
        viewBinding.progress.apply {
            isIndeterminate = true
        }
    }

    // success callback
    private fun onRequestSuccess(response: ApiResponse<*>) {
        // If data is null or is not a UniApp, the cast throws; since this runs inside apiRequest's
        // try, the error is shown as the info-failure dialog.
        checkVersionAndOpen(response.data as UniApp)
    }

    private fun onRequestFailed(req: RequestCallbacks<ApiResponse<*>>, message: String, s: String) {
        req.onError?.invoke(1, message)
    }

    private fun onAppInfoError(code: Int, error: String) {
        showDialogOnUiThread("获取小程序信息失败", error)
    }

    private fun checkVersionAndOpen(uniApp: UniApp) {
        // The installed package is reused only when its numeric code is at least the server
        // versionCode. For example, installed "105" against server 106 leads to a download. When
        // the app is not installed or has no version info, the code also downloads.
        if (DCUniMPSDK.getInstance().isExistsApp(appId)) {
            val versionInfo = DCUniMPSDK.getInstance().getAppVersionInfo(appId)
            if (versionInfo != null) {
                val version = versionInfo.optString("code")
                if (version.toInt() >= uniApp.versionCode) {
                    openUniMP(uniApp)
                    return
                }
            }
        }

        downloadApp(uniApp)
    }

    private fun downloadApp(uniApp: UniApp) {
        viewBinding.title.text = "正在更新"

        // The package is downloaded into the file from wgtFile; the handlers are attached through
        // configureDownload.
        lifecycleScope.apiDownloadRequest(uniApp.url, wgtFile()) {
            configureDownload(uniApp, this)
        }
    }

    private fun configureDownload(
        app: UniApp,
        download: ApiDownloadHandler
    ) {
        // start switches the bar to determinate 0 of 100, progress moves it, failure shows a
        // dialog, and finish hands the downloaded file to showLaunching.
        download.onStart { resetProgress() }
        download.onProgress { progress, total, countCurrent, totalCurrent -> updateProgress(progress, total, countCurrent, totalCurrent) }
        download.onFailed { showDownloadError(it?.message.orEmpty()) }
        download.onFinish { showLaunching(app, it) }
    }

    private fun resetProgress() {
        viewBinding.progress.apply {
            isIndeterminate = false
            max = 100
            progress = 0
        }
    }

    /**
     * progress is the percentage shown against max 100 set in resetProgress.
     */
    private fun updateProgress(progress: Int, total: Long, countCurrent: Long, totalCurrent: Long) {
        // A progress value of 42 sets the bar to 42 and the title to "更新中 42%".
        viewBinding.progress.progress = progress
        viewBinding.title.text = "更新中 $progress%"
    }

    private fun showDownloadError(it: String) {
        showDialogOnUiThread("更新失败", it)
    }

    private fun showLaunching(
        app: UniApp,
        file: File
    ) {
        // The bar is filled and set back to indeterminate while the package is unpacked, since
        // that step reports no progress.
        viewBinding.progress.apply {
            progress = 100
            isIndeterminate = true
        }
        viewBinding.title.text = "启动中"
        releaseWgt(app, file)
    }

    private fun wgtFile(): File {
        // The file sits in the app's external files folder "UniApp", named after appId; an appId
        // of "demo" gives demo.wgt.
        return File(getExternalFilesDir("UniApp"), "$appId.wgt")
    }

    /**
     * 启动UniMP小程序应用
     */
    private fun openUniMP(uniApp: UniApp) {
        // The extra data passes the module's edit, add and delete flags and the student and
        // organisation details to the mini-program. moduleUrl decides which page opens first.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val cycleInfoForUniAppDTO = JSONObject().apply {
                    put("device_type", "ANDROID")
                    put("user_type", "STUDENT")
                    put("module_key", function.moduleKey)
                    put("module_name", function.moduleTitle)
                    put("is_edit", function.isEdit)
                    put("is_add", function.isAdd)
                    put("is_del", function.isDel)
                    put("enterprise_key ", student.teaEnterpriseKey)
                    put("enterprise_name", student.enterpriseName)
                    put("enterprise_no", uniApp.enterpriseNO)
                    put("user_key", student.userKey)
                    put("rel_key", student.relKey)
                    put("student_name", student.teaName)
                    put("student_key", student.teaKey)
                    put("org_name", uniApp.orgName)
                    put("org_id", uniApp.orgId)
                }

                val config = UniMPOpenConfiguration().apply {
                    path = moduleUrl
                    extraData = cycleInfoForUniAppDTO
                }

                uniMP = DCUniMPSDK.getInstance().openUniMP(
                    this@UniAppActivity,
                    appId,
                    config
                )
                showToast("启动中")
                // The host activity closes two seconds after openUniMP returns. An exception while
                // opening shows a dialog with its message instead.
                delay(2000)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
                showDialogOnUiThread("启动失败", "错误代码: ${e.message}")
            }
        }
    }

    /**
     * release wgt to be a app
     */
    private fun releaseWgt(
        uniApp: UniApp,
        file: File
    ) {
        // The SDK reports 1 for a successful release, which leads to opening the app; any other
        // value is shown in a dialog. openUniMP starts its own Main coroutine, so it does not
        // matter which thread the callback comes on.
        lifecycleScope.launch(Dispatchers.IO) {
            val config = UniMPReleaseConfiguration().apply {
                wgtPath = file.absolutePath
                password = uniApp.password
            }

            DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, config) { i, _ ->
                if (i == 1) {
                    openUniMP(uniApp)
                } else {
                    showDialogOnUiThread("更新程序失败", "错误代码: $i")
                }

                // The package file is deleted whether the release succeeded or failed, so the next
                // update always downloads it again.
                file.delete()
            }
        }
    }

    /**
     * Moves the dialog onto the UI thread so that IO coroutines and SDK callbacks can call it
     * directly.
     */
    private fun showDialogOnUiThread(title: String, message: String = "") {
        runOnUiThread {
            showDialog(title, message)
        }
    }

    /**
     * There is no cancel button, and the content is set only when the message is not blank. The
     * dismiss listener finishes the activity, so every error dialog closes this screen.
     */
    private fun showDialog(title: String, message: String) {
        val popup = ConfirmPopup(this)
        popup.hideCancel()
        popup.setTitleText(title)

        if (!message.isBlank()) {
            popup.setContent(message)
        }

        popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                finish()
            }
        })
        popup.showConfirm()
    }
}

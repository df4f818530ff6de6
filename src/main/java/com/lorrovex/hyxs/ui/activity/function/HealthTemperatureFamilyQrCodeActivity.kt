/*
 * Gathers one family member's health entry (a chosen member, three coded choices and up to two
 * images) and hands it back to the calling screen as Intent extras. On start it preloads three
 * code lists in the background. Each silent load fills the matching cache and preselects the first
 * item if nothing has been chosen yet. Tapping a selector opens a CodeSelectDialog from the cache;
 * if the cache is null or empty, it fetches that list behind a loading popup and opens the dialog
 * once the data arrives. Submitting from the title bar or from fourthText validates the selections
 * and the health image, then sets RESULT_OK and leaves.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import app.binding.ImageGalleryBinding
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.CodeSelectDialog
import com.lorrovex.hyxs.ui.dialog.FamilyMemberDialog
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class HealthTemperatureFamilyQrCodeActivity : BaseBindActivity<ImageGalleryBinding>() {

    /**
     * Code-list caches, one per CodeFlag. Each is null until its first successful load, and every
     * later load of the same flag replaces the whole list, even with an empty one.
     */
    private var healthCodeTypes: MutableList<CodeBS>? = null
    private var vaccinationTypes: MutableList<CodeBS>? = null
    private var contactTypes: MutableList<CodeBS>? = null

    /**
     * Current selections. submit requires each of these to be non-null with a non-empty key or
     * codeALLID. healthImagePath must be non-blank, while touchImagePath may stay empty and is
     * still sent.
     */
    private var familyMember: FamilyMember? = null
    private var healthCodeType: CodeBS? = null
    private var vaccinationType: CodeBS? = null
    private var contactType: CodeBS? = null
    private var healthImagePath = ""
    private var touchImagePath = ""

    override fun createViewBinding() = ImageGalleryBinding.inflate(layoutInflater)

    override fun initData() {
        // Preloads pass false, so failures stay silent and results only preselect first items. The
        // three requests run in parallel coroutines, so they can complete in any order.
        requestCodeList(false, CodeFlag.JKMLX)
        requestCodeList(false, CodeFlag.YMJZQK)
        requestCodeList(false, CodeFlag.JCLX)
    }

    override fun initView() {
        setTitle("家庭成员健康码")
        titleBar?.setRightTitle("提交")
        // fourthText and the title bar's right action both end in submit.
        viewBinding.thirdText.setOnClickListener { showFamilyMemberPicker() }
        viewBinding.secondText.setOnClickListener { onHealthCodeClick() }
        viewBinding.fifthText.setOnClickListener { onVaccinationClick() }
        viewBinding.firstText.setOnClickListener { onContactClick() }
        viewBinding.firstImage.setOnClickListener { pickHealthImage() }
        viewBinding.secondImage.setOnClickListener { pickTouchImage() }
        viewBinding.fourthText.setOnClickListener { onSubmitClick() }
    }

    override fun onTitleBarRightClick(titleBar: TitleBar) {
        super.onTitleBarRightClick(titleBar)
        submit()
    }

    /**
     * 请求代码列表
     * @param isShowDialog 是否显示加载对话框 true: 显示加载框并在结果返回后弹出选择框 false: 自动选中列表第一项
     * @param codeFlag 代码标识 作为请求参数获取对应列表数据
     */
    private fun requestCodeList(isShowDialog: Boolean, codeFlag: CodeFlag) {
        if (isShowDialog) {
            showLoadingPopup()
        }
        val request: BaseApiRequest =
            DataApi.getDataModelLegacyRequest()
        // Positional values handed to setValue: the base class's student relKey, an empty middle
        // value, and the string form of codeFlag.
        val params = arrayOf<Any?>(
            student.relKey,
            "",
            codeFlag.toString()
        )
        val services = ApiServices.restfulService
        // The request runs on the IO dispatcher. Every callback is switched to Main with
        // withContext because the callbacks touch views, toasts and dialogs.
        lifecycleScope.launch(Dispatchers.IO) {
            val subscribe = RequestCallbacks<ApiResponse<DataList<CodeBS>>>()
            // The callbacks must be attached before onStart is read just below, otherwise they
            // would be null and skipped by the ?. calls.
            configureApiRequest(codeFlag, isShowDialog, subscribe)
            try {
                subscribe.onStart?.let { withContext(Dispatchers.Main) { it() } }
                // The request object's class decides how it is sent. An unrecognized class throws
                // ParamLengthException, which the catch below reports with code -1.
                val streamingResponse = when (request) {
                    is ApiRequest -> {
                        request.setValue(*params)
                        // GET sends the parameters as a query, POST sends them as a JSON body, and
                        // PUT sends them as multipart together with buildFile's files. POST and
                        // PUT use build() output only when isAssemblyParameters is set. Any other
                        // method throws and is reported as -1.
                        when (request.requestMethod) {
                            RequestMethod.GET -> services.getByQuery(
                                request.function, request.parameters
                            )

                            RequestMethod.POST -> services.postJson(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            )

                            RequestMethod.PUT -> services.uploadMultipart(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                                request.buildFile()
                            )

                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }

                    is ApiRequestForOutdated -> {
                        // For this request kind the built map is posted as form fields through
                        // apiService rather than restfulService.
                        val body =
                            request.setValue(*params).build() as MutableMap<String, Any?>
                        ApiServices.apiService.postFormStreaming(request.function, body)
                    }

                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                // Captured before the success check because the failure branch builds its message
                // from it.
                val responseCode = streamingResponse.code()
                if (streamingResponse.isSuccessful) {
                    val responseString =
                        streamingResponse.body() ?: throw ApiException2(message = "数据异常")
                    val json = JSONObject(responseString)
                    // "code" takes priority over "type" when both are present; for example
                    // {"code":"0","type":"1"} yields 0. A non-numeric value makes toInt throw
                    // NumberFormatException, which is caught below and reported as -1 with the
                    // exception message.
                    val type = when {
                        json.has("code") -> json.optString("code").toInt()
                        json.has("type") -> json.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main) {
                        // Routing by status: 1 shows the message via onSuccess, 0 delivers parsed
                        // data to onParams, 12 logs the user out, and any other value goes to
                        // onError with that status and message.
                        when (type) {
                            1 -> subscribe.onSuccess?.invoke(
                                json.optString("message") ?: "数据异常",
                                responseString
                            )

                            0 -> subscribe.onParams?.invoke(
                                when (ApiResponse::class) {
                                    String::class -> responseString as ApiResponse<DataList<CodeBS>>
                                    JsonResponse::class -> {
                                        JsonResponse(
                                            json.optJSONArray("data") ?: JSONArray()
                                        )
                                            .apply {
                                                this.type = type
                                                code = type
                                                message = json.optString("message")
                                            } as ApiResponse<DataList<CodeBS>>
                                    }

                                    JSONObject::class -> json as ApiResponse<DataList<CodeBS>>
                                    else -> ApiServices.gson.fromJson<ApiResponse<DataList<CodeBS>>>(
                                        responseString,
                                        object :
                                            TypeToken<ApiResponse<DataList<CodeBS>>>() {
                                        }.type)
                                        ?: throw ApiException2(
                                            -1,
                                            "解析数据异常"
                                        )


                                }
                            )

                            // Status 12 calls only AppHelper.logout(true); no subscriber callback
                            // runs.
                            12 -> AppHelper.logout(true)

                            else -> subscribe.onError?.invoke(
                                type,
                                json.optString("message") ?: "数据异常"
                            )
                        }
                    }
                } else subscribe.onError?.let {
                    withContext(Dispatchers.Main) {
                        it.invoke(
                            -1,
                            streamingResponse.run {
                                // For example, a 503 yields the server-error text with ": 503"
                                // appended. A 404 yields the error body text if there is one,
                                // otherwise the network-error text followed by 404.
                                if (responseCode in 500..599) "服务器异常" + ": " + responseCode
                                else errorBody()?.string() ?: ("网络异常：" + code())
                            })
                    }
                }
            } catch (throwable: Throwable) {
                // Logs the exception's class name and message before reporting.
                AppLog.error("Api request throwable: [" + throwable.javaClass.simpleName + "]" + throwable.message)
                subscribe.onError?.let {
                    withContext(Dispatchers.Main) {
                        it.invoke(
                            -1,
                            throwable.message ?: "未知错误"
                        )
                    }
                }
                // A silent request rethrows after reporting. That ends the coroutine before the
                // onFinally block below is reached.
                if (subscribe.isSilent) throw throwable
            }
            // Runs after success, after any status, and after caught non-silent errors. It
            // dismisses the loading popup even for preloads that never showed one.
            subscribe.onFinally?.let {
                withContext(Dispatchers.Main) { it() }
            }
        }
    }

    private fun configureApiRequest(
        codeFlag: CodeFlag, isShowDialog: Boolean,
        subscribe: RequestCallbacks<ApiResponse<DataList<CodeBS>>>
    ) {
        // Every callback captures codeFlag and isShowDialog, so the shared handlers know which
        // cache to fill and whether this load was user-triggered.
        subscribe.onParams = onParams@{
            handleCodeListResponse(codeFlag, isShowDialog, it)
        }
        // Status 1 only surfaces the server message as a toast; the raw JSON is passed along but
        // ignored.
        subscribe.onSuccess = { message, jsonString ->
            showErrorMessage(message, jsonString)
        }
        subscribe.onError = { code, error ->
            handleRequestError(isShowDialog, code, error)
        }
        subscribe.onFinally = {
            dismissLoading()
        }
    }

    /**
     * Stores the returned list in the cache for codeFlag. A user-triggered load then re-enters the
     * matching show method, which reads the refreshed cache. A preload only preselects.
     */
    private fun handleCodeListResponse(
        codeFlag: CodeFlag,
        isShowDialog: Boolean,
        apiResponse: ApiResponse<DataList<CodeBS>>
    ) {

        when (codeFlag) {
            CodeFlag.JKMLX -> {
                // 健康码类型
                healthCodeTypes = apiResponse.data.list
                if (isShowDialog) {
                    showHealthCodeDialog()
                } else {
                    // Preselects only when nothing is chosen, so a pick the user made before the
                    // preload returned is kept. The first item also sets the health-code text
                    // color.
                    if (healthCodeType == null && healthCodeTypes?.isNotEmpty() == true) {
                        healthCodeType = healthCodeTypes!![0]
                        viewBinding.secondText.text = healthCodeType?.codeAllName
                        val codeAllId = healthCodeType?.codeALLID ?: ""
                        updateCodeColor(codeAllId)
                    }
                }
            }

            CodeFlag.YMJZQK -> {
                // 疫苗接种情况
                vaccinationTypes = apiResponse.data.list
                if (isShowDialog) {
                    showVaccinationDialog()
                } else {
                    if (vaccinationType == null && vaccinationTypes?.isNotEmpty() == true) {
                        vaccinationType = vaccinationTypes!![0]
                        viewBinding.fifthText.text = vaccinationType?.codeAllName
                    }
                }
            }

            CodeFlag.JCLX -> {
                // 接触类型
                contactTypes = apiResponse.data.list
                if (isShowDialog) {
                    showContactTypeDialog()
                } else {
                    if (contactType == null && contactTypes?.isNotEmpty() == true) {
                        contactType = contactTypes!![0]
                        viewBinding.firstText.text = contactType?.codeAllName
                    }
                }
            }

            else -> {
                // Reached only for CodeFlag values other than the three handled above.
                showInfoToast("未支持类型: $codeFlag")
            }
        }
    }

    /**
     * Shows the server message as a toast; the JSON string is not used.
     */
    private fun showErrorMessage(message: String, jsonString: String) {
        showInfoToast(message)
    }

    /**
     * Errors are shown only for user-triggered loads. A failed preload leaves its cache null, so
     * the next tap fetches again with a visible loader.
     */
    private fun handleRequestError(isShowDialog: Boolean, code: Int, error: String) {
        if (isShowDialog) {
            showErrorWithCode(code, error)
        }
    }


    private fun dismissLoading() {
        dismissLoadingPopup()
    }

    private fun showFamilyMemberPicker() {
        // The dialog loads the member list itself through showAndLoad. Its listener receives an
        // untyped item that is cast to FamilyMember?.
        FamilyMemberDialog(getActivity()).withListener { position: Int, familyMember: Any? ->
            applyFamilyMember(
                position,
                familyMember as FamilyMember?
            )
        }
            .showAndLoad()
    }


    private fun applyFamilyMember(position: Int, familyMember: FamilyMember?) {
        // A null pick leaves the previous member and its label unchanged.
        if (familyMember != null) {
            this.familyMember = familyMember
            viewBinding.thirdText.text = this.familyMember?.name
        }
    }


    private fun onHealthCodeClick() {
        showHealthCodeDialog()
    }

    private fun onVaccinationClick() {
        showVaccinationDialog()
    }

    private fun onContactClick() {
        showContactTypeDialog()
    }

    private fun pickHealthImage() {
        PictureSelectorHelper.openGallery2(getActivity()) { result: List<LocalMedia> ->
            applyHealthImage(
                result
            )
        }
    }


    private fun applyHealthImage(result: List<LocalMedia>) {
        // Keeps only the path of the first selected item and previews it with rounded corners. A
        // later pick overwrites the earlier path.
        healthImagePath = PictureSelectorHelper.getMediaPath(result[0])
        GlideHelper.loadWithTransform(healthImagePath, viewBinding.firstImage, GlideHelper.TransformType.ROUNDED)
    }

    private fun pickTouchImage() {
        PictureSelectorHelper.openGallery2(getActivity()) { result: List<LocalMedia> ->
            applyTouchImage(
                result
            )
        }
    }


    private fun applyTouchImage(result: List<LocalMedia>) {
        // Same flow as the health image. This image is optional for submit and is sent as an empty
        // string when never picked.
        touchImagePath = PictureSelectorHelper.getMediaPath(result[0])
        GlideHelper.loadWithTransform(touchImagePath, viewBinding.secondImage, GlideHelper.TransformType.ROUNDED)
    }

    private fun onSubmitClick() {
        submit()
    }

    /**
     * Ids "01" through "05" each get their own text color. Any other id, including the empty
     * fallback, uses the same color as "01".
     */
    private fun updateCodeColor(codeAllId: String) {
        when (codeAllId) {

            "01" -> viewBinding.secondText.setTextColor(Color.parseColor("#349C1F"))
            "02" -> viewBinding.secondText.setTextColor(Color.parseColor("#DC9309"))
            "03" -> viewBinding.secondText.setTextColor(Color.parseColor("#CA641C"))
            "04" -> viewBinding.secondText.setTextColor(Color.parseColor("#AD0504"))
            "05" -> viewBinding.secondText.setTextColor(Color.parseColor("#990DA2"))
            else -> viewBinding.secondText.setTextColor(Color.parseColor("#349C1F"))
        }
    }


    private fun showContactTypeDialog() {
        // A cached, non-empty list opens the picker directly. Otherwise a user-visible fetch runs,
        // and handleCodeListResponse opens the picker when the data arrives.
        if (contactTypes != null && !contactTypes!!.isEmpty()) {
            CodeSelectDialog(getActivity()).showCodes(
                "请选择接触情况",
                contactTypes!!
            ) { position: Int, code: CodeBS ->
                applyContactType(
                    position, code
                )
            }
        } else {
            requestCodeList(true, CodeFlag.JCLX)
        }
    }

    private fun applyContactType(position: Int, code: CodeBS) {
        contactType = code
        viewBinding.firstText.text = contactType?.codeAllName
    }

    private fun showHealthCodeDialog() {
        if (healthCodeTypes != null && !healthCodeTypes!!.isEmpty()) {
            CodeSelectDialog(getActivity()).showCodes(
                "请选择健康码类型",
                healthCodeTypes!!
            ) { position: Int, code: CodeBS ->
                applyHealthCodeType(
                    position, code
                )
            }
        } else {
            requestCodeList(true, CodeFlag.JKMLX)
        }
    }

    /**
     * Updates both the label and the text color, matching the preselect path in
     * handleCodeListResponse.
     */
    private fun applyHealthCodeType(position: Int, code: CodeBS) {
        healthCodeType = code
        viewBinding.secondText.text = healthCodeType?.codeAllName
        val codeAllId = healthCodeType?.codeALLID ?: ""
        updateCodeColor(codeAllId)
    }


    private fun showVaccinationDialog() {
        if (vaccinationTypes != null && !vaccinationTypes!!.isEmpty()) {
            CodeSelectDialog(getActivity()).showCodes(
                "请选择疫苗接种情况",
                vaccinationTypes!!
            ) { position: Int, code: CodeBS ->
                applyVaccinationType(
                    position, code
                )
            }
        } else {
            requestCodeList(true, CodeFlag.YMJZQK)
        }
    }

    private fun applyVaccinationType(position: Int, code: CodeBS) {
        vaccinationType = code
        viewBinding.fifthText.text = vaccinationType?.codeAllName
    }


    private fun submit() {
        // Checks run in a fixed order: member, health code type, vaccination, contact, then health
        // image. The first failure shows a toast and stops. The key check matches only an empty
        // key, so a null key passes.
        if (familyMember == null || familyMember?.key == "") {
            showInfoToast("请选择家庭成员")
            return
        }

        if (healthCodeType == null || healthCodeType?.codeALLID == "") {
            showInfoToast("请选择健康码类型")
            return
        }

        if (vaccinationType == null || vaccinationType?.codeALLID == "") {
            showInfoToast("请选择是否接种疫苗")
            return
        }

        if (contactType == null || contactType?.codeALLID == "") {
            showInfoToast("请选择接触情况")
            return
        }


        // isSpace treats null, empty and whitespace-only paths all as missing.
        if (StringUtils.isSpace(healthImagePath)) {
            showInfoToast("请上传健康码图片")
            return
        }

        // The caller reads these ec_ keys. Each value comes from the current selections, which the
        // checks above have already proved non-null.
        setResult(
            RESULT_OK,
            Intent()
                .putExtra("ec_key", familyMember!!.key)
                .putExtra("ec_health_code_type", healthCodeType!!.codeALLID)
                .putExtra("ec_vaccination_type", vaccinationType!!.codeALLID)
                .putExtra("ec_contact_type", contactType!!.codeALLID)
                .putExtra("ec_health_image", healthImagePath)
                .putExtra("ec_touch_image", touchImagePath)
                .putExtra("ec_name", familyMember!!.name)
                .putExtra("ec_user", familyMember!!.image)
        )
        // Called after setResult so the caller receives RESULT_OK and the extras as this screen
        // closes.
        onBackPressed()
    }


}

/*
 * Runs a registration form for leaving or returning to school. The LeaveType extra read in
 * shouldInit decides which fields are shown, checked and sent. Type codes are fetched through
 * RequestCoroutine and picked from a list dialog. Each time is picked with a date picker and then
 * a time picker, and is written as text into a label. Submitting checks the form, asks for a
 * signature image, then sends the fields and that image with one of two LeaveSchoolApi requests. A
 * reply delivered to onParams shows its message, clears the form and opens the history screen for
 * the same type.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.LeaveSchoolApi
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.DateTimePickerHelper
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.SignatureInputPopup
import app.binding.FormFieldsBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network.request.apiRequest
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * 离校报告添加
 */
class LeaveSchoolAddActivity : BaseBindActivity<FormFieldsBinding>() {

    /**
     * Type code picked in the list dialog. submitForm needs its codeALLID to be non-blank, and
     * resetForm sets it back to null, so each new registration must pick a type again.
     */
    private var selectedCode: CodeBS? = null

    /**
     * Assigned only in shouldInit from the "extra_type" extra. initView, submitForm,
     * dispatchSubmit and openHistory all read it, so it must be set before any of them runs.
     */
    private lateinit var leaveType: LeaveSchoolManageActivity.LeaveType

    /**
     * Opens LeaveSchoolHistoryActivity and hands the builder lambda's receiver to
     * putLeaveTypeExtra, so the new screen gets the current type under the same "extra_type" key
     * that shouldInit reads here.
     */
    private fun openHistory() {
        startActivity(
            LeaveSchoolHistoryActivity::class
        ) { putLeaveTypeExtra(this) }
    }

    private fun putLeaveTypeExtra(intent: Intent) {
        intent.putExtra(
            "extra_type",
            leaveType
        )
    }

    /**
     * Sends a leave-in registration with the signature attached as one file named "sign.png". The
     * form values are passed by position, so their order in postedFields decides which parameter
     * each one fills.
     */
    private fun submitLeaveIn(
        filePath: String,
        codeAllId: String,
        studentPhone: String,
        parentPhone: String,
        dormitoryName: String,
        remarkContent: String
    ) {
        val request = LeaveSchoolApi.getLeaveSubmitRequest()
        request.filenames.add("sign.png")
        request.files.add(File(filePath))

        val postedFields = arrayOf(
            student.relKey,
            codeAllId,
            studentPhone,
            parentPhone,
            dormitoryName,
            remarkContent
        )

        // The generic call with four arguments resolves to the imported apiRequest, not the
        // private one below, which is not generic and needs a CoroutineScope. Launching in
        // lifecycleScope ties the request to this activity's lifecycle.
        lifecycleScope.launch {
            apiRequest<String>(
                { bindLeaveInCallbacks(this) },
                request,
                postedFields,
                ApiServices.getRestfulService()
            )
        }
    }

    /**
     * No onFinally is set, so the loader shown in onStart is hidden only by applyResponse
     * (onParams) or by handleRequestError (onError). onSuccess is forwarded into onError with code
     * 1, so its message goes through showErrorWithCode and the form is kept.
     */
    private fun bindLeaveInCallbacks(callbacks: RequestCallbacks<String>) {
        callbacks.onStart = { reloadAfterSubmit() }
        callbacks.onParams = { handleSuccessResponse(callbacks, it) }
        callbacks.onSuccess = { message, _ -> reportFailure(callbacks, message) }
        callbacks.onError = { code, message -> handleRequestError(code, message) }
    }

    private fun reloadAfterSubmit() {
        showLoading()
    }

    private fun handleSuccessResponse(
        callbacks: RequestCallbacks<String>,
        response: String
    ) {
        applyResponse(callbacks, response)
    }

    /**
     * Calls whatever onError currently holds, here handleRequestError, so the loader is hidden on
     * this path too.
     */
    private fun reportFailure(
        callbacks: RequestCallbacks<String>,
        message: String
    ) {
        callbacks.onError?.invoke(
            1,
            message
        )
    }

    private fun handleRequestError(
        code: Int,
        message: String
    ) {
        hideLoading()
        showErrorWithCode(code, message)
    }

    /**
     * Same flow as submitLeaveIn but uses getLeaveTimeRequest. The leave time comes before the
     * return time in the fields, and no dormitory is sent.
     */
    private fun submitLeaveOut(
        filePath: String,
        codeAllId: String,
        studentPhone: String,
        parentPhone: String,
        schoolLeaveTime: String,
        schoolReturnTime: String,
        remarkContent: String
    ) {
        val request = LeaveSchoolApi.getLeaveTimeRequest()
        request.filenames.add("sign.png")
        request.files.add(File(filePath))

        val postedFields = arrayOf(
            student.relKey,
            codeAllId,
            studentPhone,
            parentPhone,
            schoolLeaveTime,
            schoolReturnTime,
            remarkContent
        )

        lifecycleScope.launch {
            apiRequest<String>(
                { bindLeaveOutCallbacks(this) },
                request,
                postedFields,
                ApiServices.getRestfulService()
            )
        }
    }

    /**
     * Mirrors bindLeaveInCallbacks: loader on start, applyResponse on onParams, onSuccess
     * forwarded to onError as code 1, and the loader hidden on error.
     */
    private fun bindLeaveOutCallbacks(callbacks: RequestCallbacks<String>) {
        callbacks.onStart = { reloadAfterSubmitOut() }
        callbacks.onParams = { handleLeaveOutResponse(callbacks, it) }
        callbacks.onSuccess = { message, _ -> reportFailureOut(callbacks, message) }
        callbacks.onError = { code, message -> handleLeaveOutError(code, message) }
    }

    private fun reloadAfterSubmitOut() {
        showLoading()
    }

    private fun handleLeaveOutResponse(
        callbacks: RequestCallbacks<String>,
        response: String
    ) {
        applyResponse(callbacks, response)
    }

    private fun reportFailureOut(
        callbacks: RequestCallbacks<String>,
        message: String
    ) {
        callbacks.onError?.invoke(
            1,
            message
        )
    }

    private fun handleLeaveOutError(
        code: Int,
        message: String
    ) {
        hideLoading()
        showErrorWithCode(code, message)
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a single toast. The
     * order is the student phone, the parent phone, the type code, then the dormitory for LEAVE_IN
     * or both times for LEAVE_OUT. The signature popup opens only after every check passes, and
     * the request is sent from its callback.
     */
    private fun submitForm() {
        // addressInput is checked as the student's own number and emailInput as the parent's
        // number, both with RegexUtils.isMobileSimple.
        val studentName = viewBinding.addressInput.text.toString().trim()
        val parentPhone = viewBinding.emailInput.text.toString().trim()
        // This is null when no type was picked. isNullOrBlank below covers both null and blank,
        // and after that return the value is smart-cast to String for dispatchSubmit.
        val codeAllId = selectedCode?.codeALLID
        val dormitoryName = viewBinding.nameInput.text.toString().trim()
        // labelName holds the return time written by formatInTime, and labelPhone holds the leave
        // time written by formatOutTime.
        val inTime = viewBinding.labelName.text.toString().trim()
        val outTime = viewBinding.labelPhone.text.toString().trim()
        val remarkContent = viewBinding.remarkInput.text.toString().trim()

        if (!RegexUtils.isMobileSimple(studentName)) {
            showInfoToast("请输入正确的本人号码")
            return
        }
        if (!RegexUtils.isMobileSimple(parentPhone)) {
            showInfoToast("请输入正确的家长号码")
            return
        }
        if (codeAllId.isNullOrBlank()) {
            showInfoToast("请选择${leaveType.label}类型")
            return
        }
        // The dormitory is required only for LEAVE_IN. For LEAVE_OUT it is still read but never
        // sent.
        if (leaveType == LeaveSchoolManageActivity.LeaveType.LEAVE_IN && dormitoryName.isBlank()) {
            showInfoToast("请输入宿舍名称")
            return

        }
      if (leaveType == LeaveSchoolManageActivity.LeaveType.LEAVE_OUT) {
          when {
              outTime.isBlank() -> {
                  showInfoToast("请选择离校时间")
                  return
              }
              inTime.isBlank() -> {
                  showInfoToast("请选择返校时间")
                  return
              }
              else -> {
                  // The pattern matches the text built by formatInTime and formatOutTime. If
                  // either string fails to parse, runCatching yields false and the order check is
                  // skipped. Equal times pass: only a leave time strictly later than the return
                  // time is rejected, e.g. leave 10:00:00 with return 09:00:00 on the same day.
                  val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                  val wrong = runCatching {
                      fmt.parse(outTime)!!.time > fmt.parse(inTime)!!.time
                  }.getOrDefault(false)
                  if (wrong) {
                      showInfoToast("返校时间需大于离校时间")
                      return
                  }
              }
          }
      }

        // The popup calls back with the path of the saved signature image, which both submit paths
        // attach as "sign.png". If it never calls back, nothing is sent.
        SignatureInputPopup(this).showWithCallback { filePath ->
            dispatchSubmit(
                codeAllId,
                studentName,
                parentPhone,
                dormitoryName,
                remarkContent,
                outTime,
                inTime,
                filePath
            )
        }
    }

    /**
     * Routes by leaveType. LEAVE_IN uses the dormitory and drops both times. LEAVE_OUT passes
     * outTime as the leave time and inTime as the return time and drops the dormitory.
     */
    private fun dispatchSubmit(
        codeAllId: String,
        studentName: String,
        parentPhone: String,
        dormitoryName: String,
        remarkContent: String,
        outTime: String,
        inTime: String,
        filePath: String
    ) {
        when (leaveType) {
            LeaveSchoolManageActivity.LeaveType.LEAVE_IN -> submitLeaveIn(
                filePath,
                codeAllId,
                studentName,
                parentPhone,
                dormitoryName,
                remarkContent
            )

            LeaveSchoolManageActivity.LeaveType.LEAVE_OUT -> submitLeaveOut(
                filePath,
                codeAllId,
                studentName,
                parentPhone,
                outTime,
                inTime,
                remarkContent
            )
        }
    }

    /**
     * Clears the chosen type, every editable input and both time labels so the next registration
     * starts empty. phoneInput, the title, the hints and leaveType are left unchanged.
     */
    private fun resetForm() {
        selectedCode = null
        with(viewBinding) {
            addressInput.setText("")
            emailInput.setText("")
            labelAddress.text = ""
            nameInput.setText("")
            labelName.text = ""
            labelPhone.text = ""
            remarkInput.setText("")
        }
    }

    override fun createViewBinding(): FormFieldsBinding {
        return FormFieldsBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // This is null when the extra is missing, which fails the is-check in the same way as an
        // extra of the wrong type.
        val type = intent?.getSerializableExtra("extra_type")
       // On failure, leaveType stays unassigned and false is returned after an error toast. On
       // success, the base class's shouldInit gives the result.
       return if (type !is LeaveSchoolManageActivity.LeaveType){
            showErrorToast("数据异常")
            false
        }else {
            leaveType = type
            super.shouldInit()
        }


    }

    override fun initView() {
        // The title, the type label and the hint are all built from leaveType.label.
        setTitle("${leaveType.label}登记")
        with(viewBinding) {
            // 初始表单状态
            labelRemark.setText("${leaveType.label}类型")
            labelAddress.setHint("点击选择${leaveType.label}类型")

            // Shows rowOne only for LEAVE_IN and rowTwo only for LEAVE_OUT. This when and the one
            // in dispatchSubmit handle just these two constants.
            when (leaveType) {
                LeaveSchoolManageActivity.LeaveType.LEAVE_IN -> {
                    rowOne.visibility = View.VISIBLE
                    rowTwo.visibility = View.GONE
                }

                LeaveSchoolManageActivity.LeaveType.LEAVE_OUT -> {
                    rowOne.visibility = View.GONE
                    rowTwo.visibility = View.VISIBLE
                }
            }
            // 查看历史记录
            rowThree.setOnClickListener { onOpenHistoryClick(it) }

            // Display-only field: it is disabled, filled from student.teaName, and not cleared by
            // resetForm.
            phoneInput.apply {
                isEnabled = false
                setText(student.teaName)
            }


            // 选择类型
            labelAddress.setOnClickListener { onStayTypeClick(it) }

            // 点击离校/返校时间
            labelName.setOnClickListener { onInTimeClick(it) }
            labelPhone.setOnClickListener { onOutTimeClick(it) }

            // 提交登记
            labelEmail.setOnClickListener { onSubmitClick(it) }

        }
    }

    private fun onOpenHistoryClick(view: View) {
        openHistory()
    }

    private fun onSubmitClick(view: View?) {
        submitForm()
    }

    /**
     * Loads the "StayType" code table. The chosen code is kept for submitting, and its codeAllName
     * is shown on the label.
     */
    private fun onStayTypeClick(view: View) {
        requestCodeList("StayType") { code ->
            selectedCode = code
            viewBinding.labelAddress.text = code.codeAllName
        }
    }

    /**
     * Sets the return time. The date picker's callback opens the time picker, and only the second
     * callback writes the label.
     */
    private fun onInTimeClick(view: View) {

        DateTimePickerHelper.showDatePicker(
            this
        ) { year, month, day ->
            showInTimePicker(year, month, day)
        }

    }

    private fun showInTimePicker(year: Int, month: Int, day: Int) {
        DateTimePickerHelper.showTimePicker(this) { hour, minute ->
            formatInTime(year, month, day, hour, minute)
        }

    }

    /**
     * Zero-pads month, day, hour and minute to two digits and fixes the seconds at ":00" so the
     * text parses with the yyyy-MM-dd HH:mm:ss pattern in submitForm. For example, month 3, day 5,
     * hour 9 and minute 7 become "-03-05 09:07:00" after the year. The values are used exactly as
     * DateTimePickerHelper delivers them.
     */
    private fun formatInTime(
        year: Int,
        month: Int,
        day: Int, hour: Int, min: Int
    ) {
        viewBinding.labelName.text =
            "$year-${"%02d".format(month)}-${"%02d".format(day)} ${"%02d".format(hour)}:${"%02d".format(min)}:00"

    }

    /**
     * Same two-step picker as onInTimeClick, but the result is written as the leave time into
     * labelPhone.
     */
    private fun onOutTimeClick(view: View) {

        DateTimePickerHelper.showDatePicker(
            this
        ) { year, month, day ->
            showOutTimePicker(year, month, day)
        }

    }

    private fun showOutTimePicker(year: Int, month: Int, day: Int) {
        DateTimePickerHelper.showTimePicker(this) { hour, minute ->
            formatOutTime(year, month, day, hour, minute)
        }


    }

    private fun formatOutTime(
        year: Int,
        month: Int,
        day: Int, hour: Int, min: Int
    ) {

        viewBinding.labelPhone.text =
            "$year-${"%02d".format(month)}-${"%02d".format(day)} ${"%02d".format(hour)}:${"%02d".format(min)}:00"
    }

    /**
     * Fetches one code table with the legacy data request, passing relKey, function.moduleKey and
     * the table name by position. It runs through the private apiRequest below, so the result
     * arrives as ApiResponse<DataList<CodeBS>>.
     */
    private fun requestCodeList(
        codeTableName: String,
        onClick: (CodeBS) -> Unit
    ) {

        val request = DataApi.getDataModelLegacyRequest()

        val postedFields = arrayOf(
            student.relKey,
            function.moduleKey,
            codeTableName
        )

        apiRequest(
            { bindCodeCallbacks(onClick, this) },
            request,
            postedFields,
            ApiServices.getRestfulService(),
            lifecycleScope
        )
    }

    private fun bindCodeCallbacks(
        onClick: (CodeBS) -> Unit,
        callbacks: RequestCallbacks<ApiResponse<DataList<CodeBS>>>
    ) {
        // Unlike the submit paths, this one hides loading in onFinally, and parse failures only
        // show a toast.
        callbacks.onStart = { reloadAfterCode() }
        callbacks.onParams = { showCodeDialog(onClick, it) }
        callbacks.onSuccess = { message, tag -> showMessageOnly(message, tag) }
        callbacks.onError = { code, message -> handleCodeError(code, message) }
        callbacks.onFinally = { hideCodeLoading() }
    }

    private fun reloadAfterCode() {
        showLoading()
    }

    private fun showCodeDialog(
        onClick: (CodeBS) -> Unit,
        response: ApiResponse<DataList<CodeBS>>
    ) {
        // The dialog lists codeAllName in the same order as codes, so the clicked index maps
        // straight back to the matching CodeBS.
        val codes = (response.data as DataList<CodeBS>).list
        StringListDialog(this)
            .configure("请选择类型", codes.map { it.codeAllName }) { which, _ ->
                handleDialogSelection(codes, which, onClick)
            }
            .show()
    }

    /**
     * A code-1 reply to the code-list request only shows its message; the raw body passed as tag
     * is ignored.
     */
    private fun showMessageOnly(
        message: String,
        @Suppress("UNUSED_PARAMETER")
        tag: String
    ) {
        showInfoToast(message)
    }

    private fun handleDialogSelection(
        codes: List<CodeBS>,
        which: Int,
        onClick: (CodeBS) -> Unit
    ) {
        val code = codes[which]
        onClick(code)
    }

    private fun handleCodeError(
        code: Int,
        message: String
    ) {
        showErrorWithCode(code, message)
    }

    private fun hideCodeLoading() {
        hideLoading()
    }

    /**
     * Shared end of both submit paths. It shows the message parsed from the reply, clears the
     * form, hides the loader and opens history. leaveType is not reset, so history opens for the
     * same type.
     */
    private fun applyResponse(
        callbacks: RequestCallbacks<String>,
        response: String
    ) {
        showMessage(callbacks.parseMessage(response))
        resetForm()
        hideLoading()
        openHistory()
    }


    /**
     * Launches a RequestCoroutine in the given scope. The request is filled and sent inside
     * execute, after onStart has run.
     */
    private fun apiRequest(
        block: RequestCallbacks<ApiResponse<DataList<CodeBS>>>.() -> Unit,
        request: BaseApiRequest?,
        args: Array<out Any?>,
        service: ApiService,
        scope: CoroutineScope
    ) {
        scope.launch { RequestCoroutine(block, request, args, service).execute() }
    }

    /**
     * OKHttp 请求，协程版本
     */
    class RequestCoroutine(
        private val block: RequestCallbacks<ApiResponse<DataList<CodeBS>>>.() -> Unit,
        private val request: BaseApiRequest?,
        private val args: Array<out Any?>,
        private val service: ApiService
    ) {
        /**
         * Passed to onError both for non-2xx HTTP replies and for thrown exceptions, so a callback
         * cannot tell the two apart by code.
         */
        companion object {
            //http 响应非成功状态码TAG
            const val RESPONSE_UNSUCCESSFUL = -1
        }

        /**
         * Applies block to a new RequestCallbacks, runs onStart on the main thread, then sends the
         * request chosen by its class and method. On the normal path the JSON code leads to at
         * most one of onParams, onSuccess, logout or onError. Exceptions, including parse failures
         * raised on the main thread, reach onError through the catch. onFinally runs last unless
         * the exception is rethrown.
         */
        @Throws(Throwable::class)
        suspend fun execute() {
            val callbackCollect = RequestCallbacks<ApiResponse<DataList<CodeBS>>>().apply(block) //获取回调Collect
            try {
                callbackCollect.onStart?.let {
                    withContext(Dispatchers.Main) {
                        it()
                    }
                }
                //判断请求参数，普通请求参数和废弃过期的请求参数
                val response: Response<*> = when (request) {
                    is ApiRequest -> {
                        // 普通请求参数
                        request.setValue(*args)
                        // GET sends the parameters as a query. POST and PUT send either
                        // build<Any>() or the raw parameters, depending on isAssemblyParameters,
                        // and PUT also adds buildFile() as a multipart upload. Any other method
                        // throws and ends in onError.
                        when (request.requestMethod) {
                            RequestMethod.GET -> {
                                service.getByQuery(request.function, request.parameters)
                            }

                            RequestMethod.POST -> {
                                service.postJson(
                                    request.function,
                                    if (request.isAssemblyParameters()) {
                                        request.build<Any>()
                                    } else request.parameters
                                )
                            }

                            RequestMethod.PUT -> {
                                service.uploadMultipart(
                                    request.function,
                                    if (request.isAssemblyParameters()) {
                                        request.build<Any>()
                                    } else request.parameters,
                                    request.buildFile()
                                )
                            }

                            else -> {
                                throw ParamLengthException("Unknown Request Method...")
                            }
                        }
                    }

                    is ApiRequestForOutdated -> {
                        //过期的请求参数(保持原有参数,保证没有问题)
                        val jsonMap = request.setValue(*args).build<Map<String, Any>>()
                        // This branch ignores the service argument and posts the map built from
                        // args through ApiServices.apiService.
                        ApiServices.apiService.postFormStreaming(request.function, jsonMap)
                    }

                    else -> {
                        // Also reached when request is null.
                        throw ParamLengthException("Unknown Request Body...")
                    }
                }
                if (response.isSuccessful) {
                    // A null body becomes ApiException2 with "数据异常", and a body that is not valid
                    // JSON makes JSONObject throw. Both end in the catch below.
                    val value = response.body() as String?
                        ?: throw ApiException2(message = "数据异常")
                    val jsonObject = JSONObject(value)
                    // The status is read from "code" and falls back to "type", so {"type":"0"} is
                    // treated as code 0. A non-numeric value makes toInt throw
                    // NumberFormatException, which the catch handles.
                    val code = when {
                        jsonObject.has("code") -> jsonObject.optString("code").toInt()
                        jsonObject.has("type") -> jsonObject.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    // All result handling runs on the main thread. Code 0 goes to onParams and
                    // code 1 goes to onSuccess with the message and the raw body. Code 12 calls
                    // AppHelper.logout(true) without any callback, and any other code goes to
                    // onError with the server message.
                    withContext(Dispatchers.Main) {
                        //解析数据、回调等
                        when (code) {
                            //返回 json 数据
                            0 -> {
                                callbackCollect.onParams?.let { block ->
                                    val result: Any =
                                        when (ApiResponse::class) {
                                            String::class -> value
                                            JsonResponse::class -> {
                                                //data 缺省时使用空数组
                                                val data = jsonObject.optJSONArray("data") ?: JSONArray()
                                                JsonResponse(data).apply {
                                                    this.type = code
                                                    this.code = code
                                                    this.message = jsonObject.optString("message")
                                                }
                                            }
                                            JSONObject::class -> jsonObject
                                            else -> {
                                                // Gson gets the generic arguments from the TypeToken
                                                // subclass ApiCodeListType, since erasure would drop
                                                // them. A null result throws ApiException2(-1, ...),
                                                // which leaves withContext and is caught below.
                                                ApiServices.gson.fromJson<ApiResponse<DataList<CodeBS>>>(
                                                    value,
                                                    ApiCodeListType().type
                                                ) ?: throw ApiException2(-1, "解析数据异常")
                                            }
                                        }
                                    block(result as ApiResponse<DataList<CodeBS>>)
                                }
                            }
                            //请求成功
                            1 ->
                                callbackCollect.onSuccess?.invoke(
                                    jsonObject.optString("message") ?: "数据异常",
                                    value
                                )
                            //登陆失效
                            12 -> {
                                //通知退出登录
                                AppHelper.logout(true)
                            }
                            //其余情况
                            else ->
                                callbackCollect.onError?.invoke(
                                    code,
                                    jsonObject.optString("message") ?: "数据异常"
                                )
                        }
                    }
                } else {
                    //http 非成功状态码
                    val code = response.code()
                    //服务器错误
                    val message = if (code in 500..599) {
                        "服务器异常: $code"
                    } else response.errorBody()?.string() ?: "网络异常：" + response.code()
                    //回调异常
                    callbackCollect.onError?.let { block ->
                        withContext(Dispatchers.Main) {
                            // For 500–599 the message is a fixed server-error text with the
                            // status, e.g. 503 gives "服务器异常: 503". Other statuses use the error
                            // body, or "网络异常：" plus the status when there is no body.
                            block(RESPONSE_UNSUCCESSFUL, message)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Catches anything thrown above, including exceptions from the main-thread blocks,
                // logs the class name and message, and reports it to onError.
                AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
                //回调异常
                callbackCollect.onError?.let { block ->
                    withContext(Dispatchers.Main) {
                        block(RESPONSE_UNSUCCESSFUL, throwable.message ?: "未知错误")
                    }
                }
                // With isSilent set, the throwable is rethrown after onError, so onFinally below
                // is skipped and the launching coroutine sees the exception.
                if (callbackCollect.isSilent)
                    throw throwable
            }
            // Runs on the main thread after any handled reply or handled exception, including the
            // logout case.
            callbackCollect.onFinally?.let {
                withContext(Dispatchers.Main) {
                    it()
                }
            }
        }

        /**
         * [ApiResponse]<[DataList]<[CodeBS]>> 转 [Type]
         */
        class ApiCodeListType : TypeToken<ApiResponse<DataList<CodeBS>>>()
    }
}

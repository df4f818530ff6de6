/*
 * Activity screen that lets the user view and edit three quick-dial contacts, slots "1" to "3",
 * for the e-card device passed in through the intent. Loading sends the user's relKey and the
 * device imei, keeps the reply in quickAndSos and paints it into three panels. Every edit or
 * removal first changes the family list held in quickAndSos, then uploads the whole family and sos
 * lists together, so the screen's copy is what each save sends. All network work goes through
 * launchRequest, which runs the call on the IO dispatcher and delivers callbacks on the main
 * thread according to the reply's numeric code.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.DetailBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardQuickAndSOS
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.ContactEditPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ECardQuickCallActivity : BaseBindActivity<DetailBinding>() {

    override fun createViewBinding(): DetailBinding = DetailBinding.inflate(layoutInflater)

    /**
     * Assigned only in shouldInit; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eCardDevice: ECardDevice
    /**
     * Last model received or built locally; null until the first successful bind, and edits mutate
     * its family list in place.
     */
    private var quickAndSos: ECardQuickAndSOS? = null

    override fun shouldInit(): Boolean {
        // A missing extra yields null, so the screen shows an error toast and returns false
        // instead of deferring to the base class.
        val device = intent?.getParcelableExtra<ECardDevice>("extra_ecard_device")
        if (device == null){
            showErrorToast("数据异常")
            return false
        }
        eCardDevice = device
        return super.shouldInit()
    }

    override fun initData() {
        super.initData()
        val request = ECardApi.getCardLocationRequest()
        val params = arrayOf(userInfo.relKey, eCardDevice.imei)
        // The parse lambda turns the raw body into ApiResponse; a null result is thrown as
        // ApiException2, which executeRequest catches and reports through onError with code -1.
        launchRequest<ApiResponse<ECardQuickAndSOS>>(request, params,
            ApiServices.getRestfulService(),
            { text ->
                ApiServices.getGson().fromJson(
                    text,
                    object : TypeToken<ApiResponse<ECardQuickAndSOS>>() {}.type
                ) ?: throw ApiException2(-1, "解析数据异常")
            }
        ) {
            onStart = { showLoadingView() }
            onParams = { response: ApiResponse<ECardQuickAndSOS> ->
                bindFamilyData(response.data)
                hideStateViews()
            }
            // A code-1 reply is parsed again with a plain Gson instance; any parse failure gives
            // null, so bindFamilyData leaves the panels unchanged while the state views are still
            // hidden.
            onSuccess = { _, body ->
                val parsed = try {
                    val resp = Gson().fromJson(body, object : TypeToken<ApiResponse<ECardQuickAndSOS>>() {}.type) as ApiResponse<ECardQuickAndSOS>
                    resp
                } catch (e: Throwable) { null }
                bindFamilyData(parsed?.data)
                hideStateViews()
            }
            // The retry action re-runs the whole load, including the loading view from onStart.
            onError = { code, msg ->
                showErrorWithCode(code, msg)
                showErrorView { retryLoad() }
            }
        }
    }

    override fun initView() {
        setTitle("快捷拨号设置")
        viewBinding.topPanel.setOnClickListener { onClickSlot1(it) }
        viewBinding.middlePanel.setOnClickListener { onClickSlot2(it) }
        viewBinding.bottomPanel.setOnClickListener { onClickSlot3(it) }
    }

    /**
     * Cancel does nothing; only confirm removes the slot and uploads.
     */
    private fun confirmDelete(serialNo: String) {
        ConfirmPopup(this)
            .setTitleText("确认移除按键${serialNo}的快捷拨号？")
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() {}

                override fun onConfirm() {
                    deleteFamilyMember(serialNo)
                }
            })
            .showConfirm()
    }

    private fun showEditDialog(serialNo: String) {
        // Prefills the popup with name and number when the slot already has an entry; otherwise
        // item is null and the form starts empty.
        val existing = quickAndSos?.family?.firstOrNull { it.serialNo == serialNo }
        val pair = existing?.let {
            it.familyName to it.familyNumber
        }

        val dialog = ContactEditPopup(this)
        dialog.showWithData(
            title = "编辑快捷拨号 $serialNo",
            item = pair
        ) { n, p -> doSaveFamily(serialNo, n, p) }
    }

    private fun doSaveFamily(serialNo: String, name: String, phone: String) {
        saveFamilyMember(serialNo, name, phone)
    }

    /**
     * Null data is ignored, so a failed parse keeps what is on screen. Each slot takes the first
     * family entry whose serialNo matches, so later duplicates are not shown. Slot 1 fills
     * titleText and timeText, slot 2 subtitleText and amountText, slot 3 dateText and statusText;
     * an absent slot shows the placeholder name in third_text colour with a blank number.
     */
    private fun bindFamilyData(data: ECardQuickAndSOS?) {
        if (data == null) return
        quickAndSos = data
        val f1 = data.family.firstOrNull { it.serialNo == "1" }
        val f2 = data.family.firstOrNull { it.serialNo == "2" }
        val f3 = data.family.firstOrNull { it.serialNo == "3" }

        // populate three slots: name and number
        viewBinding.titleText.text = f1?.familyName ?: "未配置"
        viewBinding.titleText.setTextColor(
            ContextCompat.getColor(this, if (f1 == null) R.color.third_text else R.color.second_text)
        )
        viewBinding.timeText.text = f1?.familyNumber ?: ""

        viewBinding.subtitleText.text = f2?.familyName ?: "未配置"
        viewBinding.subtitleText.setTextColor(
            ContextCompat.getColor(this, if (f2 == null) R.color.third_text else R.color.second_text)
        )
        viewBinding.amountText.text = f2?.familyNumber ?: ""

        viewBinding.dateText.text = f3?.familyName ?: "未配置"
        viewBinding.dateText.setTextColor(
            ContextCompat.getColor(this, if (f3 == null) R.color.third_text else R.color.second_text)
        )
        viewBinding.statusText.text = f3?.familyNumber ?: ""
    }

    private fun retryLoad() {
        initData()
    }

    private fun onClickSlot1(view: View) = onSlotClicked("1")
    private fun onClickSlot2(view: View) = onSlotClicked("2")
    private fun onClickSlot3(view: View) = onSlotClicked("3")

    private fun deleteFamilyMember(serialNo: String) {
        // Removes every entry with this serialNo before uploading; if nothing has been loaded the
        // list stays null and the upload sends empty family and sos lists.
        quickAndSos?.family?.removeAll { it.serialNo == serialNo }
        uploadQuickCall()
    }

    private fun onSlotClicked(serialNo: String) {
        val existing = quickAndSos?.family?.firstOrNull { it.serialNo == serialNo }
        // An empty slot goes straight to the edit popup; a filled slot first offers a menu where
        // index 0 edits and index 1 asks to remove.
        if (existing == null) {
            showEditDialog(serialNo)
            return
        }

        StringListDialog(this)
            .configure("功能菜单", listOf("编辑", "移除")) { index, _ ->
                when (index) {
                    0 -> showEditDialog(serialNo)
                    1 -> confirmDelete(serialNo)
                    else -> showInfoToast("未知功能")
                }
            }
            .show()
    }

    private fun saveFamilyMember(serialNo: String, name: String, phone: String) {
        // The loading popup opened here is closed by the onFinally callback in uploadQuickCall.
        showLoadingPopup()
        val family = quickAndSos?.family
        val newMember = ECardQuickAndSOS.Family(serialNo, name, phone)
        // With no held family list, a new model is built from the single new entry plus the
        // existing sos list, or an empty one.
        if (family == null) {
            val fam = mutableListOf(newMember)
            val sos = quickAndSos?.sos ?: emptyList()
            quickAndSos = ECardQuickAndSOS(fam, sos)
        } else {
            // A known serialNo updates every matching entry in place; an unknown one is appended
            // to the list.
            if (family.any { it.serialNo == serialNo }) {
                family.forEach {
                    if (it.serialNo == serialNo) {
                        it.familyName = name
                        it.familyNumber = phone
                    }
                }
            } else {
                family.add(newMember)
            }
            quickAndSos?.family = family
        }

        uploadQuickCall()
    }

    private fun uploadQuickCall() {
        val request = ECardApi.getCardContactsRequest()
        // Sends the full lists, not just the changed slot, so the server receives the whole local
        // state after the edit.
        val params = arrayOf(userInfo.relKey, eCardDevice.imei, quickAndSos?.family ?: emptyList<ECardQuickAndSOS.Family>(), quickAndSos?.sos ?: emptyList<ECardQuickAndSOS.Sos>())
        // Parse is the identity function, so onParams gets the raw body text.
        launchRequest<String>(request, params,
            ApiServices.getRestfulService(),
            { it }
        ) {
            onParams = { body: String ->
                showMessage(parseMessage(body))
                bindFamilyData(quickAndSos)
            }
            // A code-1 reply is handed to this object's onError with code 1 and the server
            // message; onError is read when the lambda runs, so it sees the handler assigned
            // below.
            onSuccess = { msg, _ ->
                onError?.invoke(1, msg)
            }
            onError = { code, msg ->
                showErrorWithCode(code, msg)
            }
            // Closes the popup opened by saveFamilyMember or deleteFamilyMember's caller path on
            // every reply outcome that reaches the final step.
            onFinally = { dismissLoadingPopup() }
        }
    }

    private fun <T> launchRequest(
        request: BaseApiRequest,
        params: Array<out Any?>,
        restful: ApiService,
        parse: (String) -> T,
        configure: RequestCallbacks<T>.() -> Unit
    ) {
        // Callbacks are built inside the coroutine and the request runs on IO; lifecycleScope
        // cancels the work when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<T>().apply(configure)
            executeRequest(callbacks, request, params, restful, parse)
        }
    }

    /**
     * Performs the call on the caller's dispatcher and switches to Main for each callback, so UI
     * code in callbacks runs on the main thread.
     */
    private suspend fun <T> executeRequest(
        cb: RequestCallbacks<T>,
        request: BaseApiRequest,
        params: Array<out Any?>,
        restful: ApiService,
        parse: (String) -> T
    ) {
        try {
            cb.onStart?.let { onStart -> withContext(Dispatchers.Main) { onStart() } }

            val response = when(request) {
                is ApiRequest -> {
                    // Params are spread into setValue in array order, so callers must pass them in
                    // the order the request expects, e.g. relKey then imei.
                    request.setValue(*params)
                    when(request.requestMethod) {
                        RequestMethod.GET -> restful.getByQuery(request.function, request.parameters)
                        RequestMethod.POST -> restful.postJson(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
                        RequestMethod.PUT -> restful.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    // Outdated requests always post form data through getApiService, ignoring the
                    // restful argument.
                    val nowParams = request.setValue(*params).build<Map<String, Any>>()
                    ApiServices.getApiService().postFormStreaming(request.function, nowParams)
                }
                else -> throw ParamLengthException("Unknown Request Body...")
            }

            if (response.isSuccessful) {
                val rawBody = response.body() ?: throw ApiException2(message = "数据异常")
                val parsed = JSONObject(rawBody)
                // The code field wins over type when both exist; {"code":"0"} yields 0 and
                // {"type":"12"} yields 12. A non-numeric value makes toInt throw, which ends in
                // the catch with code -1.
                val code = when {
                    parsed.has("code") -> parsed.optString("code").toInt()
                    parsed.has("type") -> parsed.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    // 0 parses the body and hands it to onParams, 1 gives message and raw body to
                    // onSuccess, 12 logs out, any other code goes to onError. The parse runs here
                    // on Main, and its exceptions are caught below.
                    when (code) {
                        0 -> cb.onParams?.invoke(parse(rawBody))
                        1 -> cb.onSuccess?.invoke(parsed.optString("message") ?: "数据异常", rawBody)
                        12 -> AppHelper.logout(true)
                        else -> cb.onError?.invoke(code, parsed.optString("message") ?: "数据异常")
                    }
                }
            } else {
                // A 503 gives the server-error text with the code; a 404 gives the error body
                // text, or the network text with the code when there is no body.
                val errorMsg = when (response.code()) {
                    in 500..599 -> "服务器异常: ${response.code()}"
                    else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
                }
                withContext(Dispatchers.Main) { cb.onError?.invoke(-1, errorMsg) }
            }
        } catch (throwable: Throwable) {
            AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
            withContext(Dispatchers.Main) { cb.onError?.invoke(-1, throwable.message ?: "未知错误") }
            // When the callbacks are marked silent, the throwable is rethrown after onError, so
            // the onFinally step below is not reached.
            if (cb.isSilent) {
                throw throwable
            }
        }

        //final
        withContext(Dispatchers.Main) { cb.onFinally?.invoke() }
    }
}

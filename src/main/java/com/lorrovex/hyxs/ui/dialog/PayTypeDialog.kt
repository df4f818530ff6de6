/*
 * Shows a non-cancelable list of payment ways for the current student and reports the user's
 * choice through a FullRequestCallbacks set that the caller builds. showWithPayType resets the
 * selection state, shows the dialog and calls loadPayWays. loadPayWays first fills the list from a
 * per-student JSON cache, then fetches fresh data on an IO coroutine tied to the activity's
 * lifecycle. Each parsed response is routed on the main thread to onParams, onSuccess or onError,
 * and onFinally then clears the requesting flag. Tapping an item, or receiving exactly one way,
 * sets paySelected, which onDismiss hands to resultCallback.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.callback.FullRequestCallbacks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.databean.PayWay
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.ImageTitleAdapter
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import app.constants.PayType

/**
 * 支付类型弹出（列表选择立即支付）
 */
class PayTypeDialog(private val activity: AppCompatActivity) : BaseListDialog(activity),
    DialogInterface.OnDismissListener {

    /**
     * Read from LocalKvStore on first access and then reused for this dialog's lifetime; its
     * relKey keys both the cache entry and the request.
     */
    private val student: Student by lazy { LocalKvStore.nowStudent }
    /**
     * Blocks overlapping loads: set in showWithPayType and cleared only in onFinally.
     */
    private var requesting = false
    /**
     * Reset on every show and set by selectPayWay; its value is what resultCallback receives on
     * dismiss.
     */
    private var paySelected = false
    /**
     * Replaced on every showWithPayType; it is null before the first show, so the safe calls do
     * nothing until then.
     */
    private var payCallbacks: FullRequestCallbacks<PayWay>? = null

    init {
        // The user cannot close the dialog by tapping outside or pressing back, so only the
        // dismiss calls in this class close it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnDismissListener(this)
    }

    override fun getDialogTitle(): String {
        return "选择支付方式"
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return ImageTitleAdapter()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Tells the caller whether a way was chosen before the dialog closed, whatever path closed
        // it.
        payCallbacks?.resultCallback?.invoke(paySelected)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (shouldDismissOnItemClick()) {
            dismiss()
        }
        // The cast relies on the adapter holding only PayWay items, which is all that setData in
        // this class supplies.
        val payWay = adapter.data[position] as PayWay
        selectPayWay(payWay)
    }

    private fun selectPayWay(payWay: PayWay) {
        paySelected = true
        payCallbacks?.previewCallback?.invoke(payWay)
    }

    fun showWithPayType(payType: PayType, call: (FullRequestCallbacks<PayWay>.() -> Unit)) {
        // A second call while a load is pending only shows a toast; it does not replace the
        // existing callbacks.
        if (requesting) {
            ToastHelper.showInfo("正在获取支付方式中...")
            return
        }
        requesting = true
        paySelected = false
        super.show()
        // The caller's lambda configures a fresh callback set, which must be in place before
        // loadPayWays starts the request whose handlers read payCallbacks.
        this.payCallbacks = FullRequestCallbacks<PayWay>().also(call)
        this.payCallbacks?.errorCallback?.invoke()
        loadPayWays(payType)
    }

    private fun loadPayWays(payType: PayType) {
        // For a relKey of "abc" the cache key is "pay_way_abc".
        val payWayCache = LocalKvStore.getValue("pay_way_${student.relKey}")
        if (payWayCache.isNotBlank()) {
            // Malformed cached JSON is ignored: the list is left unchanged, no loading indicator
            // is shown, and the request below still runs.
            try {
                val payWays = Gson().fromJson<List<PayWay>>(
                    payWayCache, object : TypeToken<List<PayWay>>() {}.type
                )
                setData(payWays ?: emptyList<PayWay>())
            } catch (_: Exception) {
            }
        } else {
            // The loading indicator is shown only when there is no cache; onFinally stops it.
            startLoading()
        }

        val request: BaseApiRequest = ApiRequestCatalog.getPayWayRequest()
        // These values are passed positionally to setValue: the student's relKey first, then the
        // pay type code.
        val params = arrayOf(student.relKey, payType.code)
        val service = ApiServices.restfulService
        // Network work runs on IO inside the activity's lifecycleScope, so it belongs to that
        // activity's lifecycle.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<JsonResponse>()
            callbacks.also {
                it.onParams = { response: JsonResponse ->
                    val payWays = Gson().fromJson<List<PayWay>>(
                        response.data.toString(), object : TypeToken<List<PayWay>>() {}.type
                    )
                    if (payWays.isNullOrEmpty()) {
                        ToastHelper.showError("获取支付参数异常，${response.message}")
                    } else {
                        // Raw data is cached only when it parses to a non-empty list.
                        LocalKvStore.putValue("pay_way_${student.relKey}", response.data.toString())
                        // A single available way is chosen automatically without a tap; setData
                        // still runs afterwards.
                        if (payWays.size == 1) {
                            dismiss()
                            selectPayWay(payWays.first())
                        }
                        setData(payWays)
                    }
                }
                // A response of type 1 counts as a failure here: it clears the cache, so the next
                // show uses the loading indicator, and it forwards to onError with type 1.
                it.onSuccess = { message: String, _ ->
                    LocalKvStore.putValue("pay_way_${student.relKey}", "")
                    it.onError?.invoke(1, message)
                }
                // Shows a popup with only a confirm button, and confirming finishes the activity;
                // for example, type 1 with message "x" displays "1 , x".
                it.onError = { type: Int, message: String ->
                    setData(emptyList<PayWay>())
                    this@PayTypeDialog.dismiss()
                    ConfirmPopup(activity)
                        .setTitleText("提示")
                        .setContent("$type , $message")
                        .disableOutsideDismiss()
                        .disableBackPress()
                        .hideCancel()
                        .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                activity.finish()
                            }
                        })
                        .showConfirm()
                    payCallbacks?.progressCallback?.invoke("$type , $message")
                }
                // Runs after each outcome that is handled below, after any error handler, so
                // completeCallback comes after progressCallback.
                it.onFinally = {
                    requesting = false
                    stopLoading()
                    payCallbacks?.completeCallback?.invoke()
                }
            }
            try {
                // onStart, when it is set, runs on the main thread before the request is sent.
                callbacks.onStart?.let { onStart ->
                    withContext(Dispatchers.Main) { onStart() }
                }
                // The service call depends on the request class; ApiRequest also picks its method,
                // and PUT additionally sends buildFile().
                val response = when (request) {
                    is ApiRequest -> {
                        request.setValue(*params)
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
                    is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                        request.function,
                        request.setValue(*params).build() as Map<String, Any>
                    )
                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                val responseCode = response.code()
                if (response.isSuccessful) {
                    // A null body is thrown here and caught below, which reports onError(-1,
                    // "数据异常").
                    val body = response.body() ?: throw ApiException2(message = "数据异常")
                    val json = JSONObject(body)
                    // Status is read from "code", or from "type" when "code" is absent
                    val responseType = when {
                        // A non-numeric value makes toInt throw; the catch below turns that into
                        // onError(-1, ...).
                        json.has("code") -> json.optString("code").toInt()
                        json.has("type") -> json.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main) {
                        when (responseType) {
                            // For example, {"code":"0","data":[...]} goes to onParams, and a
                            // missing data array becomes an empty JSONArray.
                            0 -> callbacks.onParams?.let { onParams ->
                                val jsonResponse = JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                jsonResponse.type = responseType
                                jsonResponse.code = responseType
                                jsonResponse.message = json.optString("message")
                                onParams(jsonResponse)
                            }
                            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                            // Code 12 logs out without calling onError; onFinally still runs.
                            12 -> AppHelper.logout(true)
                            else -> callbacks.onError?.invoke(
                                responseType,
                                json.optString("message") ?: "数据异常"
                            )
                        }
                    }
                } else {
                    callbacks.onError?.let { onError ->
                        withContext(Dispatchers.Main) {
                            // A 503 status gives "服务器异常: 503", while a 404 gives the error body
                            // text, or "网络异常：404" when there is no body.
                            val message = if (responseCode in 500 until 600) {
                                "服务器异常: $responseCode"
                            } else {
                                response.errorBody()?.string() ?: "网络异常：${response.code()}"
                            }
                            onError(-1, message)
                        }
                    }
                }
            } catch (e: Throwable) {
                AppLog.e("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) { onError(-1, e.message ?: "未知错误") }
                }
                // When isSilent is true the exception is rethrown, so the coroutine exits before
                // onFinally and requesting stays true.
                if (callbacks.isSilent) {
                    throw e
                }
            }
            // Reached after every path that does not rethrow, which resets requesting and stops
            // the loading indicator.
            callbacks.onFinally?.let { onFinally ->
                withContext(Dispatchers.Main) { onFinally() }
            }
        }
    }
}

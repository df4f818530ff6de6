/*
 * Handles school-card and water-card top-ups by checking the chosen pay way, bank card and on-site
 * photo, then posting a pre-pay request to the pay way's own API. Subclasses supply the bank-card
 * dialog callback and may override the web-pay result callback. The submit methods validate
 * through getPayWayOrNull, Base64-encode the photo and pass the request to submitPrePay.
 * submitPrePay runs the call on the IO dispatcher and switches to the main thread for every
 * callback. The server's code then opens FunSchoolCardPayActivity, opens WebPayActivity and waits
 * in onActivityResult, logs out, or shows an error.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiClient
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiPayRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.RequestCallbacks
import androidx.viewbinding.ViewBinding
import app.callback.FullRequestCallbacks
import com.lorrovex.hyxs.databean.BankCardInfo
import com.lorrovex.hyxs.databean.PayBean
import com.lorrovex.hyxs.databean.PayWay
import com.lorrovex.hyxs.databean.PrePay
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.FileBase64Encoder
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.activity.common.WebPayActivity
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.BankCardDialog
import com.lorrovex.hyxs.ui.dialog.PayTypeDialog
import com.lorrovex.hyxs.utils.PermissionUtils
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.constants.PayType
import org.json.JSONObject
import java.io.File
import java.net.URI

abstract class BasePayActivity<VB : ViewBinding> : BaseBindActivity<VB>() {
    companion object {
        const val MAX_RETRIES = 8
    }
    /**
     * Assigned by subclasses; getPayWayOrNull and submitPrePay check isInitialized so an unset
     * value gives a toast instead of an exception.
     */
    protected lateinit var payWay: PayWay
    /**
     * Starts true and is never changed here, so every submission needs a captured photo.
     */
    private var photoRequired: Boolean = true
    /**
     * Passed to BankCardDialog each time the card picker opens.
     */
    abstract fun getPayCallback(): FullRequestCallbacks<BankCardInfo>.() -> Unit
    /**
     * Set only by the camera result in checkPermissionsThenCapture; stays null until a capture
     * succeeds.
     */
    private var photoPath: String? = null
    private var bankCard: BankCardInfo? = null
    /**
     * A concrete subclass keeps the generic ApiResponse<PrePayResponse> type at runtime, so Gson
     * can parse the type-0 body.
     */
    class PrePayResponseType : TypeToken<ApiResponse<PayBean.PrePayResponse>>()
    /**
     * By default it returns true for any result, so the activity finishes after every return from
     * web pay.
     */
    private val resultCallback: (String, Boolean) -> Boolean = { _, _ -> true }
    open fun getResultCallback(): (String, Boolean) -> Boolean {
        return resultCallback
    }
    protected fun checkPermissionsThenCapture(onCapture: (path:String)-> Unit){
        PermissionUtils.requestPermission(
            this@BasePayActivity,
            arrayOf(
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) { granted ->
            if (granted) {
                // The path is stored before onCapture runs, so code inside the callback already
                // passes the photo check in getPayWayOrNull.
                PictureSelectorHelper.openCamera2(this@BasePayActivity) { result ->
                    photoPath = result
                    onCapture.invoke(result)
                }
            } else {
                showErrorToast("未授予存储及相机权限")
            }
            false
        }
    }
    /**
     * Checks run in order: pay way, bank card and photo first, then an empty amount. The loading
     * popup appears only after both checks pass.
     */
    protected fun submitCardRecharge(moneyStr: String) {
        if (getPayWayOrNull() == null) {
            return
        }
        if (StringUtils.isEmpty(moneyStr)) {
            showInfoToast("请输入充值金额")
            return
        }
        showLoadingPopupWithText("提交支付中...")
        //判断是否需要拍照
        var photoData = ""
        if (photoRequired) {
            // getPayWayOrNull has already rejected a null path when a photo is required, so the
            // empty-string fallback is not reached on this path.
            photoData = FileBase64Encoder.encodeFileToBase64(File(photoPath ?: ""))
        }
        val reqData = PrePay().createSchoolCardPrePay(moneyStr, student.teaKey, student.userKey, photoData, "")
        submitPrePay(reqData)
    }
    protected fun submitWaterCardRecharge(moneyStr: String,accId:String) {
        if (getPayWayOrNull() == null) {
            return
        }
        if (StringUtils.isEmpty(moneyStr)) {
            showInfoToast("请输入充值金额")
            return
        }
        showLoadingPopupWithText("提交支付中...")
        //判断是否需要拍照
        var photoData = ""
        if (photoRequired) {
            photoData = FileBase64Encoder.encodeFileToBase64(File(photoPath ?: ""))
        }
        // The water-card request also carries the pay type and the account id, and uses relKey
        // where the school-card request uses teaKey and userKey.
        val reqData = PrePay().createSchoolWaterCardPrePay(student.relKey,accId, moneyStr, photoData
            ,payWay.payType
        )
        submitPrePay(reqData)
    }
    protected fun getPhotoPath(): String? {
        return photoPath
    }
    protected fun getBankCard(): BankCardInfo? {
        return bankCard
    }

    /**
     * Stops at the first failing condition, so only one toast is shown. Example: no pay way chosen
     * and no photo gives just the pay-way prompt.
     */
    protected fun getPayWayOrNull() : PayWay? {
        if(!this::payWay.isInitialized) {
            showInfoToast("请选择支付方式")
            return null
        } else if("3" == payWay.payType && bankCard == null) {
            showInfoToast("请选择银行卡")
            return null
        } else if(photoRequired && photoPath == null) {
            showInfoToast("请拍取一张现场自拍照")
            return null
        }
        return payWay
    }
    protected fun setBankCard(bankCard: BankCardInfo?) {
        this.bankCard = bankCard
    }
    protected fun showSelectBankCardDialog(isAutoSelect:Boolean = false) {
        // isAutoSelect is true only when reopened from onActivityResult.
        BankCardDialog(context).showAndLoad(isAutoSelect, getPayCallback())
    }

    protected fun showPayTypeDialog(payType: PayType, call:  FullRequestCallbacks<PayWay>.() -> Unit) {
        PayTypeDialog(activity).showWithPayType(payType, call)
    }

    protected fun openWebPay(message:String, payUrl: String) {
        if(!message.isBlank()) {
            showInfoToast(message)
        }
        // Request code 1620 makes the web-pay result come back through onActivityResult.
        WebPayActivity.open(context, "在线缴费", payUrl, 1620)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // A 1424 result with RESULT_OK reopens the card dialog with auto-select. A 1620 result
            // calls getResultCallback with the returned PayUrl. The flag is true only for
            // RESULT_OK with isToPay set, and the activity finishes when the callback returns
            // true.
            if(requestCode == 1424 && resultCode == Activity.RESULT_OK) {
                showSelectBankCardDialog(true)
            } else if(requestCode == 1620) {
                //线上支付
                if(getResultCallback().invoke(
                    data?.getStringExtra("PayUrl") ?: "",
                    resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("isToPay",false)
                )) {
                    finish()
                }
            }
        } catch (e:Exception) {
            // Exceptions thrown by the result callback or the dialog are printed and do not crash
            // the activity.
            e.printStackTrace()
        }
    }
    /**
     * Type-0 responses land here, and the pre-pay data is sent to FunSchoolCardPayActivity under
     * "ec_data".
     */
    private fun onPrePaySuccess(message: String, response: PayBean.PrePayResponse?) {
        showSuccessToast(message)
        val intent = Intent(context, FunSchoolCardPayActivity::class.java)
        intent.putExtra("ec_data", response)
        startActivity(intent)
        finish()
    }
    private fun submitPrePay(prePayData: PrePay) {
        if(!this::payWay.isInitialized) {
            showErrorToast("支付方式异常")
            return
        }
        if("3" == payWay.payType) {
            // For pay type "3", the card chosen in the dialog is attached to the request.
            prePayData.CardKey = bankCard!!.cardKey
        }
        // payAction must be an integer string: "2" gives 2, while "abc" shows the error, closes
        // the loading popup and returns.
        val payAction = try { Integer.parseInt(payWay.payAction) }catch (e:Exception) {
            showErrorToast("获取支付方式出错：${e.message}")
            dismissLoadingPopup()
            return
        }
        // Any exception from the analytics event is swallowed, so the payment request still goes
        // ahead.
        try {
            MobclickAgent.onEvent(this,"school_card_pay")
        } catch (e: Exception) {
        }
        val url = payWay.payApi
        // Type 1 uses data.resultPayUrl unless it is blank. For example, {"resultPayUrl":"
        // ","url":"u"} opens "u". A missing data object throws, and because this runs inside the
        // try, that ends in onError.
        val configure: RequestCallbacks<ApiResponse<PayBean.PrePayResponse>>.() -> Unit = {
            onParams = { onPrePaySuccess(it.message, it.data as PayBean.PrePayResponse?) }
            onSuccess = { message, body ->
                // prefer "resultPayUrl", fall back to "url" when it is blank
                val payUrl = JSONObject(body).optJSONObject("data")?.let { data ->
                    data.optString("resultPayUrl", "")?.ifBlank { data.optString("url") }
                } ?: throw RuntimeException("获取支付接口异常")
                openWebPay(message, payUrl)
            }
            onError = { code, error -> showErrorWithCode(code, error) }
            onFinally = { dismissLoadingPopup() }
        }
        // Network work stays on IO, and every callback is switched to Main because they show
        // toasts and start activities.
        lifecycleScope.launch(Dispatchers.IO) {
            val cb = RequestCallbacks<ApiResponse<PayBean.PrePayResponse>>()
            configure.invoke(cb)
            try {
                cb.onStart?.let { onStart ->
                    withContext(Dispatchers.Main) { onStart.invoke() }
                }
                val request = ApiPayRequest(payAction, prePayData)
                // A service is built for the pay way's own URL rather than a shared base address.
                val client = ApiClient.createDownloadService(URI.create(url))
                val response = client.pay(url, request, request.build())
                val code = response.code()
                if(response.isSuccessful) {
                    // A successful HTTP status with an empty body counts as an error.
                    val body = response.body() ?: throw ApiException2(message = "数据异常")
                    // "code" is checked before "type". A value that is not numeric throws
                    // NumberFormatException, which the outer catch reports through onError.
                    val json = JSONObject(body)
                    //获取标识符
                    val type = if (json.has("code")) {
                        json.optString("code").toInt()
                    } else if (json.has("type")) {
                        json.optString("type").toInt()
                    } else {
                        throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main) {
                        when (type) {
                            0-> cb.onParams?.invoke(
                                ApiServices.gson.fromJson<ApiResponse<PayBean.PrePayResponse>>(body, PrePayResponseType().type)
                                    ?: throw ApiException2(-1, "解析数据异常")
                            )
                            1-> cb.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                            // Code 12 logs the user out with no other callback; onFinally still
                            // closes the loading popup.
                            12-> AppHelper.logout(true)
                            else-> cb.onError?.invoke(type, json.optString("message") ?: "数据异常")
                        }
                    }
                } else {
                    cb.onError?.let { onError ->
                        withContext(Dispatchers.Main) {
                            // A 5xx status such as 503 gives a server-error message with the code.
                            // Other failures use the error body, or a network message with the
                            // code when there is none.
                            onError.invoke(-1, if (code in 500..599) "服务器异常: $code" else response.errorBody()?.string() ?: "网络异常：$code")
                        }
                    }
                }
            } catch (ex: Throwable) {
                // Exceptions thrown by callbacks inside the try land here too, so a failed type-1
                // URL lookup also reaches onError.
                AppLog.error("Api request throwable: [${ex.javaClass.simpleName}]${ex.message}")
                cb.onError?.let { onError ->
                    withContext(Dispatchers.Main) { onError.invoke(-1, ex.message ?: "未知错误") }
                }
            }
            // This runs after success, error and caught exceptions alike, so the loading popup is
            // always dismissed.
            cb.onFinally?.let { onFinally ->
                withContext(Dispatchers.Main) { onFinally.invoke() }
            }
        }
    }
}

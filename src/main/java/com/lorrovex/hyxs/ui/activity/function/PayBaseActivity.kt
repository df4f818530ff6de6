/*
 * Base class for payment screens. Subclasses supply the bank-card and pay-way dialog callbacks,
 * which fill payWay and payBankCard, then call one of the create methods. Each create method
 * checks that the required choices are present, shows a loading dialog, builds a PrePay that
 * includes the selfie as base64, and hands it to submitPayment. submitPayment sends the request to
 * the chosen pay way's own API. The reply either opens the native pay screen or opens a web page
 * for REQ_PAY, whose OK result closes this activity.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.StringUtils
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.apiPayRequest
import com.lorrovex.hyxs.constant.PayWayType
import com.lorrovex.hyxs.databean.BankCardInfo
import com.lorrovex.hyxs.databean.ExpenseFreeDetails
import com.lorrovex.hyxs.databean.PayBean
import com.lorrovex.hyxs.databean.PayWay
import com.lorrovex.hyxs.databean.PrePay
import com.lorrovex.hyxs.helper.ImageHelper
import com.lorrovex.hyxs.interfaces.SelectCallFunction
import com.lorrovex.hyxs.ui.activity.common.WebPayActivity
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.dialog.SelectBankCardDialog
import com.lorrovex.hyxs.ui.dialog.SelectPayWayDialog
import com.umeng.analytics.MobclickAgent

import java.io.File

import org.json.JSONObject

abstract class PayBaseActivity: BaseActivity() {

    // 拍照的文件
    protected var cameraFile: String?=null

    // 支付银行卡
    protected var payBankCard: BankCardInfo? = null

    // 支付方式
    protected var payWay: PayWay? = null

    // 是否需要拍照
    protected var isNeedTakePicture: Boolean = true

    /**
     * forceReload goes straight to the dialog; onActivityResult passes true after a request-1424
     * result so the card list is fetched again.
     */
    protected fun showSelectBankCardDialog(forceReload:Boolean=false){
        SelectBankCardDialog(getActivity()).apply {
            show(forceReload, this@PayBaseActivity.onSelectBankCallFunction())
        }
    }

    protected fun showSelectPayWayDialog(payType: PayWayType){
        SelectPayWayDialog(getActivity()).show(payType, onSelectPayWayCallFunction())
    }

    protected fun createPayForSchoolCard(moneyStr: String){
        // checkPayData returns true when something is missing, so true means stop here; it has
        // already shown the reason.
        if(checkPayData()) return
        if (StringUtils.isEmpty(moneyStr)){
            toastInfo("请输入充值金额")
            return
        }
        // 提交支付
        showLoadingDialog("提交支付中...")
        val prePay= PrePay().createSchoolCardPrePay(
            moneyStr,
            student.teaKey,
            student.userKey,
            ImageHelper.getImageBase64(File(cameraFile ?: "")),
            ""
        )
        submitPayment(prePay)
    }

    protected fun createPayForTuition(expenseFreeDetails: ExpenseFreeDetails?){
        if(checkPayData()) return
        if (expenseFreeDetails == null){
            toastInfo("请选择减免类型")
            return
        }
        showLoadingDialog("订单提交中....")
        val data = PrePay().createTuitionPrePay(student.teaKey, student.userKey, ImageHelper.getImageBase64(File(cameraFile ?: "")), expenseFreeDetails.key)
        submitPayment(data)
    }

    /**
     * Returns true on the first missing item, after a toast, checking in order: pay way, bank card
     * (only when payType is "3"), then photo (only when isNeedTakePicture).
     */
    private fun checkPayData(): Boolean{
        if(payWay == null){
            toastInfo("请选择支付方式")
            return true
        }
        // 支付银行卡
        if ("3" == payWay!!.payType){
            if (payBankCard == null){
                toastInfo("请选择银行卡")
                return true
            }
        }
        if(isNeedTakePicture){
            if (cameraFile == null){
                toastInfo("请拍取一张现场自拍照")
                return true
            }
        }
        return false
    }

    /**
     * Relies on checkPayData having passed first: the !! on payWay, and on payBankCard for type
     * "3", are safe only after that check.
     */
    private fun submitPayment(prePay: PrePay){
        if ("3" == payWay!!.payType){
            prePay.cardKey = payBankCard!!.cardKey
        }
        // payAction arrives as a string; if it is not numeric, the loading dialog must be closed
        // here because no request starts and onFinish never runs.
        val payAction: Int
        try {
            payAction = Integer.parseInt(payWay!!.payAction)
        }catch (error: Exception){
            toastError("获取支付方式出错：" + error.message)
            dismissLoadingDialog()
            return
        }
        // The analytics call is wrapped so that a failure there cannot stop the payment.
        try {
            MobclickAgent.onEvent(this, "school_card_pay")
        }catch (ignore: Exception){}
        val payUrl = payWay!!.payApi
        lifecycleScope.apiPayRequest<ApiResponse<PayBean.PrePayResponse>>(
            apiAddress = payUrl,
            action = payAction,
            parameters = prePay
        ) {
            // A successful reply carries a typed PrePayResponse and goes down the native path.
            onSuccess {
                handlerPayByNative(it.message, it.data)
            }
            // For this branch the raw JSON is read instead: optString yields a string whenever a
            // "data" object exists, so payUrl is null only when "data" is absent.
            onLoadEnd { message, data->
                val payUrl: String? = JSONObject(data).optJSONObject("data")?.optString("resultPayUrl")
                if (payUrl == null){
                    throw RuntimeException("获取支付接口异常")
                }else{
                    handlerPayByWeb(message, payUrl)
                }
            }
            onFailed { code, error ->
                toastError(code, error)
            }
            // Runs at the end of the request, so the loading dialog closes whichever branch ran.
            onFinish {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * finish() removes this screen so that back navigation from the pay screen skips it.
     */
    private fun handlerPayByNative(message: String, prePayResponse: PayBean.PrePayResponse?){
        toastSuccess(message)
        startActivity(Intent(getActivity(), FunSchoolCardPayActivity::class.java)
            .apply { putExtra("ec_data", prePayResponse) })
        finish()
    }

    private fun handlerPayByWeb(message: String, payUrl: String){
        toastInfo(message)
        WebPayActivity.toWeb(getActivity(), "在线缴费", payUrl, REQ_PAY)
    }

    abstract fun onSelectBankCallFunction(): SelectCallFunction<BankCardInfo>.() -> Unit
    /**
     * 选择支付方式回调
     */
    abstract fun onSelectPayWayCallFunction(): SelectCallFunction<PayWay>.() -> Unit

    companion object{
        private const val REQ_PAY = 1620
    }

    /**
     * Any exception thrown while reacting to a result is only printed, so the activity stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if(requestCode == 1424 && resultCode == Activity.RESULT_OK){
                showSelectBankCardDialog(true)
            }else if(requestCode == REQ_PAY && resultCode == Activity.RESULT_OK){
                finish()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}

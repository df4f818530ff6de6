/*
 * Runs a water card top-up screen: it shows the current user, lets them pick a pay way through the
 * base class's pay-type dialog, and previews fee and rate deductions as an amount is typed.
 * Choosing a pay way in handlePayWay sets the fee and rate fields that afterTextChanged reads, so
 * previews only show deductions once a pay way has been chosen. On confirm, queryWaterUser checks
 * the card status on the server, then calls submitWaterCardRecharge, showing an agreement popup
 * first only when a fee or rate applies. For pay type "3", the chosen bank card arrives through
 * getPayCallback.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import app.binding.FormBinding2
import androidx.lifecycle.lifecycleScope
import app.callback.FullRequestCallbacks
import com.lorrovex.hyxs.databean.BankCardInfo
import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.apiCoreRequest
import com.lorrovex.hyxs.databean.PayWay
import com.lorrovex.hyxs.databean.WaterUser
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.PaymentAgreementPopup
import app.constants.PayType
import java.math.BigDecimal
import java.math.RoundingMode

class SchoolWaterCardPayActivity : BasePayActivity<FormBinding2>() {

    /**
     * Set together with the other fee and rate fields each time handlePayWay runs; the Str fields
     * are templates whose [F] and [M] markers formatMoneyText fills in.
     */
    private var feeEnabled: Boolean = false
    private var feeAmountStr: String = ""
    private var rateEnabled: Boolean = false
    private var rateAmountStr: String = ""

    /**
     * Multipliers applied to the typed amount; a pay way value that does not parse as a number
     * leaves them at 0.0, so no deduction is shown.
     */
    private var rateValue : Double = 0.0
    private var feeValue : Double = 0.0
    /**
     * Once set by a long press on the title it is never cleared, so leading-zero stripping stays
     * off for the rest of this activity's life.
     */
    private var digitsFlag: Boolean = false

    /**
     * Rounds half up to two places, for example 33.3 * 0.006 = 0.1998 becomes 0.2.
     */
    private fun roundMoney(value: Double): Double {
        return BigDecimal(value)
            .setScale(2, RoundingMode.HALF_UP)
            .toDouble()
    }

    override fun createViewBinding(): FormBinding2 {
        return FormBinding2.inflate(layoutInflater)
    }

    override fun getPayCallback(): FullRequestCallbacks<BankCardInfo>.() -> Unit = {
        setPreviewCallback {
            // 选中了银行卡
            setBankCard(it)
            // Keeps the last five characters of the card number for the label.
            val tail = it.cardNo.substring(it.cardNo.length - 5)
            binding.unitView.text = it.cardBank + " (尾号: $tail)"
        }
    }

    /**
     * Checks the card status before paying; moneyStr is the trimmed input text, passed on
     * unchanged.
     */
    private fun queryWaterUser(moneyStr: String) {
        showLoadingPopupWithText("获取水卡状态中...")
        val request = ApiCoreRequest(
            "WaterCard/Select",
            arrayOf(
                "relKey",
                "studentKey"
            )
        )
        // The two values are passed in the same order as the parameter names in the request, so
        // teaKey fills studentKey.
        lifecycleScope.apiCoreRequest<ApiResponse<WaterUser>>(request, currentUser().relKey, currentUser().teaKey) {
            // An rlt of 0 means the card is usable; any other value stops payment and shows the
            // status instead.
            onParams = { resp ->
                if (resp.data.list.rlt == 0) {
                    // 水卡状态正常
                    fun _realPayWork(money: String, accId : String){
                        // 真正付款
                        submitWaterCardRecharge(money, accId)
                    }
                    // 如果没有任何费用, 则跳过协议环节
                    if (!feeEnabled && !rateEnabled) {
                        _realPayWork(moneyStr, resp.data.list.accId)
                    } else {
                        // The agreement must be confirmed before payment whenever a fee or a rate
                        // is enabled.
                        PaymentAgreementPopup(this@SchoolWaterCardPayActivity, currentUser()).showWithConfirm {
                            _realPayWork(moneyStr, resp.data.list.accId)
                        }
                    }
                } else {
                    // 水卡状态异常
                    val popup = ConfirmPopup(this@SchoolWaterCardPayActivity)
                    // Shows the status name with the rlt and accStatus codes and offers only a
                    // confirm button.
                    popup
                        .setTitleText("水卡状态异常")
                        .setContent("水卡平台: ${resp.data.list.statusName} [${resp.data.list.rlt}, ${resp.data.list.accStatus}]")
                        .hideCancel()
                        .showConfirm()
                }
            }
            // A reply that lands here rather than in onParams is treated as a failure and shown
            // with error code 1.
            onSuccess = { message, _ ->
                onError?.invoke(1, message)
            }
            onError = { code, error ->
                showErrorWithCode(code, error)
            }
            // Closes the loading popup opened at the start, whatever the outcome.
            onFinally = {
                dismissLoadingPopup()
            }
        }
    }

    override fun initData() {
        GlideHelper.loadImage(currentUser().teaKey, binding.iconStart, true, GlideHelper.TransformType.ROUNDED)
        binding.captionView.text = currentUser().teaName
        binding.noteView.text = currentUser().orgName


        // 配置【付款方式选择】预览回调
        showPayTypeDialog(PayType.PAY_WAY_WATER_CARD) {
            // 清空所有布局状态
            fun hideAllLayout() {
                binding.rowOne.visibility = View.GONE
                binding.labelView.visibility = View.GONE
                binding.rowFive.visibility = View.GONE
                binding.rowThree.visibility = View.GONE
                binding.rowFour.visibility = View.GONE
                binding.rowSeven.visibility = View.VISIBLE
            }

            this.setErrorCallback {
                hideAllLayout()
            }

            // Copies the chosen pay way and shows the row for its type. An unknown type still
            // updates the fee and rate fields but only shows a toast.
            fun handlePayWay(it: PayWay) {
                // 设置付款方式
                payWay = it.copy()
                binding.rowOne.visibility = View.VISIBLE

                when (it.payType) {
                    "1" -> {
                        binding.rowFive.visibility = View.VISIBLE
                    }
                    "2" -> {
                        binding.rowThree.visibility = View.VISIBLE
                    }
                    "3" -> {
                        binding.rowFour.visibility = View.VISIBLE
                    }
                    else -> {
                        showErrorToast("未知支付方式...")
                    }
                }

                feeEnabled = "1" == it.payIsFee
                feeAmountStr = it.payFeeName
                // For example "0.01" gives 0.01, while an empty or non-numeric value gives 0.0.
                feeValue = it.payFee.toDoubleOrNull() ?: 0.0

                rateEnabled = "1" == it.payIsRate
                rateAmountStr = it.payRateName
                rateValue = it.payRate.toDoubleOrNull() ?: 0.0

                // The rows stay hidden until afterTextChanged sees a positive amount; a row the new
                // pay way has no fee or rate for is gone, so values from an earlier pay way don't show.
                binding.rowSix.visibility = if (feeEnabled) View.INVISIBLE else View.GONE
                binding.rowEight.visibility = if (rateEnabled) View.INVISIBLE else View.GONE

            }

            this.setPreviewCallback {
                handlePayWay(it)
            }

            // Shows progress text in labelView in place of rowOne.
            this.setProgressCallback {
                showInfoToast(it)
                binding.labelView.text = it
                binding.rowOne.visibility = View.GONE
                binding.labelView.visibility = View.VISIBLE
            }

            this.setCompleteCallback {
                binding.rowSeven.visibility = View.GONE
            }

            // When no pay way ends up selected, the type-specific rows and rowSeven are hidden.
            this.setResultCallback {
                // 如果未选中某种付款方式, 则整个视图进入未加载状态
                if (!it)  {
                    binding.rowFive.visibility = View.GONE
                    binding.rowThree.visibility = View.GONE
                    binding.rowFour.visibility = View.GONE
                    binding.rowSeven.visibility = View.GONE
                }
            }
        }

    }



    override fun initView() {
        // 设置标题
        setTitle("水卡充值")
        titleBar?.apply {
            // 长按标题后允许输入数字和小数点
            titleView?.setOnLongClickListener {
                // Switches input to digits plus a decimal point. Returning false leaves the long
                // click unconsumed.
                binding.input.keyListener = DigitsKeyListener.getInstance("0123456789.")
                digitsFlag = true
                return@setOnLongClickListener false
            }
        }

        binding.input.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Strips a leading zero, for example "05" becomes "5" and "0" becomes "". setText
                // fires this watcher again, which stops once the text no longer starts with "0".
                if (!digitsFlag) {
                    val text = s?.toString() ?: ""
                    if (text.startsWith("0")) {
                        if (text.length > 1) {
                            binding.input.setText(text.substring(1))
                        } else {
                            binding.input.setText("")
                        }
                        binding.input.setSelection(binding.input.text.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                //单次充值金额不能超过1000
                try {
                    // Null or unparsable text counts as 0.0, so the deduction rows fall back to
                    // INVISIBLE.
                    var value = s.toString().toDoubleOrNull() ?: 0.0
                    if(value > 1000){
                        value = 1000.0
                        // Writing "1000" re-enters this watcher, and the outer call goes on with
                        // value 1000 so both calls show the same preview.
                        binding.input.setText("1000")
                        binding.input.setSelection(binding.input.text.length)
                        showInfoToast("最大单次充值金额为1000元")
                    }

                    // 根据不同状态来刷新界面
                    if (feeEnabled && rateEnabled) {
                        // 这里计算两个费用...
                        val feeMoney = roundMoney(value * feeValue)
                        // For example value 100, feeValue 0.01 and rateValue 0.006 give a fee of
                        // 1.0, a rate of 0.6 and currentMoney 98.4.
                        val rateMoney = roundMoney(value * rateValue)
                        val currentMoney = roundMoney(value - feeMoney - rateMoney)

                        // INVISIBLE rather than GONE keeps the row's space while the amount is
                        // zero.
                        binding.rowSix.visibility = if (value <= 0) View.INVISIBLE else View.VISIBLE
                        binding.rowEight.visibility = if (value <= 0) View.INVISIBLE else View.VISIBLE

                        // 更新费用...
                        binding.detailView.text = formatMoneyText(feeAmountStr, feeMoney, currentMoney)
                        binding.statusView.text = formatMoneyText(rateAmountStr, rateMoney, currentMoney)
                    }
                    else if (feeEnabled) {
                        // 更新功能费
                        val feeMoney = roundMoney(value * feeValue)
                        val currentMoney = roundMoney(value - feeMoney)

                        binding.rowSix.visibility = if (value <= 0) View.INVISIBLE else View.VISIBLE
                        binding.detailView.text = formatMoneyText(feeAmountStr, feeMoney, currentMoney)
                    }
                    else if (rateEnabled) {
                        // 更新支付费率
                        val rateMoney = roundMoney(value * rateValue)
                        val currentMoney = roundMoney(value - rateMoney)

                        binding.rowEight.visibility = if (value <= 0) View.INVISIBLE else View.VISIBLE
                        binding.statusView.text = formatMoneyText(rateAmountStr, rateMoney, currentMoney)
                    }

                } catch (e: Exception) {
                    // Any failure while updating is logged and the preview keeps its last text.
                    e.printStackTrace()
                    return
                }
            }

        })

        // Quick-pick buttons fill in 50 or 100 and move the cursor to the end, which runs the same
        // watcher path as typing.
        binding.hintView.setOnClickListener {
            binding.input.setText("50")
            binding.input.setSelection(binding.input.text.length)
        }
        binding.valueView.setOnClickListener {
            binding.input.setText("100")
            binding.input.setSelection(binding.input.text.length)
        }

        // 订单页面
        binding.titleView.setOnClickListener {
            Intent(this, SchoolWaterCardOrderActivity::class.java).also {
                startActivity(it)
            }
        }

        binding.rowFour.setOnClickListener {
            // Opens bank card selection for pay type "3"; the chosen card comes back through the
            // preview callback in getPayCallback.
            showSelectBankCardDialog(false)
        }

        // 选择图片
        binding.rowTwo.setOnClickListener {
            // Loads the captured image into iconEnd once the permission check passes.
            checkPermissionsThenCapture {
                GlideHelper.loadImageUrl(it, binding.iconEnd, GlideHelper.TransformType.ROUNDED, -1)
            }
        }

        // 确定
        binding.subtitleView.setOnClickListener {
            // Does nothing when no pay way has been selected.
            if (getPayWayOrNull() == null) return@setOnClickListener
            val moneyStr = binding.input.text.toString().trim()
            if (moneyStr.isEmpty()) {
                showInfoToast("请输入充值金额")
                return@setOnClickListener
            }

            queryWaterUser(moneyStr)
        }
    }

    private fun formatMoneyText(template: String, amount: Double, value: Double): String {
        // Uses Double.toString, so 1.0 prints as "1.0" rather than "1.00", for example "[F]"
        // becomes "0.6" and "[M]" becomes "98.4".
        return template.replace("[F]", amount.toString()).replace("[M]", value.toString())
    }
}

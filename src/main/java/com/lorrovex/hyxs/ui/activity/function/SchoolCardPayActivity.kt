/*
 * Lets the user top up a school card: it shows the teacher's avatar and names, asks the base class
 * for the card pay way, and uses the pay-way callbacks to show the matching payment layout and
 * store the fee and rate settings. A text watcher on the amount field strips leading zeros, caps
 * the amount at 1000, and recomputes the fee, rate and remaining amount from those stored
 * settings. The amounts shown only mean something after a pay way has arrived. Submitting needs a
 * pay way and a non-blank amount. When a fee or rate applies, submitCardRecharge runs only from
 * the confirm callback of an agreement popup.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import com.lorrovex.hyxs.databinding.ActivitySchoolCardPayBinding as SchoolCardPayBinding
import app.callback.FullRequestCallbacks
import com.lorrovex.hyxs.databean.BankCardInfo
import com.lorrovex.hyxs.databean.PayWay
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.activity.common.BankOrderActivity
import com.lorrovex.hyxs.ui.popup.PaymentAgreementPopup
import app.constants.PayType
import java.math.BigDecimal
import java.math.RoundingMode

class SchoolCardPayActivity : BasePayActivity<SchoolCardPayBinding>() {

    // 手续费和费率 相关字段
    private var isFee = false
    /**
     * Fee and rate are multipliers applied to the typed amount in afterTextChanged. They are
     * parsed from the pay way's strings, and text that does not parse becomes 0.0.
     */
    private var fee = 0.0
    private var isRate = false
    private var rate = 0.0
    /**
     * Becomes true after a long press on the title and is never reset here. From then on,
     * onTextChanged stops stripping leading zeros.
     */
    private var keyInput = false
    /**
     * The fee and rate names are templates whose [F] and [M] placeholders are filled by feeFormat.
     */
    private var mFeeName = ""
    private var mRateName = ""

    /**
     * 金额保留两位小数（四舍五入）
     */
    private fun roundMoney(value: Double): Double {
        // Example: 1.239 becomes 1.24, and 0.006 × 50 becomes 0.3.
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * 手续费和费率文字
     */
    private fun feeFormat(text: String, fee: Double, amount: Double): String {
        // Example: the template "[F] yuan, arrives [M]" with fee 0.3 and amount 49.7 gives "0.3
        // yuan, arrives 49.7". Double.toString drops trailing zeros, so 0.30 shows as 0.3.
        return text.replace("[F]", fee.toString()).replace("[M]", amount.toString())
    }

    /**
     * 支付方式弹窗配置
     */
    private fun setupPayWayDialog(dialog: FullRequestCallbacks<PayWay>) {
        // Reset hides every pay layout and the info text, and leaves only the loading view
        // visible.
        dialog.setResetCallback {
            binding.vPay.visibility = View.GONE
            binding.tvInfo.visibility = View.GONE
            binding.vPayByWeChat.visibility = View.GONE
            binding.vPayByAliPay.visibility = View.GONE
            binding.vPayByBank.visibility = View.GONE
            binding.vPayWayLoading.visibility = View.VISIBLE
        }
        dialog.setPreviewCallback { pay ->
            payWay = pay.copy()
            binding.vPay.visibility = View.VISIBLE
            // 显示指定支付方式布局
            when (pay.payType) {
                "1" -> binding.vPayByWeChat.visibility = View.VISIBLE
                "2" -> binding.vPayByAliPay.visibility = View.VISIBLE
                "3" -> binding.vPayByBank.visibility = View.VISIBLE
                else -> showErrorToast("未知支付方式...")
            }

            // 手续费
            isFee = "1" == pay.payIsFee
            mFeeName = pay.payFeeName
            fee = pay.payFee.toDoubleOrNull() ?: 0.0

            // 费率
            isRate = "1" == pay.payIsRate
            mRateName = pay.payRateName
            rate = pay.payRate.toDoubleOrNull() ?: 0.0

            // INVISIBLE keeps the row's space reserved until afterTextChanged sees an amount above
            // zero and makes it VISIBLE. GONE removes the row when no fee or rate applies.
            binding.vFee.visibility = if (isFee) View.INVISIBLE else View.GONE
            binding.vRate.visibility = if (isRate) View.INVISIBLE else View.GONE
        }
        // A note replaces the whole pay area with its text and also shows it as a toast.
        dialog.setNoteCallback { text ->
            showInfoToast(text)
            binding.tvInfo.text = text
            binding.vPay.visibility = View.GONE
            binding.tvInfo.visibility = View.VISIBLE
        }
        dialog.setHideTipCallback {
            binding.vPayWayLoading.visibility = View.GONE
        }
        // A false result hides all three pay layouts and the loading view. A true result changes
        // nothing here.
        dialog.setResultCallback { enable ->
            if (!enable) {
                binding.vPayByWeChat.visibility = View.GONE
                binding.vPayByAliPay.visibility = View.GONE
                binding.vPayByBank.visibility = View.GONE
                binding.vPayWayLoading.visibility = View.GONE
            }
        }
    }

    /**
     * 银行卡弹窗配置
     */
    override fun getPayCallback(): FullRequestCallbacks<BankCardInfo>.() -> Unit {
        // The previewed card is passed to the base class first, then shown as the bank name
        // followed by the card number's last five characters.
        return {
            setPreviewCallback { bank ->
                super.setBankCard(bank)
                val cardBank = bank.cardBank
                // cardNo must have at least five characters, or substring throws.
                val cardNo: String = bank.cardNo.substring(bank.cardNo.length - 5)
                binding.tvBankCard.text = "$cardBank (尾号: $cardNo)"
            }
        }
    }

    /**
     * 长按标题触发，修改输入框类型
     */
    private fun onTitleLongClick(v: View): Boolean {
        // Limits typing to digits and a decimal point. Returning false leaves the long click
        // unconsumed.
        binding.etMoney.keyListener = DigitsKeyListener.getInstance("0123456789.")
        keyInput = true
        return false
    }

    /**
     * 填充金额50
     */
    private fun onFiftyClick(v: View) {
        binding.etMoney.setText("50")
        // setText fires the amount watcher, so the fee and rate texts update for 50. The cursor is
        // then moved to the end.
        binding.etMoney.setSelection(binding.etMoney.text.length)
    }

    /**
     * 填充金额100
     */
    private fun onHundredClick(v: View) {
        binding.etMoney.setText("100")
        binding.etMoney.setSelection(binding.etMoney.text.length)
    }

    /**
     * 打开银行卡充值订单
     */
    private fun onOpenBankOrderClick(v: View) {
        startActivity(Intent(this, BankOrderActivity::class.java))
    }

    /**
     * 取消选中银行卡
     */
    private fun onCancelBankClick(view: View) {
        // Tapping the bank pay layout calls showSelectBankCardDialog with false.
        showSelectBankCardDialog(false)
    }

    /**
     * 选择图片并显示
     */
    private fun onRechargeClick(v: View) {
        // The captured image path is shown in the scene photo view.
        checkPermissionsThenCapture { image: String -> this.loadImage(image) }
    }

    private fun loadImage(image: String) {
        GlideHelper.loader.loadWithCustomPlaceholder(
            image,
            binding.ivScenePhoto,
            GlideHelper.TransformType.ROUNDED,
            -1
        )
    }

    /**
     * 提交
     */
    private fun onSubmitClick(v: View) {
        // Submission stops silently when no pay way has been stored.
        getPayWayOrNull() ?: return

        val text = binding.etMoney.text.toString().trim()
        if (text.isBlank()) {
            showInfoToast("请输入充值金额")
            return
        }

        // With no fee and no rate, the recharge is sent at once with the trimmed text.
        if (!isFee && !isRate) {
            submitCardRecharge(text)
        } else {
            PaymentAgreementPopup(this, student).showWithConfirm {
                submitCardRecharge(
                    text
                )
            }
        }
    }

    override fun createViewBinding(): SchoolCardPayBinding {
        return SchoolCardPayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle("校园卡充值")
        titleBar?.titleView?.setOnLongClickListener { v -> this.onTitleLongClick(v) }
        // 金额输入监听
        binding.etMoney.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Strips one leading zero per call. Because setText re-enters this watcher, "005"
                // becomes "05" and then "5", "0" becomes empty, and "0.5" becomes ".5".
                if (!keyInput) {
                    val charSequence = s?.toString() ?: ""
                    if (charSequence.startsWith("0")) {
                        // 去掉开头的0
                        if (charSequence.length > 1) {
                            val substring = charSequence.substring(1)
                            binding.etMoney.setText(substring)
                        } else {
                            binding.etMoney.setText("")
                        }
                        binding.etMoney.setSelection(binding.etMoney.text.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // Text that does not parse, such as an empty field, counts as 0.0.
                    var amount = s.toString().toDoubleOrNull() ?: 0.0
                    // 检查最大充值金额
                    if (amount > 1000) {
                        binding.etMoney.setText("1000")
                        binding.etMoney.setSelection(binding.etMoney.text.length)
                        showInfoToast("最大单次充值金额为1000元")
                        amount = 1000.0
                    }

                    if (isFee && isRate) {
                        // 同时存在手续费和费率
                        val feeVal = roundMoney(fee * amount)  // 手续费
                        val rateVal = roundMoney(rate * amount)  // 费率
                        val many = roundMoney(amount - feeVal - rateVal)
                        // 显示金额为 0 时隐藏
                        val visible = if (amount <= 0) View.INVISIBLE else View.VISIBLE
                        binding.vFee.visibility = visible
                        binding.vRate.visibility = visible
                        // 设置文本
                        binding.tvFee.text = feeFormat(mFeeName, feeVal, many)
                        binding.tvRate.text = feeFormat(mRateName, rateVal, many)
                    } else if (isFee) {
                        // 只存在手续费
                        val feeVal = roundMoney(fee * amount) // 手续费
                        val many = roundMoney(amount - feeVal)
                        val visible = if (amount <= 0) View.INVISIBLE else View.VISIBLE
                        binding.vFee.visibility = visible
                        // 设置文本
                        binding.tvFee.text = feeFormat(mFeeName, feeVal, many)
                    } else if (isRate) {
                        // 只存在费率
                        val rateVal = roundMoney(rate * amount) // 费率
                        val many = roundMoney(amount - rateVal)
                        val visible = if (amount <= 0) View.INVISIBLE else View.VISIBLE
                        binding.vRate.visibility = visible
                        binding.tvRate.text = feeFormat(mRateName, rateVal, many)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        binding.tvMoney50.setOnClickListener { v -> this.onFiftyClick(v) }
        binding.tvMoney100.setOnClickListener { v -> this.onHundredClick(v) }
        binding.tvRechargeHistory.setOnClickListener { v -> this.onOpenBankOrderClick(v) }
        binding.vPayByBank.setOnClickListener { view -> this.onCancelBankClick(view) }
        binding.vScenePhoto.setOnClickListener { v -> this.onRechargeClick(v) }
        binding.tvSubmit.setOnClickListener { v -> this.onSubmitClick(v) }
    }

    override fun initData() {
        // The header uses the student object's teaKey for the avatar and its teaName and orgName
        // for the two text views.
        loadTeacherInfo()
        // Requests the card pay way. The lambda attaches this screen's callbacks to the returned
        // dialog callbacks.
        showPayTypeDialog(PayType.PAY_WAY_CARD) { setupPayWayDialog(this) }
    }

    private fun loadTeacherInfo() {
        GlideHelper.loader.loadUserAvatar(
            student.teaKey,
            binding.ivStudentImage,
            true,
            GlideHelper.TransformType.ROUNDED
        )
        binding.tvStudentName.setText(student.teaName)
        binding.tvStudentGrade.setText(student.orgName)
    }
}

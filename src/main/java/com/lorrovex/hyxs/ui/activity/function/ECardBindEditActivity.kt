/*
 * Shows a form for binding a new electronic school badge, or for editing one passed in through the
 * intent. shouldInit reads the optional device, initView fills the form and wires the click
 * handlers, and initData asks the server for a card number to put in the first input. The cardType
 * field is shared: the type dialog sets it, prefill sets it, and submit reads it. On submit the
 * fields are checked, a confirmation is shown, and a create request is sent; success sets
 * RESULT_OK and closes the screen.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.FieldGroupList
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import app.binding.FormItemBinding2

class ECardBindEditActivity : BaseBindActivity<FormItemBinding2>() {

    companion object {
        /**
         * fetchDeviceInfo retries only while tryCount is below this value, so tryCount runs 0, 1,
         * 2, 3 and at most four requests are made.
         */
        private const val MAX_TRY_COUNT = 3

        /**
         * Only adds extras to the given intent and does not launch anything; the card extra key
         * must match the one read in shouldInit.
         */
        fun start(intent: Intent, function: Function, eCard: ECardDevice) {
            intent.putExtra("ec_function", function)
                .putExtra("extra_ecard_data", eCard)
        }
    }

    /**
     * Null means binding a new badge, non-null means editing; its key is sent with the request, or
     * an empty string when null.
     */
    private var eCardDevice: ECardDevice? = null
    /**
     * A two-character type code, empty until the dialog or prefill sets it; if it stays blank,
     * submit is blocked.
     */
    private var cardType = ""

    override fun shouldInit(): Boolean {
        // Read before the base init runs, so the device is already set when the title and prefill
        // logic check it.
        eCardDevice = intent?.getParcelableExtra("extra_ecard_data")
        return super.shouldInit()
    }

    override fun createViewBinding(): FormItemBinding2 {
        return FormItemBinding2.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()

        fetchDeviceInfo()
    }

    override fun initView() {
        title = if (eCardDevice == null) "绑定电子校牌" else "编辑电子校牌"

        viewBinding.secondLabel.setOnClickListener { showCardTypeDialog(it) }
        viewBinding.secondIcon.setOnClickListener { scanImei(it) }
        viewBinding.firstIcon.setOnClickListener { scanIcCard(it) }

        viewBinding.firstLabel.setOnClickListener { onSubmitClick(it) }

        // Copying card.type into cardType lets an edit pass validation without opening the type
        // dialog again.
        eCardDevice?.let { card ->
            cardType = card.type
            viewBinding.thirdInput.setText(card.name)
            viewBinding.secondLabel.text = card.typeText
            viewBinding.fourthInput.setText(card.sim)
            viewBinding.secondInput.setText(card.imei)
            viewBinding.firstInput.setText(card.card)
        }
    }

    /**
     * 弹出选择校牌框
     * */
    private fun showCardTypeDialog(view: View) {
        // 弹出单选对话框
        StringListDialog(this)
            .configure(
                "请选择校牌类型",
                listOf("无屏", "黑白小屏", "彩色小屏", "彩色大屏", "彩色大屏智能")
            ) { i: Int, s: String ->
                cardType = "0${i + 1}"
                // The code is built from the list index, so choosing 彩色大屏 (index 3) gives cardType
                // "04" and the label shows the chosen text.
                viewBinding.secondLabel.text = s
            }
            .show()
    }

    /**
     * 扫描IMEI
     * */
    private fun scanImei(view: View) {
        // The scanner returns its text under "extra_data"; the input changes only when the result
        // is RESULT_OK and data is not null.
        startActivityForResult(
            ECardScanImeiActivity::class,
            { ECardScanImeiActivity.start(this, ECardScanImeiActivity.ScanType.IMEI) }
        ) { resultCode: Int, data: Intent? ->
            if (data != null && resultCode == Activity.RESULT_OK) {
                viewBinding.secondInput.setText(data.getStringExtra("extra_data"))
            }
        }
    }

    /**
     * 扫描IC卡号
     * */
    private fun scanIcCard(view: View) {
        // Opens the same scan screen in IC_CARD mode and puts the result into the card-number
        // input.
        startActivityForResult(
            ECardScanImeiActivity::class,
            { ECardScanImeiActivity.start(this, ECardScanImeiActivity.ScanType.IC_CARD) }
        ) { resultCode: Int, data: Intent? ->
            if (data != null && resultCode == Activity.RESULT_OK) {
                viewBinding.firstInput.setText(data.getStringExtra("extra_data"))
            }
        }
    }

    /**
     * 点击提交
     * */
    private fun onSubmitClick(view: View) {
        validateAndSubmit()
    }

    /**
     * 获取信息
     * */
    private fun fetchDeviceInfo(tryCount: Int = 0) {
        // Returns with no request and no retry if the function flag or its module key cannot be
        // found.
        val function = FunctionHelper.findFunctionByFlag("OFF_XSDA") ?: return
        val module = function.moduleKey ?: return
        val request = ApiRequestCatalog.getDataByKeyRequest()
        lifecycleScope.apiRequest<ApiResponse<MutableList<FieldGroupList>>>(
            request,
                module,
                currentUser().relKey,
                currentUser().teaKey
        ) {
            // Takes the first group's item list and writes the value of the first item with
            // fieldId A01008 into the card input; an empty list leaves the input unchanged.
            onParams = { response ->
                val data = response.data.getOrNull(0)
                    ?.data

                // 取 A01008 字段的值作为卡号
                data?.firstOrNull { item -> item.fieldId == "A01008" }
                    ?.let { item ->
                        viewBinding.firstInput.setText(item.fieldValue)
                    }
            }
            // A success callback is passed to the onError handler with code 1, so it follows the
            // same retry path.
            onSuccess = { message, _ ->
                onError?.invoke(1, message)
            }
            // Each retry passes tryCount plus one, which stops the recursion at MAX_TRY_COUNT.
            onError = { _, _ ->
                if (tryCount < MAX_TRY_COUNT) fetchDeviceInfo(tryCount + 1)
            }
        }
    }

    /**
     * 请求绑定
     * */
    private fun submitBindRequest(
        name: String,
        type: String,
        phone: String,
        imei: String,
        card: String
    ) {
        // The same create request serves both adding and editing; the device key sent below tells
        // them apart.
        val request = ECardApi.getCardCreateRequest()
        lifecycleScope.apiRequest<String>(
            request,
                currentUser().relKey,
                function.moduleKey,
                eCardDevice?.key ?: "",
                name,
                type,
                phone,
                imei,
                card
        ) {
            onStart = { showLoading() }
            // The parsed server message is shown, then the screen closes with RESULT_OK.
            onParams = { onSubmitSucceed(parseMessage(it)) }
            // Sent on to showError with code 1, just like a failure.
            onSuccess = { message, _ ->
                onError?.invoke(1, message)
            }
            onError = { code, message ->
                showError(code, message)
            }
            // Runs after either outcome, so the loading shown in onStart is always dismissed.
            onFinally = { dismissLoading() }
        }
    }

    private fun onSubmitSucceed(message: String) {
        showMessage(message)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun dismissLoading() {
        dismissLoadingPopup()
    }

    /**
     * 提交验证
     * */
    private fun validateAndSubmit() {
        // All values are trimmed, so input made only of spaces counts as blank.
        val name = thirdInputText()
        val imei = secondInputText()
        val phone = fourthInputText()
        val card = firstInputText()

        // Checks run in order and stop at the first failure with a single toast; the card number
        // is not checked and may be sent empty.
        if (name.isBlank()) {
            showInfoToast("请输入校牌名字")
            return
        }

        if (cardType.isBlank()) {
            showInfoToast("请选择校牌类型")
            return
        }

        if (phone.isBlank()) {
            showInfoToast("请输入校牌电话号码")
            return
        }

        if (imei.isBlank()) {
            showInfoToast("请输入或扫描校牌IMEI")
            return
        }

        // The phone format is checked only after every blank check has passed.
        if (!RegexUtils.isMobileSimple(phone)) {
            showInfoToast("请输入正确的电话号码")
            return
        }

        // The request is sent only on confirm; cancel does nothing and leaves the form as it is.
        ConfirmPopup(this)
            .setTitleText("确认" + (if (eCardDevice == null) "新增" else "修改") + "电子校牌？")
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    // name, phone, imei and card were captured when validation ran, but cardType
                    // is read now, when confirm is tapped.
                    submitBindRequest(name, cardType, phone, imei, card)
                }

            }).showConfirm()
    }

    /**
     * Each input helper returns the trimmed text of one field.
     */
    private fun thirdInputText(): String {
        return viewBinding.thirdInput.text.toString().trim()
    }

    private fun secondInputText(): String {
        return viewBinding.secondInput.text.toString().trim()
    }

    private fun fourthInputText(): String {
        return viewBinding.fourthInput.text.toString().trim()
    }

    private fun firstInputText(): String {
        return viewBinding.firstInput.text.toString().trim()
    }
}

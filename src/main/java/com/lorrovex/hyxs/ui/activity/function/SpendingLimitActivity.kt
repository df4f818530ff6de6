/*
 * Shows and edits two per-user spending limits, a daily amount and a daily count, through a REST
 * service. initData loads the current limits, and the load callbacks store each limit's key in
 * amountKey or countKey, fill the matching field and enable its clear view. A set click opens a
 * numeric input popup, checks the entry, sends it with the limit type and then reloads without the
 * full-screen loading view. A clear click needs a stored key and asks for confirmation before
 * sending that key; on the onParams path it then empties the field, disables the clear view and
 * clears the key.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.text.InputType
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.FormDetailBinding
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.ConsumeApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.SpendingLimit
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.InputPopup

class SpendingLimitActivity : BaseBindActivity<FormDetailBinding>() {

    /**
     * Keys of the loaded amount and count limits. An empty key means none is known, and the clear
     * handlers return early in that case; configureLoadRequest fills them and the clear callbacks
     * empty them.
     */
    private var amountKey = ""
    private var countKey = ""

    override fun createViewBinding(): FormDetailBinding {
        return FormDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle("消费限制")
        // The subtitle and footer views start setting a limit, while the title and hint views
        // clear one; those two are enabled only after a limit of their type has been loaded.
        viewBinding.subtitleText.setOnClickListener(this::onSetAmountClick)
        viewBinding.titleText.setOnClickListener(this::onClearAmountClick)
        viewBinding.footerText.setOnClickListener(this::onSetCountClick)
        viewBinding.hintText.setOnClickListener(this::onClearCountClick)
    }

    override fun initData() {
        loadLimits(true)
    }

    private fun onClearAmountClick(v: View) {
        if (amountKey.isBlank()) return
        // This lambda runs only on the cancel request's onParams path, so the field and key are
        // reset after the server answers, not when the user confirms.
        confirmCancelLimit("每日消费限额", "0".toInt(), amountKey) {
            viewBinding.nameInput.setText("")
            viewBinding.titleText.isEnabled = false
            amountKey = ""
        }
    }

    private fun onSetAmountClick(v: View) {
        showSetDialog("每日消费限额", "请输入限制金额（元）", "请输入正确的金额", "0".toInt())
    }

    /**
     * Chains the confirmation popup to the cancel request, so nothing is sent if the user cancels;
     * the given key is sent along with the user's relKey.
     */
    private fun confirmCancelLimit(info: String, type: Int, key: String, callSuccess: () -> Unit) {
        // 显示确认框
        showConfirmDialog("确定取消${info}？") {
            //取消消费限制
            lifecycleScope.apiRequest<String>(
                ConsumeApi.getConsumeKeyRequest(), currentUser().relKey, key, service = ApiServices.restfulService,
            ) {
                setupCancelRequest(info, callSuccess, this)
            }
        }
    }

    /**
     * Sets the callbacks of the cancel request: info goes into the loading text, and callSuccess
     * updates the screen before the server message is shown.
     */
    private fun setupCancelRequest(info: String, callSuccess: () -> Unit, callbacks: RequestCallbacks<String>) {

        callbacks.onStart = {
            // 显示加载对话框
            showLoadingPopupWithText("取消${info}中...")
        }

        callbacks.onParams = { callSuccess2 ->

            callSuccess()

            // 显示结果
            showMessage(callbacks.parseMessage(callSuccess2))
        }

        // Forwards onSuccess to the onError handler assigned below, with code 1; onError is read
        // when the callback fires, by which time it has been set.
        callbacks.onSuccess = { msg, _ ->
            callbacks.onError?.invoke(1, msg)
        }

        callbacks.onError = { code, msg ->
            // 显示错误信息
            showErrorWithCode(code, msg)
        }

        callbacks.onFinally = {
            // 隐藏加载对话框
            dismissLoadingPopup()
        }

    }

    private fun onClearCountClick(v: View) {
        if (countKey.isBlank()) return
        confirmCancelLimit("每日消费次数限制", "1".toInt(), countKey) {
            viewBinding.emailInput.setText("")
            viewBinding.hintText.isEnabled = false
            countKey = ""
        }
    }

    private fun onSetCountClick(v: View) {
        showSetDialog("每日消费次数限制", "请输入限制次数（次）", "请输入正确的次数", "1".toInt())
    }

    /**
     * isShowLoading decides whether onStart shows the full-screen loading view: true on the first
     * load, false on the reload after a set, when the loading popup is already shown.
     */
    private fun loadLimits(isShowLoading: Boolean) {
        //加载消费限制
        lifecycleScope.apiRequest<ApiResponse<DataList<SpendingLimit>>>(
            ConsumeApi.getConsumeRelkeyRequest(), currentUser().relKey, service = ApiServices.restfulService,
        ) {
            configureLoadRequest(isShowLoading, this)
        }
    }

    private fun configureLoadRequest(
        isShowLoading: Boolean,
        callbacks: RequestCallbacks<ApiResponse<DataList<SpendingLimit>>>,
    ) {
        callbacks.onStart = {

            if (isShowLoading) {
                // 显示加载对话框
                showLoadingView()
            }
        }

        // Only the first item of each type is used; a type missing from the list leaves its field,
        // key and clear view as they were.
        callbacks.onParams = { callSuccess ->

            // 显示已设置的消费限制（类型 "0" 为金额，"1" 为次数）
            (callSuccess.data as DataList<SpendingLimit>).list.let { consumeLimits ->

                consumeLimits.firstOrNull { it.limitType == "0" }
                    ?.let { item ->
                        amountKey = item.key
                        viewBinding.nameInput.setText("${item.limitValue} 元")
                        viewBinding.titleText.isEnabled = true
                    }

                consumeLimits.firstOrNull { it.limitType == "1" }
                    ?.let { item ->
                        countKey = item.key
                        viewBinding.emailInput.setText("${item.limitValue} 次")
                        viewBinding.hintText.isEnabled = true
                    }

            }

            hideStateViews()
        }

        // On this path both clear views are disabled, so no cancel can start, and the state views
        // are hidden without touching the fields.
        callbacks.onSuccess = { msg, _ ->
            viewBinding.titleText.isEnabled = false
            viewBinding.hintText.isEnabled = false
            hideStateViews()
        }

        callbacks.onError = { code, msg ->
            // 显示错误信息
            showErrorWithCode(code, msg)
            showErrorView {
                // Retrying from the error view reruns initData, which reloads with the loading
                // view shown.
                initData()
            }
        }

    }

    /**
     * title is used in the popup title and the later loading text, info is the toast shown for
     * invalid input, and type is the limit type sent with the value.
     */
    private fun showSetDialog(title: String, hint: String, info:String, type: Int) {
        showInputDialog("设置$title", hint) {
            submitLimit(info, type, title, it)
        }
    }

    private fun submitLimit(info:String, type: Int, title: String, it: String) {
        // Blank input returns before toInt is reached. For example, "0" shows the info toast,
        // while "250" is sent as the string "250" together with type.
        if (it.isBlank() || it.toInt() < 1) {
            showInfoToast(info)
            return
        }

        //设置消费限制
        lifecycleScope.apiRequest<String>(
            ConsumeApi.getConsumeValueRequest(), currentUser().relKey, type, it, service = ApiServices.restfulService,
        ) {
            configureSetRequest(title, this)
        }
    }

    private fun configureSetRequest(title: String, callbacks: RequestCallbacks<String>) {

        callbacks.onStart = {
            // 显示加载对话框
            showLoadingPopupWithText("设置${title}中...")
        }

        // After showing the server message, reloads the limits without the loading view so the new
        // value and its clear view appear.
        callbacks.onParams = { callSuccess ->
            // 显示结果
            showMessage(callbacks.parseMessage(callSuccess))

            loadLimits(false)
        }

        callbacks.onSuccess = { msg, _ ->
            callbacks.onError?.invoke(1, msg)
        }

        callbacks.onError = { code, msg ->
            // 显示错误信息
            showErrorWithCode(code, msg)
        }

        callbacks.onFinally = {
            // 隐藏加载对话框
            dismissLoadingPopup()
        }

    }

    private fun showInputDialog(title: String, hint: String, onConfirm: (String) -> Unit) {
        // Tapping outside does not dismiss the popup; the input is required, numeric and at most 5
        // characters long, and onConfirm receives the raw text.
        InputPopup(this).apply {
            setOutSideDismiss(false)
            setTitleText(title)
                .setInputHint(hint)
                .setRequired(true)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setMaxLength(5)
                .setOnConfirmListener { input ->
                    onConfirm(input)
                }
                .showInput()
        }
    }

    private fun showConfirmDialog(message: String, callback: () -> Unit) {
        // 显示确认框
        ConfirmPopup(this).apply {
            setOutSideDismiss(false)
            setTitleText(message)
                .setConfirmListener(
                    object : ConfirmPopup.OnConfirmListener {
                        override fun onCancel() {
                        }

                        // Only confirming runs callback; cancelling does nothing.
                        override fun onConfirm() {
                            callback()
                        }
                    },
                )
                .showConfirm()
        }
    }

    companion object

}

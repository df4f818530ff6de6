/*
 * Collects a student's ID card number and name in a modal popup, checks them locally, then asks
 * the server for matching student records under a school key. The callback and school key are set
 * through chained setters, and submit() reads the inputs, validates them and starts the request in
 * the activity's lifecycleScope with handlers wired in configureRequest. The verified flag ties
 * the result to dismissal: any close before a record is accepted reports onCancel.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import callback.SelectCallback
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.CardIdNameBean
import com.lorrovex.hyxs.helper.ToastHelper
import razerdp.basepopup.BasePopupWindow
import validator.IdCardValidator

class BindCardPopup(private val activity: AppCompatActivity) : BasePopupWindow(activity) {

    /**
     * Gets the first matched record, or onCancel on an unverified close; when null, outcomes are
     * dropped.
     */
    private var callback: SelectCallback<CardIdNameBean>? = null
    /**
     * A blank key stops submit() with an error toast, so setSchoolKey must be called before the
     * user submits.
     */
    private var schoolKey: String = ""
    /**
     * Set only in onBindSuccess, letting the dismiss listener tell a completed bind from a cancel.
     */
    private var verified = false

    private lateinit var etCardId: EditText
    private lateinit var etName: EditText

    private val loadingPopup by lazy { createLoadingPopup() }

    init {
        setContentView(createPopupById(R.layout.dialog_bind_card))
        setOverlayMask(true)
        setKeyboardAdaptive(true)
        // Caps width at 80% of the app screen width, e.g. 1080 px gives 864 px.
        setMaxWidth((ScreenUtils.getAppScreenWidth() * 0.8).toInt())

        setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() {
                if (!verified) {
                    // 如果没有验证成功，则回调取消
                    callback?.onCancel()
                }
            }
        })

    }

    private fun createLoadingPopup() = LoadingPopup(activity, "绑定提交中...")

    fun setCallback(callback: SelectCallback<CardIdNameBean>?): BindCardPopup {
        this.callback = callback
        return this
    }

    fun setSchoolKey(schoolKey: String): BindCardPopup {
        this.schoolKey = schoolKey
        return this
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // submit() reads these lateinit fields, so it depends on this binding having run.
        etCardId = findViewById(R.id.cardIdInput)
        etName = findViewById(R.id.nameInput)

        findViewById<TextView>(R.id.btnSubmit).setOnClickListener { submit() }
        KeyboardUtils.showSoftInput(etName)
    }

    private fun showLoading() {
        loadingPopup.showLoading()
    }

    private fun hideLoading() {
        if (loadingPopup.isShowing) loadingPopup.dismiss()
    }

    /**
     * Joins the code and text, e.g. 500 and "timeout" become "500 , timeout".
     */
    private fun reportErrorCode(code: Int, error: String) {
        ToastHelper.showError("$code , $error")
    }

    private fun onBindSuccess(response: ApiResponse<MutableList<CardIdNameBean>>) {
        val first = response.data.firstOrNull()
        if (first == null) {
            ToastHelper.showInfo("未查询到匹配的学生信息")
            return
        }
        // Must be set before dismiss(), which fires the listener that would otherwise report
        // onCancel.
        verified = true
        ToastHelper.showSuccess("验证成功")
        // Only the first record is passed to the callback; an empty list keeps the popup open
        // instead.
        callback?.onSuccess(first)
        dismiss()
    }

    /**
     * Only the message is shown and rawJson is ignored.
     */
    private fun onBindError(msg: String, rawJson: String) {
        ToastHelper.showInfo(msg)
    }

    private fun configureRequest(callbacks: RequestCallbacks<ApiResponse<MutableList<CardIdNameBean>>>) {
        // The loading popup is shown at start, and onFinally hides it only if it is still showing.
        callbacks.onStart = { showLoading() }
        callbacks.onParams = { onBindSuccess(it) }
        callbacks.onSuccess = { msg, json -> onBindError(msg, json) }
        callbacks.onError = { code, error -> reportErrorCode(code, error) }
        callbacks.onFinally = { hideLoading() }
    }

    private fun submit() {
        if (schoolKey.isBlank()) {
            ToastHelper.showError("未配置学校Key")
            return
        }

        // All spaces are removed, so "110 101" becomes "110101" before the checks.
        val studentId = etCardId.text.toString().replace(" ", "")
        val realName = etName.text.toString().replace(" ", "")

        // Input made only of spaces is empty after stripping and counts as missing.
        if (StringUtils.isEmpty(studentId) || StringUtils.isEmpty(realName)) {
            ToastHelper.showInfo("请输入完整的学生身份证号及姓名")
            return
        }

        // 返回非空内容表示身份证号校验未通过
        val msg = IdCardValidator.validate(studentId)
        if (msg.isNotBlank()) {
            ToastHelper.showInfo(msg)
            return
        }

        // schoolKey, studentId and realName are passed in this order, and the lambda receives the
        // request callbacks.
        activity.lifecycleScope.apiRequest<ApiResponse<MutableList<CardIdNameBean>>>(
            ApiRequestCatalog.getDataByIdNameRequest(),
            schoolKey, studentId, realName
        ) {
            configureRequest(this)
        }
    }

}

/*
 * Drives a registration form in which the user picks a security question from a list fetched from
 * the server, toggles agreement to the terms, and submits. Tapping the question field loads the
 * questions into securityQuestions, keeps them for later taps, and opens a selector whose choice
 * is written back into that field. Submitting reads six fields and validates them in order. It
 * then sends the registration request with the password passed through AppHelper.encrypt, and on
 * success returns the phone number and typed password to the caller as a RESULT_OK intent.
 * agreedToTerms is the only gate kept outside the fields; it is flipped by tapping the container
 * view.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.brarelia.spannablex.activateClick
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.OptionListPopup
import app.binding.EditFormBinding3

class RegisterActivity : BaseBindActivity<EditFormBinding3>() {
    /**
     * Filled by applySecurityQuestions; while it holds items, later taps reuse it instead of
     * requesting again. An empty server reply leaves it empty, so the next tap requests again.
     */
    private val securityQuestions = ArrayList<String>()
    /**
     * Starts false; submission is refused until a container tap has flipped it to true.
     */
    private var agreedToTerms: Boolean = false

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun createViewBinding(): EditFormBinding3 {
        return EditFormBinding3.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle("新用户注册")
        // Tapping the question field goes to loadSecurityQuestions, and tapping the container
        // flips agreedToTerms.
        viewBinding.addressEdit.setOnClickListener(::onCancelClick)
        viewBinding.container.setOnClickListener(::togglePasswordVisibility)

        // Only the two bracketed titles are clickable and colored with colorPrimary; each opens
        // its document through SettingActivity.
        viewBinding.tvPermit.activateClick().setText(spannable {
            text("示例应用")
            clickable(
                "《应用服务协议》", color = ContextCompat.getColor(this@RegisterActivity, R.color.colorPrimary)
            ) { _, _ -> onAgreementClick() }
            text(" 及 ")
            clickable(
                "《隐私政策》", color = ContextCompat.getColor(this@RegisterActivity, R.color.colorPrimary)
            ) { _, _ -> onPrivacyClick() }
        })

        viewBinding.labelPhone.setOnClickListener(::onSubmitClick)
    }

    override fun initData() {}

    private fun onCancelClick(view: View) {
        loadSecurityQuestions()
    }

    private fun togglePasswordVisibility(view: View) {
        // xor(true) inverts the flag, so false becomes true; the radio icon on avatar is set to
        // match the new value before it is stored.
        this.agreedToTerms = agreedToTerms.xor(true).also { terms ->
            if (terms) {
                viewBinding.avatar.setImageResource(R.drawable.ic_btn_radio_on)
            } else {
                viewBinding.avatar.setImageResource(R.drawable.ic_btn_radio_off)
            }
        }
    }

    private fun onAgreementClick() {
        // 展示 应用服务协议 Clause
        SettingActivity.openServiceAgreement(this)
    }

    private fun onPrivacyClick() {
        // 展示 隐私政策 Clause
        SettingActivity.openPrivacyPolicy(this)
    }

    private fun onSubmitClick(view: View) {
        submitRegistration()
    }

    private fun loadSecurityQuestions() {
        // Questions already loaded: just show the selector
        if (securityQuestions.isNotEmpty()) {
            showSecurityQuestionPopup()
            return
        }
        showLoadingPopupWithText("获取安全问题中")
        // Sent only when the list is still empty; the loading popup shown just above is dismissed
        // in onFinally.
        lifecycleScope.apiRequest<ApiResponse<MutableList<CodeBS>>>(ApiRequestCatalog.getPwdAnswerTypeRequest()) {
            onParams {
                applySecurityQuestions(it)
            }
            onError { code, error ->
                showQuestionError(code, error)
            }
            onFinally {
                dismissLoading()
            }
        }
    }

    private fun applySecurityQuestions(response: ApiResponse<MutableList<CodeBS>>) {
        // Only codeAllName of each CodeBS is kept, so the popup lists names and the chosen name is
        // what gets submitted.
        securityQuestions.addAll(response.data.map { it.codeAllName })
        // Show Security Question Selector Popup
        showSecurityQuestionPopup()
    }

    private fun showQuestionError(code: Int, error: String) {
        showErrorWithCode(code, error)
    }

    private fun dismissLoading() {
        dismissLoadingPopup()
    }

    private fun submitRegistration() {
        // Check Input Data
        val cityAdCode = viewBinding.codeEdit.text.toString().trim()
        val provinceAdCode = viewBinding.remarkEdit.text.toString().trim()
        val passwordEncrypt = viewBinding.phoneEdit.text.toString().trim()
        val passwordAnswer = viewBinding.emailEdit.text.toString().trim()
        // A blank question or answer becomes "-", so these two values are never blank and only the
        // other four fields can fail the completeness check.
        val questionEncrypt = viewBinding.addressEdit.text.toString().trim()
            .takeIf { it.isNotBlank() } ?: "-"
        val questionAnswer = viewBinding.nameEdit.text.toString().trim()
            .takeIf { it.isNotBlank() } ?: "-"

        // Checks run in a fixed order and stop at the first failure: phone format, password match,
        // length, then agreement.
        if (
            cityAdCode.isNotBlank() &&
            provinceAdCode.isNotBlank() &&
            passwordEncrypt.isNotBlank() &&
            passwordAnswer.isNotBlank() &&
            questionEncrypt.isNotBlank() &&
            questionAnswer.isNotBlank()
        ) {
            // Check Phone Number
            if (!RegexUtils.isMobileExact(provinceAdCode)) {
                showInfoToast("请输入正确的手机号码")
                return
            }
            if (passwordEncrypt != passwordAnswer) {
                showInfoToast("两次输入的密码不相同，请检查您的输入")
                return
            }
            // Check Password
            if (passwordEncrypt.length < 6) {
                showInfoToast("密码长度需大于等于6位")
                return
            }
            // Agreement Terms Check
            if (!agreedToTerms) {
                showInfoToast("请先阅读并同意《应用服务协议》及《隐私政策》")
                return
            }

            showLoadingPopupWithText("账号注册中")
            // Only the password is encrypted here; the code field, phone and question pair are
            // sent as typed.
            lifecycleScope.apiRequest<String>(
                ApiRequestCatalog.getNewRegistRequest(),
                cityAdCode,
                provinceAdCode,
                AppHelper.encrypt(passwordEncrypt),
                questionEncrypt,
                questionAnswer
            ) {
                onParams {
                    // The unencrypted password captured above is passed on, so the caller receives
                    // what the user typed.
                    finishWithAccount(this@apiRequest, provinceAdCode, passwordEncrypt, it)
                }
                onError { code, error ->
                    showRegisterError(code, error)
                }
                onFinally {
                    dismissRegisterLoading()
                }
            }
            return
        }
        showInfoToast("请输入完整信息...")
    }

    private fun finishWithAccount(
        callbacks: RequestCallbacks<String>,
        account: String,
        password: String,
        message: String
    ) {
        // The server text goes through parseMessage of the request's callbacks before it is shown.
        showMessage(callbacks.parseMessage(message))
        // 接收成功回执,附加原始账号信息返回
        setResult(RESULT_OK, Intent().apply {
            // The phone number is returned as ec_user and the typed password as ec_password.
            putExtra("ec_user", account)
            putExtra("ec_password", password)
        })
        finish()
    }

    private fun showRegisterError(code: Int, error: String) {
        showErrorWithCode(code, error)
    }

    private fun dismissRegisterLoading() {
        dismissLoadingPopup()
    }

    private fun showSecurityQuestionPopup() {
        OptionListPopup(this)
            .setItems(securityQuestions)
            .setTitleText("选择安全问题")
            .setOnOptionClickListener(::setSelectedQuestion)
            .showPopupWindow()
    }

    /**
     * position is unused; the option's text fills the question field that submitRegistration
     * reads.
     */
    private fun setSelectedQuestion(position: Int, item: String) {
        viewBinding.addressEdit.setText(item)
    }
}

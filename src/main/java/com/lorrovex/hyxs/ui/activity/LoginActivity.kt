/*
 * Runs the sign-in screen: it pre-fills the stored user id, checks for an app update, and links to
 * registration, password recovery and student registration. attemptLogin validates the username,
 * the password and the agreement checkbox in that order, then passes the credentials to
 * LoginHelper. While a login is running, setLoginEnabled locks the form, and every LoginHelper
 * callback unlocks it again. When a bind-student or register screen returns RESULT_OK,
 * onActivityResult can start the login again by itself.
 */
package com.lorrovex.hyxs.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import com.brarelia.spannablex.activateClick
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.Version
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.LoginHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.common.BindStudentActivity
import com.lorrovex.hyxs.ui.activity.common.ForgotPasswordActivity
import com.lorrovex.hyxs.ui.activity.common.RegisterActivity
import com.lorrovex.hyxs.ui.activity.common.SettingActivity
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.UpdatePopup
import com.lorrovex.hyxs.ui.studentregister.StudentRegisterEntrance
import com.umeng.analytics.MobclickAgent
import app.binding.CheckBoxFormBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginActivity : BaseBindActivity<CheckBoxFormBinding>() {
    override val titleBarId: Int = R.id.titleBar

    override fun createViewBinding() = CheckBoxFormBinding.inflate(layoutInflater)

    override fun isLoginRequired() = false

    override fun initData() {
        // Fills the username field with the id of the last stored user, so a returning user only
        // needs to type the password.
        viewBinding.valueInput.setText(LocalKvStore.instance.nowUser.userId)
        checkVersion()
    }

    override fun initView() {
        // The store is wiped 500 ms after launch, so reads made during setup, such as the id
        // above, still see the old values.
        lifecycleScope.launch {
            delay(500)
            LocalKvStore.instance.clearAll()
        }

        updateImmersionBar()
        with(viewBinding) {
            // 注册
            row1.setOnClickListener {
                // Started for a result so that onActivityResult can take the new credentials and
                // log in at once.
                startActivityForResult(Intent(this@LoginActivity, RegisterActivity::class.java), REQUEST_CODE_REGISTER)
            }

            // 忘记密码
            label2.setOnClickListener {
                startActivity(Intent(this@LoginActivity, ForgotPasswordActivity::class.java))
            }

            // 登录
            label1.setOnClickListener { attemptLogin() }

            // 注册学生
            row2.setOnClickListener { openActivity(StudentRegisterEntrance::class.java) }

            // 配置协议文本
            checkBox.activateClick().setText(spannable {
                text("示例·学苑")
                clickable(
                    "《应用服务协议》", ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary),
                ) { it, _ -> SettingActivity.openServiceAgreement(this@LoginActivity) }
                text(" 及 ")
                clickable(
                    "《隐私政策》", ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary),
                ) { it, _ -> SettingActivity.openPrivacyPolicy(this@LoginActivity) }
            })

            // Shows a fixed version string, not the version code sent in checkVersion.
            label4.text = "3.15.2.159"
        }
    }

    /**
     * Locks both inputs and the login button, so a second tap cannot start another login while one
     * is running.
     */
    private fun setLoginEnabled(enabled: Boolean){
        with(viewBinding) {
            valueInput.isEnabled = enabled
            nameInput.isEnabled = enabled
            label1.isEnabled = enabled
        }
    }

    /** 检测版本更新 */
    private fun checkVersion() {
        // Sends the installed version code and "1" to the mobile-version request; onParams runs
        // with the returned Version.
        lifecycleScope.apiRequest<Version>(ApiRequestCatalog.getGetMobileVersionRequest(), AppUtils.getAppVersionCode(), "1") {
            onParams = {
                val popupWindow = UpdatePopup(activity)
                if (it.downloadURL.orEmpty().contains("force=true")) {
                    popupWindow.enableForceUpdate()
                }
                popupWindow.showVersion(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // After binding a student, login is retried only when both fields still hold text.
                REQUEST_CODE_BIND_STUDENT -> if ("" != viewBinding.valueInput.text.toString()
                    && "" != viewBinding.nameInput.text.toString()) {
                    attemptLogin()
                }
                REQUEST_CODE_REGISTER -> {
                    // Registration can return the new account; both extras must be non-empty
                    // before the fields are overwritten and login starts.
                    val ecUser = data?.getStringExtra("ec_user")
                    val password = data?.getStringExtra("ec_password")
                    if (!ecUser.isNullOrEmpty() && !password.isNullOrEmpty()) {
                        viewBinding.valueInput.setText(ecUser)
                        viewBinding.nameInput.setText(password)
                        attemptLogin()
                    }
                }
            }
        }
    }

    /** 尝试登录 */
    private fun attemptLogin(): Unit = with(viewBinding) {
        // Strips spaces and control characters (every char up to ' ') from both ends, so "  bob\n"
        // becomes "bob".
        val username = valueInput.text.toString().trim { it <= ' ' }
        val password = nameInput.text.toString().trim { it <= ' ' }

        when {
            StringUtils.isEmpty(username) -> ToastHelper.showInfo("请输入用户名")
            StringUtils.isEmpty(password) -> ToastHelper.showInfo("请输入密码")
            !checkBox.isChecked ->
                ConfirmPopup(this@LoginActivity).setContent("请先阅读并同意 示例·学苑《隐私政策》及示例·学苑《应用服务协议》")
                    .setConfirmText("同意协议").setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                        override fun onCancel() {}
                        // Agreeing ticks the box and calls attemptLogin again; the second pass
                        // gets past the checkbox check.
                        override fun onConfirm() {
                            viewBinding.checkBox.isChecked = true
                            attemptLogin()
                        }
                    }).showConfirm()
            else -> {
                // Analytics profile and local store are reset before the new user signs in, so
                // nothing from the previous account carries over.
                MobclickAgent.onProfileSignOff() // reset profile for mobclick
                LocalKvStore.instance.clearAll()
                setLoginEnabled(false)
                LoginHelper(activity).setUser(username, password).enableLoading()
                    .setItemSelectListener { studentId, student -> startActivity(Intent(activity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("extra_from_login", true)
                    })
                        finish()}
                    .setCallback(object : LoginHelper.Callback {
                        // Only unlocks the form; no screen is opened here.
                        override fun onStudents(students: List<*>?) {
                            setLoginEnabled(true)
                        }

                        // An account with no bound student goes to BindStudentActivity with the
                        // returned data; a RESULT_OK from there retries login.
                        override fun onUserKey(data: String?) {
                            setLoginEnabled(true)
                            ToastHelper.showInfo("当前账号未绑定学生，请先进行学生绑定操作")
                            startActivityForResult(Intent(this@LoginActivity, BindStudentActivity::class.java).apply {
                                putExtra("ec_data", data)
                                putExtra("ec_secondary_data", 1)
                            }, REQUEST_CODE_BIND_STUDENT)
                        }

                        override fun onError(code: Int, message: String?) {
                            setLoginEnabled(true)
                            // Falls back to a generic message when the server gives none.
                            showErrorToast(message ?: "未知错误")
                        }

                    }).login(this@LoginActivity)
            }
        }
    }

    companion object {
        /**
         * Distinct codes let onActivityResult tell a returning register screen from a bind-student
         * screen.
         */
        private const val REQUEST_CODE_REGISTER = 6206
        private const val REQUEST_CODE_BIND_STUDENT = 6218
    }
}

/*
 * Guides the user through choosing a school, then a class, then a student, and submits a bind
 * request that ties that student to the user key passed in the intent. Each picker callback stores
 * its choice in a nullable field and updates the matching view. Choosing a school clears the class
 * and student, and choosing a class clears the student, so a lower choice never outlives the one
 * above it. For schools listed in IdCardBindSchools, an ID-card popup fills all three values at
 * once and submits straight away. After a successful request, bind flag 2 reloads the stored login
 * before finishing; other flags finish at once.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.binding.EditTripleBinding
import callback.SelectCallback
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.BindEnterpriseInfo
import com.lorrovex.hyxs.databean.BindStudent
import com.lorrovex.hyxs.databean.CardIdNameBean
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.LoginHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.BindCardPopup
import com.lorrovex.hyxs.ui.popup.ClassPickerPopup
import com.lorrovex.hyxs.ui.popup.SchoolSelectPopup
import com.lorrovex.hyxs.ui.popup.StudentSelectPopup
import config.IdCardBindSchools
import kotlin.properties.Delegates

class BindStudentActivity : BaseBindActivity<EditTripleBinding>() {

    companion object

    private var enterpriseInfo: BindEnterpriseInfo? = null
    private var codeBs: CodeBS? = null
    private var student2: BindStudent? = null

    private lateinit var pUserKey: String
    /**
     * Delegates.notNull throws if this is read before shouldInit assigns it.
     */
    private var pBindFlag: Int by Delegates.notNull()

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun shouldInit(): Boolean {
        pUserKey = intent.getStringExtra("ec_data") ?: ""
        pBindFlag = intent.getIntExtra("ec_secondary_data", 0)

        // A missing key becomes "" and a missing flag becomes 0. Either one shows an error and
        // returns false, so the base initialisation is never reached.
        return if (pUserKey.isBlank() || pBindFlag == 0) {
            showErrorToast("用户数据异常，绑定学生失败")
            false
        } else {
            super.shouldInit()
        }
    }

    override fun initData() {}

    override fun createViewBinding(): EditTripleBinding {
        return EditTripleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle("绑定学生")
        
        viewBinding.document.setOnClickListener {
            onEnterpriseClick()
        }

        viewBinding.bank.setOnClickListener {
            onClassClick()
        }

        viewBinding.name.setOnClickListener {
            onStudentClick()
        }

        viewBinding.verifyInput.setOnClickListener {
            onSubmitClick()
        }

    }

    private fun bindClass(data: CodeBS?) {
        // Null clears both the stored class and its text so the field and the view stay in step.
        // showEnterprise and showStudent follow the same pattern.
        if (data == null) {
            this.codeBs = null
            viewBinding.bank.setText("")
            return
        }

        this.codeBs = data
        viewBinding.bank.setText(data.codeAllName)
    }

    fun showEnterprise(data: BindEnterpriseInfo?) {
        if (data == null) {
            this.enterpriseInfo = null
            viewBinding.document.setText("")
            return
        }

        this.enterpriseInfo = data
        viewBinding.document.setText(data.enterpriseName)
    }

    private fun showStudent(data: BindStudent?) {
        if (data == null) {
            this.student2 = null
            viewBinding.name.setText("")
            return
        }

        this.student2 = data
        viewBinding.name.setText(data.name)
    }

    private fun onEnterpriseClick() {
        // Class and student depend on the school, so both are cleared first. The school itself is
        // only replaced once the picker returns a new one.
        bindClass(null)
        showStudent(null)
        openEnterprisePicker()
    }

    private fun onClassClick() {
        val currentEnterprise = enterpriseInfo
        if (currentEnterprise == null) {
            showInfoToast("请先选择学校...")
            return
        }
        // Any student chosen for the old class no longer applies.
        showStudent(null)
        showBindClassPopup(currentEnterprise)
    }

    private fun onStudentClick() {
        openStudentPicker()
    }

    private fun onSubmitClick() {
        submitBind()
    }

    private fun showBindClassPopup(enterpriseInfo: BindEnterpriseInfo) {
        ClassPickerPopup(getActivity()).showFor(enterpriseInfo) { selection ->
            bindClass(selection)
        }
    }

    private fun openEnterprisePicker() {
        SchoolSelectPopup(getActivity()).showWithCallback { enterpriseInfo ->
            onEnterprisePicked(enterpriseInfo)
        }
    }

    private fun onEnterprisePicked(enterpriseInfo: BindEnterpriseInfo) {
        showEnterprise(enterpriseInfo)

        // Some schools only allow binding through an ID card
        val needCardAuth = IdCardBindSchools.keys.any { it == enterpriseInfo.enterpriseKey }
        // Schools not listed here use the normal class and student pickers.
        if (!needCardAuth) {
            return
        }

        showInfoToast("当前学校需使用身份证方式绑定")

        BindCardPopup(this).setSchoolKey(enterpriseInfo.enterpriseKey)
            .setCallback(object : SelectCallback<CardIdNameBean> {
                override fun onSuccess(cardIdNameBean: CardIdNameBean) {
                    student2 = BindStudent(cardIdNameBean.key, cardIdNameBean.name)
                    // A bare CodeBS holding only codeALLID is enough, because submitBind reads
                    // nothing else from the class.
                    codeBs = CodeBS().also { selectedClass ->
                        selectedClass.codeALLID = cardIdNameBean.org
                    }
                    viewBinding.bank.setText(cardIdNameBean.orgName)
                    viewBinding.name.setText(cardIdNameBean.name)
                    // Passing false sends 0 as the final request argument, the same as a manual
                    // submit.
                    submitBind(isDirectBind = false)
                }

                override fun onCancel() {
                    // Cancelling clears the school, so the user must pick one again before
                    // choosing a class.
                    showEnterprise(null)
                }
            })
            .showPopupWindow()
    }

    private fun openStudentPicker() {
        val currentEnterprise = enterpriseInfo
        val currentClass = codeBs
        
        if (currentEnterprise == null) {
            showInfoToast("请先选择学校")
            return
        }
        
        if (currentClass == null) {
            showInfoToast("请先选择班级")
            return
        }

        StudentSelectPopup(getActivity()).showFor(currentEnterprise, currentClass) { student ->
            onStudentPicked(student)
        }
    }

    private fun onStudentPicked(student: BindStudent) {
        showStudent(student)
    }

    /**
     * All three choices must be set. For example, with a school and class but no student, only the
     * error toast appears and no request is sent.
     */
    fun submitBind(isDirectBind: Boolean = false) {
        val currentEnterprise = this.enterpriseInfo
        val currentClass = this.codeBs
        val currentStudent = this.student2

        if (currentEnterprise == null || currentClass == null || currentStudent == null) {
            showErrorToast("请先选择学生再提交绑定")
            return
        }

        val apiRequest = ApiRequestCatalog.getBindUserRequest()

        // The arguments go in this order: user key, school key, class id, student key, the fixed
        // "1", then 1 or 0 from isDirectBind. Both callers shown pass false.
        lifecycleScope.apiRequest<String>(
            apiRequest,
            this.pUserKey,
            currentEnterprise.enterpriseKey,
            currentClass.codeALLID,
            currentStudent.key,
            "1",
            if (isDirectBind) 1 else 0
        ) {
            // Inside this lambda, this is the RequestCallbacks receiver that gets configured.
            configureBindRequest(currentStudent, this)
        }
    }

    private fun configureBindRequest(
        student: BindStudent,
        callbacks: RequestCallbacks<String>
    ) {
        callbacks.setOnStart { showSubmittingHint() }
        // The bind counts as successful in the params callback, which receives the raw data. The
        // success callback only shows the returned message.
        callbacks.setOnParams { rawData -> onBindSuccess(student, rawData) }
        callbacks.setOnSuccess { message, rawData -> showMessage(message, rawData) }
        callbacks.setOnError { code, errorMessage -> showRequestError(code, errorMessage) }
        callbacks.setOnFinally { onRequestFinished() }
    }

    private fun showSubmittingHint() {
        showLoadingPopupWithText("提交绑定中")
    }

    private fun onBindSuccess(student: BindStudent, rawData: String) {
        // With flag 2, the activity finishes only after the stored user logs in again and reports
        // students. On a login error it stays open and shows the message, and error code 2 also
        // logs the user out.
        if (pBindFlag == 2) {
            LoginHelper(getActivity()).loadStoredUser()
                .setCallback(object : LoginHelper.Callback {
                    override fun onStudents(list: List<*>?) {
                        showMessage("绑定${student.name}成功")

                        setResult(Activity.RESULT_OK)

                        finish()
                    }

                    // The user key result is ignored here.
                    override fun onUserKey(message: String?) {

                    }

                    override fun onError(
                        code: Int,
                        message: String?
                    ) {
                        this@BindStudentActivity.showErrorToast(message)

                        if (code == 2) {
                            AppHelper.logout(true)
                        }

                    }

                }).login(this)
        } else {
            showMessage("绑定${student.name}成功")

            setResult(Activity.RESULT_OK)

            finish()
        }
    }

    /**
     * rawData is accepted to match the success callback's signature, but only the message is
     * shown.
     */
    private fun showMessage(message: String, rawData: String) {
        showInfoToast(message)
    }

    private fun onRequestFinished() {
        // Runs after success or error and closes the loading popup opened in the start callback.
        dismissLoadingPopup()
    }
}

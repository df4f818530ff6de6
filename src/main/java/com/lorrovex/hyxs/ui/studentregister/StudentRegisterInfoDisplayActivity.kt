/*
 * Shows a student registration inside a ResidentFormFragment, either read-only or editable.
 * shouldInit must first read the form data, area code and edit flag from the intent, because both
 * the lazily built fragment and initView depend on them. While editing, the right title-bar button
 * broadcasts a submit tag. Back presses reach the fragment before the activity closes.
 */
package com.lorrovex.hyxs.ui.studentregister

import com.blankj.utilcode.util.FragmentUtils
import com.drake.channel.sendTag
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.FormData
import com.lorrovex.hyxs.ui.bases.BaseActivity
import app.network.request.ResidentFormFragment

class StudentRegisterInfoDisplayActivity(
    private val layoutResId: Int = R.layout.activity_student_register_info_display,
    private val titleBarResId: Int = R.id.studentRegisterTitleBar
) : BaseActivity() {
    private lateinit var formData: FormData
    private lateinit var areaCode: CodeBS
    private var canEdit: Boolean = false

    /**
     * Built on first use from fields set in shouldInit, so it must not be accessed before
     * shouldInit succeeds.
     */
    private val fragment: ResidentFormFragment by lazy {
        ResidentFormFragment.newInstance(areaCode, canEdit, formData.key)
    }

    override fun isLoginRequired(): Boolean = false

    override val titleBarId: Int get() = titleBarResId

    override fun shouldInit(): Boolean {
        val data = intent.getParcelableExtra<FormData>("ec_data")
        val code = intent.getParcelableExtra<CodeBS>("ec_secondary_data")
        val edit = intent.getBooleanExtra("ec_third_data", false)
        // The edit flag defaults to false when absent. Missing form data or area code stops
        // initialization with a message.
        if (data != null && code != null) {
            formData = data
            areaCode = code
            canEdit = edit
            return super.shouldInit()
        }
        showMessage("区域或数据异常")
        return false
    }

    override fun initData() {}

    override fun initView() {
        val title = if (canEdit) {
            // State "00" means the registration has not been submitted yet
            if (formData.state == "00") {
                titleBar?.setRightTitle("提交")
                "请补全报名信息"
            } else {
                titleBar?.setRightTitle("修改")
                "请修改报名信息"
            }
        } else {
            "查看提交数据"
        }
        setTitle(title)
        supportFragmentManager.beginTransaction().replace(R.id.studentRegisterFragmentContainer, fragment).commit()
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        if (canEdit) {
            sendTag("student_register_title_submit")
        }
    }

    override val layoutId: Int get() = layoutResId

    override fun onBackPressed() {
        // Closes the activity only when the fragment does not consume the back press.
        if (!FragmentUtils.dispatchBackPress(fragment)) {
            super.onBackPressed()
        }
    }
}

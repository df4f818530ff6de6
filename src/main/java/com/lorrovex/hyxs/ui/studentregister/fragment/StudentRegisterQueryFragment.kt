/*
 * Looks up one student's registration within the area passed in the arguments, using the name,
 * phone and ID card typed by the user. The query button, onRefresh and an OK result from the
 * display activity all call getSubmitInformation. It checks the inputs and fetches matching forms,
 * then keeps the first one. On success it starts two follow-up requests: approval records go into
 * the adapter and distribution records into distributionList. The click handlers read nowFormData
 * and distributionList, and areaCodeBS must already be set by checkLoginState before any query or
 * click handler uses it.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.RegexUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress.Form
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.FormData
import com.lorrovex.hyxs.databean.FormDataList
import com.lorrovex.hyxs.databean.StudentRegisterApproval
import com.lorrovex.hyxs.databean.StudentRegisterSwitch
import validator.IdCardValidator
import app.callback.OnErrorRefreshListener
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.dialog.StudentRegisterSwitchDialog
import com.lorrovex.hyxs.ui.studentregister.StudentRegisterInfoDisplayActivity
import com.lorrovex.hyxs.ui.studentregister.adapter.StudentRegisterApprovalAdapter
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

/**
 * 学生报名服务注册 学生信息查询
 */
class StudentRegisterQueryFragment(
    private val isRegEventBus: Boolean = false,
    override val layoutId: Int = R.layout.fragment_student_register_query,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) :
    BaseFragment(),
    OnErrorRefreshListener {
    /**
     * Each getter looks the view up again through requireView on every access, so using one before
     * the view exists or after it is destroyed throws.
     */
    private val rvMain get() = requireView().findViewById<RecyclerView>(R.id.rv_main)
    private val tvQuery get() = requireView().findViewById<View>(R.id.tv_query)
    private val vShowToTable get() = requireView().findViewById<View>(R.id.v_show_to_table)
    private val vShowToSwitch get() = requireView().findViewById<View>(R.id.v_show_to_switch)
    private val etStudentName get() = requireView().findViewById<EditText>(R.id.et_student_name)
    private val etTelephone get() = requireView().findViewById<EditText>(R.id.et_telephone)
    private val etIdCard get() = requireView().findViewById<EditText>(R.id.et_id_card)

    /**
     * Passed as the third extra to the display activity; this class only reads it.
     */
    internal var isEdit: Boolean = false
    internal val adapter = StudentRegisterApprovalAdapter()
    /**
     * Set true when a query starts and cleared on every validation exit and in onFinish; while
     * true, new queries only show a wait toast.
     */
    internal var isRequesting: Boolean = false
    /**
     * First form of the last successful query, or null; cleared to null when each query starts.
     */
    internal var nowFormData: FormData? = null
    /**
     * An empty list makes the switch button show the not-assigned toast instead of opening the
     * dialog.
     */
    internal var distributionList: List<StudentRegisterSwitch> = arrayListOf()

    companion object {
        private const val REQ_SHOW_QUERY = 0x418

        // Builds the fragment with the no-argument constructor, so all constructor defaults apply;
        // the area code is stored under "ec_data", which checkLoginState reads back.
        fun newInstance(areaCode: CodeBS, key: String = ""): StudentRegisterQueryFragment {
            val mBundle = Bundle()
            mBundle.putParcelable("ec_data", areaCode)
            mBundle.putString("ec_key", key)
            return StudentRegisterQueryFragment().apply {
                arguments = mBundle
            }
        }
    }

    /**
     * Assigned only in checkLoginState; reading it earlier throws because it is lateinit.
     */
    private lateinit var areaCodeBS: CodeBS

    fun isRegEventBus(): Boolean {
        return isRegEventBus
    }


    override fun getTitleBarId(): Int {
        return titleBarId
    }

    override fun isLazyLoad(): Boolean {
        return isLazyLoad
    }

    /**
     * A missing "ec_data" argument shows an error and returns false without asking super;
     * otherwise the area is stored first and super decides.
     */
    override fun checkLoginState(): Boolean {
        val areaCode = arguments?.getParcelable<CodeBS>("ec_data")
        if (areaCode == null) {
            toastError("区域数据异常")
            return false
        }
        areaCodeBS = areaCode

        return super.checkLoginState()
    }

    /**
     * The query re-runs only for this request code with RESULT_OK, using whatever the input fields
     * hold now.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_SHOW_QUERY && resultCode == RESULT_OK) {
            //学生注册服务回退
            getSubmitInformation()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initViews() {
        rvMain.layoutManager = LinearLayoutManager(context)
        rvMain.adapter = adapter

        tvQuery.setOnClickListener {
            getSubmitInformation()
        }

        vShowToTable.setOnClickListener {
            // Copied to a local so the null check holds for the mutable property.
            val formData = this.nowFormData
            if (formData != null) {
                startActivityForResult(
                    Intent(getFragmentActivity(), StudentRegisterInfoDisplayActivity::class.java)
                        .apply {
                            putExtra("ec_data", formData)
                            putExtra("ec_secondary_data", areaCodeBS)
                            putExtra("ec_third_data", isEdit)
                        },
                    REQ_SHOW_QUERY
                )
            } else {
                toastInfo("未填报数据")
            }
        }
        vShowToSwitch.setOnClickListener {
            // The list is checked before the form, so with no form and an empty list the user sees
            // the not-assigned message.
            if (distributionList.isNotEmpty()) {
                if (nowFormData != null) {
                    StudentRegisterSwitchDialog(getFragmentActivity())
                        .setStudentRegisterSwitchData(distributionList)
                        .show()
                } else {
                    toastInfo("填报数据异常")
                }
            } else {
                toastInfo("暂未分配")
            }
        }
    }

    override fun loadData() {

    }

    /**
     * The flag is raised before validation, so every early return must lower it again or later
     * queries stay blocked.
     */
    private fun getSubmitInformation() {
        if (isRequesting) {
            toastInfo("请稍等，数据请求中")
            return
        }
        isRequesting = true

        // Name and phone are trimmed; the ID card is validated exactly as typed.
        val studentName = etStudentName.text.toString().trim()
        if (studentName.isBlank()) {
            toastInfo("请输入学生姓名")
            isRequesting = false
            return
        }
        val studentPhone = etTelephone.text.toString().trim()
        if (studentPhone.isBlank()) {
            toastInfo("请输入手机号")
            isRequesting = false
            return
        } else if (!RegexUtils.isMobileExact(studentPhone)) {
            toastInfo("请输入正确的手机号码")
            isRequesting = false
            return
        }
        val idCard = etIdCard.text.toString()
        if (idCard.isBlank()) {
            toastInfo("请输入登记身份证")
            isRequesting = false
            return
        } else {
            // Any non-blank string returned is treated as the error text and shown as it is.
            val err: String = IdCardValidator.validate(idCard)
            if (err.isNotBlank()) {
                toastInfo(err)
                isRequesting = false
                return
            }
        }

        lifecycleScope.apiRequest<ApiResponse<FormDataList>>(
            Form.GET_STUDENT_REGISTER_APPROVAL,
            areaCodeBS.codeALLID, "",
            "", "", studentName, idCard,
            studentPhone, 0, 1
        ) {
            // Clears earlier results first, so a failed query leaves nothing stale for the buttons
            // or the list.
            onStart {
                nowFormData = null
                distributionList = arrayListOf()
                adapter.setList(null)
            }
            onSuccess {
                // Only the first matching form is kept, and both follow-up requests run on it with
                // no set order between them.
                nowFormData = it.data?.list?.firstOrNull()
                obtainApprovalRecord()
                obtainDistributionRecords()
            }
            onLoadEnd { _, msg ->
                toastInfo(msg)
            }
            onFailed { _, msg ->
                toastError(msg)
            }
            onFinish {
                // Only the main request is guarded; the two follow-up requests can still be
                // running after this resets.
                isRequesting = false
            }
        }
    }

    /**
     * 获取审核记录
     */
    internal fun obtainApprovalRecord() {
        val formData = this.nowFormData
        // With no form found neither follow-up is sent, and the adapter stays cleared from
        // onStart.
        if (formData != null) {
            lifecycleScope.apiRequest<ApiResponse<DataList<StudentRegisterApproval>>>(
                Form.GET_STUDENT_REGISTRATION_OBTAIN_APPROVAL_RECORD,
                areaCodeBS.codeALLID, formData.key
            ) {
                onSuccess {
                    // A null list from the response is passed on as null, which leaves the list
                    // empty.
                    adapter.setList(it.data?.list)
                }
                onLoadEnd { _, msg ->
                    toastInfo(msg)
                }
                onFailed { _, msg ->
                    toastError(msg)
                }
            }
        }
    }

    /**
     * 获取分配记录
     */
    internal fun obtainDistributionRecords() {
        val formData = this.nowFormData
        if (formData != null) {
            lifecycleScope.apiRequest<ApiResponse<DataList<StudentRegisterSwitch>>>(
                Form.GET_STUDENT_REGISTRATION_OBTAIN_DISTRIBUTION_RECORDS,
                areaCodeBS.codeALLID,
                formData.key
            ) {
                onSuccess {
                    // A null list becomes an empty one, so the switch button reports that nothing
                    // is assigned.
                    distributionList = it.data?.list ?: arrayListOf()
                }
                onLoadEnd { _, msg ->
                    toastInfo(msg)
                }
                onFailed { _, msg ->
                    toastError(msg)
                }
            }
        }
    }

    /**
     * Runs the same input checks, so empty fields produce the same prompts as pressing query.
     */
    override fun onRefresh() {
        //刷新数据
        getSubmitInformation()
    }

    /**
     * Always returns false.
     */
    fun checkStudentIsNull(): Boolean {
        return false
    }

}

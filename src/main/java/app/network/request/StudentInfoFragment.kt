/*
 * Lets a user look up one student's registration record for an area by name, phone number and ID
 * card, and shows its state, review history and assignment. submitForm checks the inputs and runs
 * a search. When a record comes back, it stores the record in formData and starts two follow-up
 * requests: checkState fills the approval list and checkAssign fills assignedList. The requesting
 * flag stops a second search from starting while one is running. The edit panel opens a display
 * activity with the record, and an OK result from that activity reruns the same search.
 */
package app.network.request

import app.adapter.StudentApprovalAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.OnErrorRefreshListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.FormApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.FormData
import com.lorrovex.hyxs.databean.FormDataList
import com.lorrovex.hyxs.databean.StudentRegisterApproval
import com.lorrovex.hyxs.databean.StudentRegisterSwitch
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.dialog.AssignmentInfoDialog
import com.lorrovex.hyxs.ui.studentregister.StudentRegisterInfoDisplayActivity
import app.binding.EditFormBinding2
import validator.IdCardValidator

class StudentInfoFragment
    : BaseBindFragment<EditFormBinding2>(), OnErrorRefreshListener {
    // Set before the input checks and cleared on every early return and in the request's
    // onFinally; while it is true, submitForm only shows a warning.
    private var requesting = false
    val autoRefresh = true
    private var formData: FormData? = null
    // Copied from the found record's edit flag, and false when that is absent. It is passed to the
    // display activity.
    private var editable: Boolean = false // 当前表单可修改

    private val adapter = StudentApprovalAdapter()
    // Holds the assignment records from checkAssign. It is emptied at the start of each search and
    // on any assignment error, and an empty list makes the assignment panel show only a warning.
    private var assignedList: MutableList<StudentRegisterSwitch> = ArrayList()

    // Assigned only in checkLoginState from the "ec_data" argument. Every request reads codeALLID
    // from it, so reading it before that assignment throws.
    private lateinit var areaCode: CodeBS

    companion object {
        /**
         * Stores areaCode under "ec_data", the key that checkLoginState reads back, and stores key
         * under "ec_key".
         */
        fun newInstance(areaCode: CodeBS, key: String = ""): StudentInfoFragment {
            val args = Bundle ()
            val fragment = StudentInfoFragment()
            args.putParcelable("ec_data", areaCode)
            args.putString("ec_key", key)
            fragment.arguments = args
            return fragment
        }
    }

    override fun isLoginRequired(): Boolean = false

    override fun isLazyLoad(): Boolean = false

    override fun checkLoginState(): Boolean {
        val codeBS = arguments?.getParcelable<CodeBS>("ec_data")
        // A missing area argument stops here with a toast and false, before areaCode is assigned.
        if (codeBS == null) {
            showErrorToast("区域数据异常")
            return false
        }
        this.areaCode = codeBS
        return super.checkLoginState()
    }

    /*** 请求数据 ***/
    override fun loadData() {
    }

    // submitForm registers this fragment as the error view's listener, so a refresh reruns the
    // search with whatever the input fields now hold.
    override fun onRefresh() {
        submitForm()
    }

    /*** 初始化视图内容 ***/
    override fun initViews() {
        viewBinding.listView.layoutManager = LinearLayoutManager(context)
        viewBinding.listView.adapter = adapter
        // labelFour starts the search, panelThree opens the found record and panelTwo shows the
        // assignments.
        viewBinding.labelFour.setOnClickListener(this::onSubmitClick)

        viewBinding.panelThree.setOnClickListener(this::onEditClick)
        viewBinding.panelTwo.setOnClickListener(this::onViewAssignClick)
    }

    /*** 创建视图绑定 ***/
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): EditFormBinding2 {
        return EditFormBinding2.inflate(layoutInflater)
    }

    private fun checkState() {
        // Does nothing until a search has stored a record. The area ID together with the record's
        // key selects the approval history.
        formData?.also {
            //状态信息
            lifecycleScope.apiRequest<ApiResponse<DataList<StudentRegisterApproval>>>(FormApi.getFormAreaDetailRequest(), areaCode.codeALLID, it.key) {
                // A payload replaces the adapter's list and reveals labelTwo, which each new
                // search hides again.
                onParams { response ->
                    adapter.setNewInstance(response.data.list)
                    viewBinding.labelTwo.visibility = View.VISIBLE
                }
                onSuccess { _, _ ->
                    adapter.setNewInstance(null)
                }
                onError { code, error ->
                    adapter.setNewInstance(null)
                    showErrorWithCode(code, error)
                }
            }
        }
    }


    private fun checkAssign () {
        // Like checkState, this needs a stored record and queries by area ID plus the record's
        // key.
        formData?.also {
            lifecycleScope.apiRequest<ApiResponse<DataList<StudentRegisterSwitch>>>(FormApi.getFormAreaStatusRequest(), areaCode.codeALLID, it.key) {
                onParams { response ->
                    if (response.data.list.size > 0) {
                        assignedList = response.data.list
                        viewBinding.labelFive.text = "查看分配信息"
                        viewBinding.panelTwo.setBackgroundResource(R.drawable.shape_pink_lay)
                    } else {
                        // An empty list is passed to this block's error handler, if one is set, so
                        // it is cleared and reported like a server error.
                        onError?.invoke(response.code, "分配数据异常")
                    }
                }
                onSuccess { msg, response ->
                    assignedList.clear()
                }
                onError { code: Int, error: String ->
                    assignedList.clear()
                    showErrorWithCode(code, error)
                }
            }
        }
    }

    /**
     * 提交表单 检查数据
     */
    private fun submitForm () {
        // Returns right after the warning, so a second tap during a search leaves the running
        // request untouched.
        if (requesting) {
            return showWarningToast("请稍等，数据请求中")
        }
        // 请求中标识
        requesting = true
        // 检查姓名信息
        val nameText = viewBinding.inputTwo.text.toString().trim()
        if (nameText.isBlank()) {
            showWarningToast("请输入学生姓名")
            // Every failed check must clear requesting, or all later submits would be refused.
            requesting = false
            return
        }
        // 检查手机号码
        val phoneText = viewBinding.inputThree.text.toString().trim()
        if (phoneText.isBlank()) {
            showWarningToast("请输入手机号")
            requesting = false
            return
        }
        if (!RegexUtils.isMobileSimple(phoneText)) {
            showWarningToast("请输入正确的手机号码")
            requesting = false
            return
        }
        // 检查身份证号码
        val idCardText = viewBinding.inputOne.text.toString()
        if (idCardText.isBlank()) {
            showWarningToast("请输入登记身份证")
            requesting = false
            return
        }
        val cardValidateMessage = IdCardValidator.validate(idCardText)
        // A non-blank result from the validator is treated as the error text and shown as is.
        if (cardValidateMessage.isNotBlank()) {
            showWarningToast(cardValidateMessage)
            requesting = false
            return
        }
        // The search sends the area ID, three empty strings, then name, ID card and phone,
        // followed by 0 and 1.
        lifecycleScope.apiRequest<ApiResponse<FormDataList>>(
            FormApi.getFormSearchRequest(),
            areaCode.codeALLID, "", "", "", nameText, idCardText, phoneText, 0, 1
        ) {
            // Clears all results of an earlier search before this one runs, so a failed or empty
            // search leaves no stale record, labels, assignments or approvals on screen.
            onStart {
                formData = null
                showLoadingView()
                editable = false
                KeyboardUtils.hideSoftInput(fragmentActivity)
                viewBinding.panelOne.visibility = View.GONE
                viewBinding.labelThree.visibility = View.GONE
                viewBinding.labelTwo.visibility = View.GONE
                viewBinding.labelOne.text = ""
                assignedList.clear()
                viewBinding.labelFive.text = "暂未分配"
                viewBinding.panelTwo.setBackgroundResource(R.drawable.shape_gray_lay)
                adapter.setNewInstance(null)
            }
            onParams { response ->
                // 隐藏所有状态视图
                hideStateViews()
                // Only the first record is used, even if the list holds more.
                if (response.data.list.size > 0) {
                    val data = response.data.list[0]
                    formData = data
                    editable = data?.edit ?: false
                    // Both follow-up requests read formData, so it must be set before they start.
                    checkState() // 检查填报状态
                    checkAssign() // 检查是否有分配
                    viewBinding.panelOne.visibility = View.VISIBLE
                    if (response.data.list.size > 0) {
                        viewBinding.labelOne.text = formData?.stateText ?: ""
                        // 根据填写状态处理按钮文案
                        when (formData?.state ?: "") {
                            // 待填报
                            "00" -> {
                                viewBinding.labelSix.text = "点击填写信息"
                                // 设置备注可用
                                viewBinding.labelThree.visibility = View.VISIBLE
                                viewBinding.labelThree.text = "请尽快填写报名信息"
                            }
                            // 已填报
                            "01", "02" -> {
                                viewBinding.labelSix.text = "查看已填报信息"
                                // 设置备注不可见
                                viewBinding.labelThree.visibility = View.GONE
                            }
                            // 已驳回
                            "03" -> {
                                viewBinding.labelSix.text = "点击修改信息"
                                // 设置备注可用
                                viewBinding.labelThree.visibility = View.VISIBLE
                                viewBinding.labelThree.text = "请根据驳回理由，尽快修改登记信息"
                            }
                            else -> {
                                viewBinding.labelSix.text = "查看已填报信息"
                                // 设置备注不可见
                                viewBinding.labelThree.visibility = View.GONE
                            }
                        }
                    }
                }else {
                    // An empty list is handled as an error, so the error toast and error view
                    // appear instead of the record panel.
                    onError?.invoke(response.code, "已提交但未获取到学生数据")
                }
            }
            onSuccess { message, response ->
                showWarningToast(message)
                showEmptyView()
            }

            // Shows the code and message as a toast and switches to the error view, with this
            // fragment as its refresh listener.
            onError { code: Int, error: String ->
                showErrorWithCode(code, error)
                showErrorView(this@StudentInfoFragment)
            }

            // requesting is cleared here rather than in the outcome handlers, so the next submit
            // is allowed whichever of them ran.
            onFinally {
                dismissLoadingPopup()
                requesting = false // 继续请求
            }
        }
    }

    private fun onSubmitClick(view: View) = submitForm()

    // Sends the record, the area and the editable flag to the display activity under three keys.
    // Request code 1048 is the value onActivityResult matches.
    private fun onEditClick(view: View) {
        // 检查是否有填报数据
        if (formData != null) {
            val intent = Intent(fragmentActivity, StudentRegisterInfoDisplayActivity::class.java)
            intent.putExtra("ec_data", formData)
            intent.putExtra("ec_secondary_data", areaCode)
            intent.putExtra("ec_third_data", editable)
            startActivityForResult(intent, 1048)
        } else {
            showWarningToast("未填报数据")
        }
    }

    private fun onViewAssignClick(view: View) {
        // The dialog opens only when assignments exist and a record is stored. Otherwise the
        // warning names which of the two is missing.
        if (assignedList.isNotEmpty()) {
            if (formData == null) {
                showWarningToast("填报数据异常")
            } else {
                AssignmentInfoDialog(fragmentActivity)
                    .setData2(assignedList)
                    .show()
            }
        }else {
            showWarningToast("暂未分配")
        }
    }

    // 编辑信息完成
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the display activity reruns the search, which reads the input
        // fields again so the updated record replaces the one shown. All other results go to the
        // base class.
        if (requestCode == 1048 && resultCode == Activity.RESULT_OK) {
            // 表单更新成功 重新加载数据
            submitForm()
        }else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}

/*
 * Applies a successful form-list response to the fragment. The first list entry becomes
 * nowFormData and sets isEdit, after which approval and distribution records are requested and the
 * process area is shown with the entry's state text. The state code then picks the table button
 * label and whether a warning appears. An empty list is instead reported through the handler's
 * onFailed callback with the response code.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.FormDataList

internal class SubmitSuccessAction(
    private val fragment: StudentRegisterQueryFragment,
    private val handler: ApiCallHandler<ApiResponse<FormDataList>>
) : (ApiResponse<FormDataList>) -> Unit {
    override fun invoke(it: ApiResponse<FormDataList>) {
        fragment.goneLoadingView()
        // Only the first entry is used. An empty list leaves the other views as the start action
        // left them.
        if (it.data.list.size > 0) {
            fragment.nowFormData = it.data.list[0]
            // A null edit flag counts as not editable.
            fragment.isEdit = fragment.nowFormData?.edit ?: false
            fragment.obtainApprovalRecord()
            fragment.obtainDistributionRecords()
            fragment.view!!.findViewById<LinearLayout>(R.id.vProcessControl).visibility = View.VISIBLE
            if (it.data.list.size > 0) {
                fragment.view!!.findViewById<TextView>(R.id.tvManProgressTitle).text =
                    fragment.nowFormData?.stateText ?: ""
                // A null state maps to "" and falls to the else branch. For example, "00" and "03"
                // show a warning, while "01", "02" and anything else hide it.
                when (fragment.nowFormData?.state ?: "") {
                    "00" -> {
                        fragment.view!!.findViewById<TextView>(R.id.tvShowToTable).text  = "点击填写信息"
                        fragment.view!!.findViewById<TextView>(R.id.tvProgressWarnState).visibility = View.VISIBLE
                        fragment.view!!.findViewById<TextView>(R.id.tvProgressWarnState).text = "请尽快填写报名信息"
                    }
                    "01" -> {
                        fragment.view!!.findViewById<TextView>(R.id.tvShowToTable).text  = "查看已填报信息"
                        fragment.view!!.findViewById<TextView>(R.id.tvProgressWarnState).visibility = View.GONE
                    }
                    "02" -> {
                        fragment.view!!.findViewById<TextView>(R.id.tvShowToTable).text  = "查看已填报信息"
                        fragment.view!!.findViewById<TextView>(R.id.tvProgressWarnState).visibility = View.GONE
                    }
                    "03" -> {
                        fragment.view!!.findViewById<TextView>(R.id.tvShowToTable).text  = "点击修改信息"
                        fragment.view!!.findViewById<TextView>(R.id.tvProgressWarnState).visibility = View.VISIBLE
                        fragment.view!!.findViewById<TextView>(R.id.tvProgressWarnState).text = "请根据驳回理由，尽快修改登记信息"
                    }
                    else -> {
                        fragment.view!!.findViewById<TextView>(R.id.tvShowToTable).text  = "查看已填报信息"
                        fragment.view!!.findViewById<TextView>(R.id.tvProgressWarnState).visibility = View.GONE
                    }
                }
            }
        } else handler.onFailed?.invoke(it.code, "已提交但未获取到学生数据")
    }
}

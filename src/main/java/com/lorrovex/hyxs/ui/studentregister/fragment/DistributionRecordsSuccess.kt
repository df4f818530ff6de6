/*
 * Success handler for the distribution-record response: a non-empty list is stored on the fragment
 * and the switch button's label and background are updated, while an empty list is routed to the
 * same handler's onFailed with the response code.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import android.widget.LinearLayout
import android.widget.TextView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudentRegisterSwitch

internal class DistributionRecordsSuccess(
    private val fragment: StudentRegisterQueryFragment,
    private val handler: ApiCallHandler<ApiResponse<DataList<StudentRegisterSwitch>>>
) : (ApiResponse<DataList<StudentRegisterSwitch>>) -> Unit {
    override operator fun invoke(it: ApiResponse<DataList<StudentRegisterSwitch>>) {
        if (it.data.list.size > 0) {
            fragment.distributionList = it.data.list
            // The double-bang throws if the fragment has no view when the response arrives.
            fragment.view!!.findViewById<TextView>(R.id.tvShowToSwitch).text = "查看分配信息"
            fragment.view!!.findViewById<LinearLayout>(R.id.vShowToSwitch).setBackgroundResource(R.drawable.btn_gradient_pay)
        } else handler.onFailed?.invoke(it.code, "分配数据异常")
    }
}

/*
 * Takes a successful approval-record response, puts its list into the fragment's adapter and
 * reveals the progress title; that same adapter is emptied by the clearing and failure callbacks.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import android.view.View
import android.widget.TextView

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudentRegisterApproval

/** obtainApprovalRecord 的 onSuccess 回调：填入 [StudentRegisterApproval] 列表并展示进度区标题。 */
internal class ApprovalRecordLoaded(
    private val fragment: StudentRegisterQueryFragment,
) : (
    ApiResponse<DataList<StudentRegisterApproval>>,
) -> Unit {

    override fun invoke(
        res: ApiResponse<DataList<StudentRegisterApproval>>,
    ) {
        // The list is replaced rather than appended, so earlier records are dropped.
        fragment.adapter.setNewInstance(res.data.list)
        // The title is only made visible here, never hidden again by this callback.
        fragment.view!!.findViewById<TextView>(R.id.tvProgressRvTitle).visibility =
            View.VISIBLE
    }
}

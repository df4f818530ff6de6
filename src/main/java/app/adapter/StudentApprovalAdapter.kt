/*
 * Fills each student_approval_item row from a StudentRegisterApproval: result text, reason and
 * memo, with the memo view hidden when the memo is blank and the result text colored by the result
 * code.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentRegisterApproval

class StudentApprovalAdapter : BaseQuickAdapter<StudentRegisterApproval, BaseViewHolder>(R.layout.student_approval_item) {

    override fun convert(holder: BaseViewHolder, item: StudentRegisterApproval) {
        holder.setText(R.id.approvalLeagueResult, item.resultText)
            .setText(R.id.approvalLeagueMemo, item.reason)
            .setText(R.id.idiograpticText, item.memo)
            .setGone(R.id.idiograpticText, item.memo.isBlank())

        // 根据审批结果设置联盟审批结果字段颜色
        val resultColor = when(item.result) {
            "01" -> R.color.text2
            "02" -> R.color.colorAccent
            "03" -> R.color.warn1
            else -> R.color.text2      // 默认颜色
        }
        // For example, result "02" gives colorAccent and "03" gives warn1, while "01" and any
        // other code fall back to text2.
        holder.setTextColorRes(R.id.approvalLeagueResult, resultColor)
    }
}

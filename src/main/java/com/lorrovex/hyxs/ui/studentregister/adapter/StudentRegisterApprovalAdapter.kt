/*
 * Binds each approval record to a list row, showing result, reason and memo, hiding the memo when
 * blank, and tinting the result by its code.
 */
package com.lorrovex.hyxs.ui.studentregister.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentRegisterApproval

class StudentRegisterApprovalAdapter : BaseQuickAdapter<StudentRegisterApproval, BaseViewHolder>(
    R.layout.item_student_register_approval
) {
    override fun convert(holder: BaseViewHolder, item: StudentRegisterApproval) {
        holder.setText(R.id.tvResultText, item.resultText).apply {
            //显示原因
            setText(R.id.tvReason, item.reason)
            //审批意见
            setText(R.id.tvComment, item.memo)
            // Whitespace-only memos hide the row too.
            setGone(R.id.tvComment, item.memo.isBlank())
        }
        // 02 gives green, 03 red; 01 and any other code use the main text colour.
        val colorResId = when (item.result) {
            "01" -> R.color.x_textcolor_main
            "02" -> R.color.green
            "03" -> R.color.red
            else -> R.color.x_textcolor_main
        }
        holder.setTextColorRes(R.id.tvResultText, colorResId)
    }


}

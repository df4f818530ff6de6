/*
 * Binds paged punishment records, with LoadMoreModule letting the list request more pages. Each
 * row shows time, student count, labelled text fields, a state tag and a clickable card.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.widget.TagsView
import com.lihang.ShadowLayout

class StudentPunishmentAdapter : BaseQuickAdapter<StudentPunishment, BaseViewHolder>(R.layout.item_student_punishment), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: StudentPunishment) {
        // Each labelled field falls back to "无" when blank, so a whitespace-only reason prints as
        // "处罚原因：无".
        holder.setText(R.id.tvTime, item.time)
            .setText(R.id.tvNumber, "共处罚" + item.students.size + "名学生")
            .setText(R.id.tvReson, "处罚原因：" + if (item.reson.isNotBlank()) item.reson else "无")
            .setText(R.id.tvExecute, "处罚细则：" + if (item.execute.isNotBlank()) item.execute else "无")
            .setText(R.id.tvMemo, "备注：" + if (item.memo.isNotBlank()) item.memo else "无")
            .setText(R.id.tvApproveDate, "审批时间：" + if (item.approveDate.isNotBlank()) item.approveDate else "无")
            .setText(R.id.tvApproveMemo, "审批说明：" + if (item.approveMemo.isNotBlank()) item.approveMemo else "无")

        val tagsView: TagsView = holder.getView(R.id.tvState)
        // The tag view is reused across rows, so cleanTag runs before addTag on every bind;
        // stateText is passed with "," as the separator argument.
        tagsView.cleanTag()
        tagsView.addTag(item.stateText, ",")

        // The card forwards clicks to the item click listener, reading layoutPosition when the
        // click happens.
        holder.getView<ShadowLayout>(R.id.vShadow)
            .setOnClickListener { view -> getOnItemClickListener()?.onItemClick(this, view, holder.layoutPosition) }
    }
}

/*
 * Binds punishment records: time, number of punished students, reason, rules, memo, approval time,
 * approval note and state tags. Each text gets a fixed label prefix, and a null or blank value
 * shows "无" (none). A tap on the card's shadow layout is forwarded to the adapter's item click
 * listener with the holder's layout position.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.widget.TagsView
import com.lihang.ShadowLayout

class PunishmentAdapter : BaseQuickAdapter<StudentPunishment, BaseViewHolder>(R.layout.item_punishment),
    LoadMoreModule {

    protected fun bindPunishment(holder: BaseViewHolder, item: StudentPunishment) {
        // A record with three students shows "共处罚3名学生".
        val with = holder.setText(R.id.tv_time, item.time)
            .setText(R.id.tv_num, "共处罚" + item.students.size + "名学生")
        val reson = item.reson
        val with1: BaseViewHolder = with.setText(
            R.id.tv_reason,
            "处罚原因：" + (if (reson.isNullOrBlank()) "无" else reson)
        )
        val execute = item.execute
        val with2: BaseViewHolder = with1.setText(
            R.id.tv_method,
            "处罚细则：" + (if (execute.isNullOrBlank()) "无" else execute)
        )
        val memo = item.memo
        val with3: BaseViewHolder = with2.setText(
            R.id.tv_memo,
            "备注：" + (if (memo.isNullOrBlank()) "无" else memo)
        )
        val approveDate = item.approveDate
        val with4: BaseViewHolder = with3.setText(
            R.id.tv_approve_time,
            "审批时间：" + (if (approveDate.isNullOrBlank()) "无" else approveDate)
        )
        val approveMemo = item.approveMemo
        with4.setText(
            R.id.tv_approve_memo,
            "审批说明：" + if (!approveMemo.isNullOrBlank()) approveMemo else "无"
        )
        val classView = holder.getView(R.id.class_view) as TagsView
        // Tags are cleared first because holders are reused, so tags from an earlier row would
        // otherwise stay.
        classView.clearTags()
        // stateText is split on commas, one tag per piece.
        classView.setTagsBySplit(item.stateText, ",")
        (holder.getView(R.id.sl_punishment) as ShadowLayout).setOnClickListener { v: View ->
            getOnItemClickListener()?.onItemClick(
                this,
                v,
                holder.getLayoutPosition()
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: StudentPunishment) {
        bindPunishment(holder, item)
    }
}

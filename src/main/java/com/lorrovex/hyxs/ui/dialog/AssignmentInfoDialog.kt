/*
 * Shows StudentRegisterSwitch records in a BaseListDialog list, under a red subtitle telling the
 * reader to go by the newest record. The base dialog gets its rows from the adapter built in
 * createAdapter. setData2 hands the records to setData and returns the dialog so calls can be
 * chained. shouldDismissOnItemClick answers false.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentRegisterSwitch

/**
 * 分配信息对话框
 */
class AssignmentInfoDialog(context: Context) : BaseListDialog(context) {


    /**
     * Wraps setData and returns this same dialog, so the data can be set and the dialog shown in
     * one chained call.
     */
    fun setData2(data: List<StudentRegisterSwitch>): AssignmentInfoDialog {
        setData(data)
        return this
    }

    init {
        setItemDecoration(null)
        setSubtitle("请以最新一条分配记录为准")
        setSubtitleColor(R.color.red)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return AssignmentAdapter()
    }

    override fun getDialogTitle(): String? {
        return "分配信息"
    }

    override fun shouldDismissOnItemClick(): Boolean {
        return false
    }

    private class AssignmentAdapter : BaseQuickAdapter<StudentRegisterSwitch, BaseViewHolder>(R.layout.item_teacher) {
        private fun bindItem(viewHolder: BaseViewHolder, item: StudentRegisterSwitch) {
            // Records whose result equals "02" get ssss_normal status text and a ssss_yellow
            // school name. Any other value, null included, uses text_base for both.
            viewHolder.setText(R.id.status, item.resultText)
                .setText(R.id.reason, item.reason)
                .setText(R.id.time, item.time)
                .setText(R.id.school_name, item.schoolName)
                .setTextColorRes(R.id.status, if (item.result == "02") R.color.ssss_normal else R.color.text_base)
                .setTextColorRes(R.id.school_name, if (item.result == "02") R.color.ssss_yellow else R.color.text_base)
        }

        override fun convert(holder: BaseViewHolder, item: StudentRegisterSwitch) {
            bindItem(holder, item)
        }
    }
}

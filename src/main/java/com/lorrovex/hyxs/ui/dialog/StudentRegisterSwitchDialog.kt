/*
 * Read-only bottom sheet that lists student assignment records, each with result text, reason,
 * time and school name. Data goes in through setStudentRegisterSwitchData, which returns the
 * dialog for chaining, and the private adapter colours each row by its result code.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentRegisterSwitch

class StudentRegisterSwitchDialog(context: Context)
    : BaseSheetBottomDialog<StudentRegisterSwitch>(context) {
    init {
        setItemDecoration(null)
        // The red subtitle tells the user to go only by the newest record in the list.
        setSubTitle("请以最新一条分配记录为准")
        setSubTitleColor(R.color.red_color)
    }

    override fun getTitle(): String {
        return "分配信息"
    }

    override fun getAdapter(): BaseQuickAdapter<StudentRegisterSwitch, BaseViewHolder> {
        return StudentRegisterSwitchDialogAdapter()
    }

    /**
     * Overrides the base dialog's auto-dismiss flag with false.
     */
    override fun isAutoDismiss(): Boolean {
        return false
    }

    fun setStudentRegisterSwitchData(list: List<StudentRegisterSwitch>): StudentRegisterSwitchDialog {
        setAdapterData(list)
        return this
    }

    private class StudentRegisterSwitchDialogAdapter :
        BaseQuickAdapter<StudentRegisterSwitch, BaseViewHolder>(R.layout.item_student_register_switch) {
        override fun convert(helper: BaseViewHolder, item: StudentRegisterSwitch) {
            with(helper) {
                setText(R.id.tvResultText, item.resultText)
                    .setText(R.id.tvReason, item.reason)
                    .setText(R.id.tvTime, item.time)
                    .setText(R.id.tvSchoolName, item.schoolName)
                    .setTextColorRes(R.id.tvResultText,
                        if (item.result == "02") R.color.x_main else R.color.x_textcolor)
                    .setTextColorRes(R.id.tvSchoolName,
                        if (item.result == "02") R.color.x_textcolor_dark else R.color.x_textcolor)
            }
        }

    }
}

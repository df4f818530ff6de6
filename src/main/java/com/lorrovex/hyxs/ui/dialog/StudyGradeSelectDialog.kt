/*
 * Bottom sheet for picking a study grade from GradeConstant.GRADE_BEANS plus a leading "全部" entry.
 * show installs a listener that turns the pick into a label and flag pair for the caller's lambda,
 * then opens the sheet.
 */
package com.lorrovex.hyxs.ui.dialog

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.constant.GradeConstant
import com.lorrovex.hyxs.databean.GradeBean
import com.lorrovex.hyxs.ui.adapter.PurchasedFilterAdapter

class StudyGradeSelectDialog(activity: Activity) :
    BaseSheetBottomDialog<GradeBean>(activity) {

    override fun getTitle(): String {
        return "请选择年级"
    }

    override fun getAdapter(): BaseQuickAdapter<GradeBean, BaseViewHolder> {
        return PurchasedFilterAdapter(GradeBean::class.java).apply {
            // "全部" goes at index 0 of a copy, so the shared GRADE_BEANS list is left as it is.
            setNewInstance(GradeConstant.GRADE_BEANS.toMutableList().apply {
                add(0, GradeBean("全部", ""))
            })
        }
    }

    fun show(call: (type: String, flag: String) -> Unit) {
        setOnSelectListener { _, data ->
            if (data.flag.isBlank()) call("筛选年级", data.flag)
            else call.invoke(data.grade, data.flag)
        }
        super.show()
    }
}

/*
 * Lets the user pick a grade from the GradeCache list, with an added "全部" entry at the top whose
 * flag is empty. showWithCallback sets the selection listener, then shows the dialog.
 */
package com.lorrovex.hyxs.ui.dialog

import android.app.Activity
import app.constants.GradeCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.databean.GradeBean
import com.lorrovex.hyxs.ui.adapter.SelectableTextAdapter

/**
 * 年级筛选对话框
 */
class GradeFilterDialog(activity: Activity) : BaseListDialog(activity) {

    /**
     * 显示筛选对话框并设置筛选回调
     */
    fun showWithCallback(callback: (title: String, flag: String) -> Unit) {
        setItemSelectListener { _, item ->
            val t = item as GradeBean
            // A blank flag, as on the "全部" entry, reports the default title "筛选年级" instead of a
            // grade name.
            if (t.flag.isBlank()) {
                callback.invoke("筛选年级", t.flag)
            } else {
                callback.invoke(t.grade, t.flag)
            }
        }
        super.show()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val adapter = SelectableTextAdapter(GradeBean::class.java)
        // toMutableList makes a new list, so inserting at index 0 leaves the cached grades
        // unchanged.
        val gradeList = GradeCache.INSTANCE.getGrades().toMutableList<Any>()
        gradeList.add(0, GradeBean("全部", ""))
        adapter.setNewInstance(gradeList)
        return adapter
    }

    override fun getDialogTitle() = "请选择年级"
}

/*
 * Shows one line of text per item in a filter list, taking the grade, subject or course title
 * depending on the class given at construction.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.GradeBean
import com.lorrovex.hyxs.databean.SelectionPaper
import com.lorrovex.hyxs.databean.SubjectBean

/**
 *  description ：筛选列表，按 clazz 显示年级、科目或课程名称
 */
class PurchasedFilterAdapter<T>(private val clazz: Class<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_text) {

    override fun convert(holder: BaseViewHolder, item: T) {
        // T is erased at runtime, so the branch checks the stored clazz; any other class leaves
        // text_txt unset.
        when (clazz) {
            GradeBean::class.java -> {
                holder.setText(R.id.text_txt, (item as GradeBean).grade)
            }
            SubjectBean::class.java -> {
                holder.setText(R.id.text_txt, (item as SubjectBean).subject)
            }
            SelectionPaper.CoursesBean::class.java -> {
                holder.setText(R.id.text_txt, (item as SelectionPaper.CoursesBean).title)
            }
        }
    }
}

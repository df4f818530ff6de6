/*
 * Shows a one-line text list whose item type is fixed by the class given at construction.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.GradeBean
import com.lorrovex.hyxs.databean.SelectionPaper
import com.lorrovex.hyxs.databean.SubjectBean

class SelectableTextAdapter(private val clazz: Class<*>): BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_text_item) {

    override fun convert(holder: BaseViewHolder, item: Any) {

        // clazz picks which field becomes the text. Items must be of that class or the cast
        // throws, and any other clazz leaves the text unset.
        when (clazz) {
            GradeBean::class.java -> {
                holder.setText(R.id.value_text_view, (item as GradeBean).grade)
            }

            SubjectBean::class.java -> {

                holder.setText(R.id.value_text_view, (item as SubjectBean).subject)
            }

            SelectionPaper.CoursesBean::class.java -> {

                holder.setText(R.id.value_text_view, (item as SelectionPaper.CoursesBean).title)
            }
        }
    }
}

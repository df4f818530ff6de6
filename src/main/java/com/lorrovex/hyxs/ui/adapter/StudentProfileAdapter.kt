/*
 * Shows each profile Field as a title and value row, putting "-" in place of a value that is null,
 * empty or only whitespace.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.Field

class StudentProfileAdapter : BaseQuickAdapter<Field, BaseViewHolder>(R.layout.item_student_profile) {

    override fun convert(holder: BaseViewHolder, item: Field) {
        holder.setText(R.id.tvStudentTitle, item.fieldName)
            .setText(R.id.tvStudentValue, if (!item.fieldValue.isNullOrBlank()) item.fieldValue else "-")
    }
}

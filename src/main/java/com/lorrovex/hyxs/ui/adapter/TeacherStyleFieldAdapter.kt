/*
 * Shows each TeacherStyle field as a row of name and value, with the trimmed name plus a
 * full-width colon passed to TextJustifier.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TeacherStyle
import com.lorrovex.hyxs.helper.TextJustifier

internal class TeacherStyleFieldAdapter(
    val length: Int,
    inData: List<TeacherStyle>)
    : BaseQuickAdapter<TeacherStyle, BaseViewHolder>(R.layout.item_teacher_style_field, inData.toMutableList()){
    override fun convert(holder: BaseViewHolder, item: TeacherStyle) {
        // Every row gets the same length from the constructor, so all names are justified to one
        // shared width.
        holder.setText(R.id.tvName, "${TextJustifier.justifyText("${item.name.trim()}：", length)}")
            .setText(R.id.tvValue, item.value)
    }
}

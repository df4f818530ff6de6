/*
 * Binds one card's label/value rows. Each label is the trimmed name plus a full-width colon, run
 * through TextJustifier.justifyText with the card-wide maxNameLength, so every label in one card
 * uses the same width.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TeacherStyle
import com.lorrovex.hyxs.helper.TextJustifier

/**
 * inData is copied into a mutable list for the base adapter.
 */
internal class StyleItemAdapter(
        private val maxNameLength: Int,
        inData: List<TeacherStyle>
) : BaseQuickAdapter<TeacherStyle, BaseViewHolder>(R.layout.item_style_inner, inData.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: TeacherStyle) {
        bindStyle(holder, item)
    }

    private fun bindStyle(holder: BaseViewHolder, item: TeacherStyle) {
        holder.setText(
                R.id.text_name,
                TextJustifier.justifyText((item.name.trim() + "："), maxNameLength).toString()
        )
                .setText(R.id.text_value, item.value)
    }
}

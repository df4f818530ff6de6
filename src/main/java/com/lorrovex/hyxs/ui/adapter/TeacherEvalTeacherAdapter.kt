/*
 * Binds teachers under evaluation to rows showing the name with the subject in parentheses, a
 * state label and a circular avatar.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TeacherEvalTeacher
import com.lorrovex.hyxs.helper.GlideHelper

class TeacherEvalTeacherAdapter :
        BaseQuickAdapter<TeacherEvalTeacher, BaseViewHolder>(R.layout.item_teacher_eval_teacher) {

    override fun convert(holder: BaseViewHolder, item: TeacherEvalTeacher) {
        bindTeacher(holder, item)
    }

    private fun bindTeacher(holder: BaseViewHolder, item: TeacherEvalTeacher) {
        // The name line reads name(subject), so name "A" and subject "B" give "A(B)".
        holder.setText(R.id.text_name, item.name + "(${item.subject})")
                .setText(R.id.text_score, item.state)
                .setBackgroundResource(
                        R.id.text_score,
                        if (item.getEnableModify()) R.drawable.bg_radius_solid1_green else R.drawable.bg_radius_solid1_orange
                )
                .setTextColorRes(
                        R.id.text_score,
                        if (item.getEnableModify()) R.color.md_theme_onPrimaryFixedVariant else R.color.md_theme_onErrorFixedVariant
                )

        GlideHelper.loader.loadUserAvatar(
                item.image,
                holder.getView(R.id.image_head),
                transformType = GlideHelper.TransformType.CIRCLE
        )

    }

}

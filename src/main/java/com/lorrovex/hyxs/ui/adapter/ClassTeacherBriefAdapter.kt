/*
 * Binds a compact class teacher row with name, position, subject and circular avatar, and with no
 * phone action. A null or blank subject is displayed as "无" (none) rather than left empty.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ClassTeacher
import com.lorrovex.hyxs.helper.GlideHelper

class ClassTeacherBriefAdapter() :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_class_teacher_brief) {

    protected fun bindClassTeacher(holder: BaseViewHolder, item: ClassTeacher) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_position, item.position).setText(R.id.tv_subject, if (item.subject.isNullOrBlank())"无" else item.subject)

        GlideHelper.loader.loadUserAvatar(
            item.image,
            holder.getView<View>(R.id.iv_avatar) as ImageView,
            false,
            GlideHelper.TransformType.CIRCLE)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a ClassTeacher fails this cast.
        bindClassTeacher(holder, item as ClassTeacher)
    }

}

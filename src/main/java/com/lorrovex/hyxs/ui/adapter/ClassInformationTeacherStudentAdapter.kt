/*
 * Fills each class member row with name, position, subject and a circular avatar taken from a
 * ClassTeacher item.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ClassTeacher
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * 班级信息中老师或学生的适配器
 */
class ClassInformationTeacherStudentAdapter :
    BaseQuickAdapter<ClassTeacher, BaseViewHolder>(R.layout.item_class_information_teacher) {

    override fun convert(holder: BaseViewHolder, item: ClassTeacher) {
        holder.setText(R.id.tvTeacherName, item.name)
            .setText(R.id.tvPosition, item.position)
            .setText(R.id.tvSubject, item.subject.ifBlank { "无" })

        GlideHelper.loadUser(item.image, holder.getView(R.id.ivUserHeadImage), false, GlideHelper.LoadType.CIRCLE)
    }
}

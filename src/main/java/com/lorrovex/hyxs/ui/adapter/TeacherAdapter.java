/*
 * Renders Student records as avatar-and-name cells in item_list_teacher2, reading the teacher name
 * and key fields; StudentDialog uses it for its grid of selectable accounts.
 */
package com.lorrovex.hyxs.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.major.Student;
import com.lorrovex.hyxs.helper.GlideHelper;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<Student, BaseViewHolder> {

    public TeacherAdapter(List<Student> data) {
        super(R.layout.item_list_teacher2, data);
    }

    protected void bindTeacher(BaseViewHolder holder, Student teacher) {
        holder.setText(R.id.id_name, teacher.getTeaName());
        // The same key serves as the avatar lookup key, and the image is cropped to a circle.
        GlideHelper.loadAvatar(teacher.getTeaKey(), holder.getView(R.id.id_avatar), true, GlideHelper.TransformType.CIRCLE, 0);
    }

    @Override
    protected void convert(BaseViewHolder holder, Student teacher) {
        bindTeacher(holder, teacher);
    }

}

/*
 * Teacher picker on BaseListDialog with a fixed title; configure stores the teacher list and
 * selection listener, and a private adapter renders each FaceBackTeacher row with a name, a second
 * text in the id_dept view and a circular avatar.
 */
package com.lorrovex.hyxs.ui.dialog;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.FaceBackTeacher;
import com.lorrovex.hyxs.helper.GlideHelper;

import java.util.List;

import app.callback.OnItemSelectListener;

public class TeacherDialog extends BaseListDialog {

    public TeacherDialog(Context context) {
        super(context);
    }

    public TeacherDialog configure(List teachers, OnItemSelectListener onItemSelectListener) {
        // Data set before the dialog is shown is held until the first show.
        this.setData(teachers);
        this.setItemSelectListener(onItemSelectListener);
        return this;
    }

    @Override
    protected String getDialogTitle() {
        return "请选择需要反馈的教师";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new FaceBackTeacherAdapter(null);
    }

    /**
     * Static nested, so it holds no reference to the enclosing dialog.
     */
    private static class FaceBackTeacherAdapter extends BaseQuickAdapter<FaceBackTeacher, BaseViewHolder> {
        public FaceBackTeacherAdapter(@Nullable List<FaceBackTeacher> data) {
            super(R.layout.item_list_teacher3, data);
        }

        protected void bindTeacher(BaseViewHolder holder, FaceBackTeacher teacher) {
            // The JHXKEYA value serves as the avatar lookup key, and the image is cropped to a
            // circle.
            holder.setText(R.id.id_name, teacher.getA01003()).setText(R.id.id_dept, teacher.getA01SCKM());
            GlideHelper.loadAvatar(teacher.getJHXKEYA(), holder.getView(R.id.id_avatar),true, GlideHelper.TransformType.CIRCLE, 0);
        }

        @Override
        protected void convert(BaseViewHolder holder, FaceBackTeacher faceBackTeacher) {
            bindTeacher(holder, faceBackTeacher);
        }
    }

}

/*
 * List adapter for Student items using the item_student_sheet layout; the list passed to the
 * constructor becomes the adapter's data, and each row's tvStudentName shows the value of
 * getTeaName.
 */
package com.lorrovex.hyxs.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.major.Student;

import java.util.List;

/**
 * The students of StudentSheetBottomDialog (written from that caller): one cell per bound student,
 * showing the student's name.
 */
public class StudentSheetAdapter extends BaseQuickAdapter<Student, BaseViewHolder> {

    public StudentSheetAdapter(List<Student> data) {
        super(R.layout.item_student_sheet, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Student student) {
        holder.setText(R.id.tvStudentName, student.getTeaName());
    }
}

/*
 * Bottom sheet for picking a Student from a grid, with a fixed title, a default subtitle and no
 * dividers. set() only stores the list and the listener. showStudentSheetBottomDialog shows the
 * sheet, then sizes the grid from the list and passes the list to the adapter, or shows an error
 * toast when the list is empty.
 */
package com.lorrovex.hyxs.ui.dialog;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.databean.major.Student;
import com.lorrovex.hyxs.helper.ToastHelper;
import com.lorrovex.hyxs.interfaces.OnSelectListener;
import com.lorrovex.hyxs.ui.adapter.StudentSheetAdapter;

import java.util.List;

public class StudentSheetBottomDialog extends BaseSheetBottomDialog<Student> {

    private List<Student> studentList;
    /**
     * Upper bound on grid columns: a list of 3 gets 3 columns in one row, and a list of 6 gets 4
     * columns over two rows.
     */
    private static final int MAX_SPAN_COUNT = 4;

    public StudentSheetBottomDialog(Context context) {
        super(context);

        // The sheet is not showing yet, so the subtitle is only stored and the base init() applies
        // it on first show.
        setSubTitle("（该账号已绑定的学生信息）");
        // Removes the base class's default divider so the grid cells are not separated by lines.
        setItemDecoration(null);

        setCanceledOnTouchOutside(false);
    }

    @Override
    protected String getTitle() {
        return "请选择需要登陆的学生";
    }

    @Override
    protected BaseQuickAdapter<Student, BaseViewHolder> getAdapter() {
        return new StudentSheetAdapter(null);
    }

    public StudentSheetBottomDialog set(List<Student> studentList, OnSelectListener<Student> studentOnSelectListener){
        this.studentList = studentList;
        setOnSelectListener(studentOnSelectListener);
        return this;
    }

    /**
     * Same as the two-argument set(), but it also replaces the title and subtitle and gives both
     * the same colour resource.
     */
    public StudentSheetBottomDialog set(String title, String subTitle, @ColorRes int color, List<Student> studentList, OnSelectListener<Student> studentOnSelectListener){
        setTitle(title);
        setSubTitle(subTitle);

        setTitleColor(color);
        setSubTitleColor(color);

        this.studentList = studentList;
        setOnSelectListener(studentOnSelectListener);
        return this;
    }

    public StudentSheetBottomDialog setColor(@ColorRes int color){
        setTitleColor(color);
        setSubTitleColor(color);
        return this;
    }

    /**
     * The list is loaded only here; a plain show() leaves the grid empty, since set() only stores
     * the list.
     */
    public StudentSheetBottomDialog showStudentSheetBottomDialog(){
        super.show();
        // A null or empty list still leaves the sheet shown, with only the error toast.
        if(studentList == null || studentList.size() == 0){
            ToastHelper.error("未获取到学生信息");
        }else if (studentList.size() <= MAX_SPAN_COUNT) {
            setLayoutManager(new GridLayoutManager(getContext(), studentList.size()));
            setAdapterData(studentList);
        } else {
            setLayoutManager(new GridLayoutManager(getContext(), MAX_SPAN_COUNT));
            setAdapterData(studentList);
        }
        return this;
    }
}

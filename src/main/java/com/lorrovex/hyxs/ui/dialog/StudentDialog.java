/*
 * Grid picker of bound student accounts, rendered with TeacherAdapter cells. Callers set the list
 * through configure or setStudents, then call showStudents, which shows the dialog, reports an
 * empty list with an error toast, and otherwise sizes the grid and hands over the data.
 */
package com.lorrovex.hyxs.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrovex.hyxs.helper.ToastHelper;
import com.lorrovex.hyxs.ui.adapter.TeacherAdapter;

import java.util.List;

import app.callback.OnItemSelectListener;

public class StudentDialog extends BaseListDialog {

    private List students;

    public StudentDialog(Context context) {
        super(context);
        this.setSubtitle("（该账号已绑定的学生信息）");
        // Null leaves the grid without a divider, since setupList adds a decoration only when one
        // is set.
        this.setItemDecoration(null);
        this.setCanceledOnTouchOutside(false);
    }

    public StudentDialog configure(String title, String subtitle, int titleColor, List students, OnItemSelectListener onItemSelectListener) {
        this.setDialogTitle(title);
        this.setSubtitle(subtitle);
        this.setTitleColor(titleColor);
        // The same colour resource is used for both title and subtitle.
        this.setSubtitleColor(titleColor);
        this.students = students;
        this.setItemSelectListener(onItemSelectListener);
        return this;
    }

    public StudentDialog setStudents(List students, OnItemSelectListener onItemSelectListener) {
        this.students = students;
        this.setItemSelectListener(onItemSelectListener);
        return this;
    }

    public StudentDialog showStudents() {
        super.show();
        if (this.students == null || this.students.size() == 0) {
            ToastHelper.showError("未获取到学生信息");
            return this;
        }
        // The column count equals the item count up to four: 3 students give a single 3-column
        // row, while 7 students give 4 columns over two rows.
        if (this.students.size() <= 4) {
            setLayoutManager(new GridLayoutManager(getContext(), students.size()));
        } else {
            setLayoutManager(new GridLayoutManager(getContext(), 4));
        }
        setData(students);
        return this;
    }

    @Override
    protected String getDialogTitle() {
        return "请选择需要登陆的学生";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new TeacherAdapter(null);
    }

}

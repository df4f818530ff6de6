/*
 * Handles the teacher list response for FunJiaZhangFanKuiAdd. It parses the data with Gson into
 * FaceBackTeacher objects, stores them on the activity and opens a TeacherDialog over them. The
 * dialog's callback stores the chosen teacher and updates the activity's name text and avatar. A
 * failure shows the error message as a toast, and onFinish dismisses the loading popup that
 * loadTeachers opened.
 */
package com.lorrovex.hyxs.ui.activity.function;

import com.google.gson.Gson;
import com.lorrovex.hyxs.databean.FaceBackTeacher;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.ui.dialog.TeacherDialog;

import java.util.List;

class TeacherCallback extends JsonResponseCallback {
    final FunJiaZhangFanKuiAdd activity;

    TeacherCallback(FunJiaZhangFanKuiAdd activity, Class c) {
        super(c);
        this.activity = activity;
    }

    public void handleTeachers(int code, String message, JsonData jsonData) {
        // TeacherListToken supplies the generic type List<FaceBackTeacher>, so Gson builds typed
        // teacher elements rather than plain maps.
        List list = (List) new Gson().fromJson(jsonData.getData().toString(),
            new TeacherListToken(this).getType());
        activity.setTeachers(list);
        new TeacherDialog(activity.getActivity())
            .configure(activity.getTeachers(), (dlg, teacher) -> showTeacher(dlg, (FaceBackTeacher) teacher))
            .show();
    }

    /**
     * Only the teacher is used; the int argument from the dialog callback is ignored.
     */
    private void showTeacher(int id, FaceBackTeacher teacher) {
        activity.setSelectedTeacher(teacher);
        activity.getTeacherInfoView().setText(teacher.getA01003() + "老师  擅长科目：" + teacher.getA01SCKM());
        GlideHelper.loadAvatar(teacher.getJHXKEYA(), activity.getTeacherAvatar(), true,
            GlideHelper.TransformType.CIRCLE, 0);
    }

    @Override
    public void onFailure(int statusCode, Throwable error) {
        activity.showErrorToast(error.getMessage());
    }

    @Override
    public void onFinish() {
        activity.dismissLoadingPopup();
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        handleTeachers(code, message, (JsonData) data);
    }
}

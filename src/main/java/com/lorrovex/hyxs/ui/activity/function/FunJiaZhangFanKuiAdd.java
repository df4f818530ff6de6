/*
 * Creates a new feedback entry addressed to a chosen teacher. initData and each tap on the teacher
 * selector call loadTeachers, which clears the current choice and requests the teacher list.
 * TeacherCallback receives the list, shows it in a TeacherDialog and, through the dialog's
 * selection callback, writes the chosen teacher back using the public setters and view getters
 * below. submitFeedback needs a chosen teacher and a non-blank title and content before it posts
 * them, and it closes the screen when the returned code is zero.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.FaceBackTeacher;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FunJiaZhangFanKuiAdd extends BaseActivity {

    /**
     * Raw list that TeacherCallback fills; loadTeachers resets it to empty before each request.
     */
    private List teachers;
    /**
     * Null until a teacher is picked in the dialog; submitFeedback will not post while it is null.
     */
    private FaceBackTeacher selectedTeacher;

    // UI Views
    private EditText titleInput;
    private EditText contentInput;
    private View selectTeacherView;
    private View submitView;
    private TextView teacherInfoView;
    private ImageView teacherAvatar;

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_fankui_add;
    }

    @Override
    protected void initData() {
        loadTeachers();
    }

    @Override
    protected void initView() {
        setTitle("新增反馈信息");

        titleInput = findViewById(R.id.edittext_title);
        contentInput = findViewById(R.id.edittext_content);
        submitView = findViewById(R.id.btn_submit);
        selectTeacherView = findViewById(R.id.layout_select_teacher);
        teacherInfoView = findViewById(R.id.textview_selected_teacher);
        teacherAvatar = findViewById(R.id.imageview_selected_teacher);

        submitView.setOnClickListener(this::onSubmitClick);
        selectTeacherView.setOnClickListener(this::onSelectTeacherClick);
    }

    private void onSubmitClick(View v) {
        submitFeedback();
    }

    private void onSelectTeacherClick(View v) {
        loadTeachers();
    }

    private void loadTeachers() {
        // Clearing the choice before each request means the user must pick again after every
        // reload before submitting.
        selectedTeacher = null;
        teachers = new ArrayList();
        // The loading popup is dismissed in TeacherCallback.onFinish.
        showLoadingPopupWithText("获取教师信息中");
        ApiRequester.getInstance().postRequest(
            "https://api.campus-service.example/GetFaceBackTeacher.ashx",
            ApiRequester.assembleParams(
                NetworkParams.relKeyOnlyListFields,
                getUserInfo().getRelKey()),
            new TeacherCallback(this, JsonData.class));
    }

    private void submitFeedback() {
        String title = titleInput.getText().toString();
        String content = contentInput.getText().toString();
        if (selectedTeacher == null) {
            showInfoToast("请选择需要反馈的教师");
            return;
        }
        // Title and content are checked after trimming, so input made only of whitespace is
        // rejected, but the untrimmed text is what gets sent.
        if ("".equals(title.trim()) || "".equals(content.trim())) {
            showInfoToast("请输入反馈标题和内容");
            return;
        }

        showLoadingPopupWithText("提交反馈中");
        ApiRequester.getInstance().postRequest(
            "https://api.campus-service.example/AddFaceBack.ashx",
            ApiRequester.assembleParams(
                NetworkParams.relKeyTitleContentFields,
                getUserInfo().getRelKey(), title, content, selectedTeacher.getJHXKEYA()),
            new JsonResponseCallback(JsonData.class) {
                @Override
                public void onFailure(int statusCode, Throwable error) {
                    showErrorToast(error.getMessage());
                }

                @Override
                public void onSuccess(int code, String message, Object data) {
                    handleResult(code, message, (JsonData) data);
                }

                // Reports success and closes the screen only when the returned code is zero.
                public void handleResult(int code, String message, JsonData jsonData) {
                    if (code != 0) {
                        showErrorToast(message);
                        return;
                    }
                    showMessage("反馈提交成功，老师会在第一时间回复您");
                    finish();
                }

                @Override
                public void onFinish() {
                    dismissLoadingPopup();
                }
            });
    }

    /**
     * These accessors exist for TeacherCallback, which sits outside this class and cannot reach
     * the private fields.
     */
    public List getTeachers() {
        return teachers;
    }

    public void setTeachers(List list) {
        teachers = list;
    }

    public void setSelectedTeacher(FaceBackTeacher teacher) {
        selectedTeacher = teacher;
    }

    public TextView getTeacherInfoView() {
        return teacherInfoView;
    }

    public ImageView getTeacherAvatar() {
        return teacherAvatar;
    }
}

/*
 * Form for posting a new question. initData fetches the subject catalogue into subjectData.
 * Tapping the subject field opens CourseSelectPopup with that catalogue, and the chosen
 * AnswerQuestionBean is stored and shown as text. Tapping the image opens the gallery, and the
 * picked image's path is kept and previewed. Submit validates the title, content and subject,
 * shows a loading popup, Base64-encodes the image if one was picked, and posts everything;
 * success, or a failure with status 2 or 3, sets RESULT_OK and finishes.
 */
package com.lorrovex.hyxs.ui.activity.function;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.AnswerQuestionBean;
import com.lorrovex.hyxs.databean.DaYiAdd;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.helper.PictureSelectorHelper;
import com.lorrovex.hyxs.helper.FileBase64Encoder;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;
import com.lorrovex.hyxs.ui.popup.CourseSelectPopup;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class FunDaYiAdd extends BaseActivity implements View.OnClickListener {
    private EditText questionTitleInput, questionContentInput;
    private ImageView imageView;
    // Null until an image is picked; in that case submitQuestion sends an empty image string.
    private String imagePath;
    // Set when the catalogue request succeeds; onClick refuses to open the subject popup while it
    // is null.
    private DaYiAdd subjectData;
    private TextView versionInfoView;
    // Set by showSelectedSubject from the popup; submitQuestion requires it to have non-empty
    // version, grade and subject codes, while chapter, section and topic may be empty.
    private AnswerQuestionBean selectedQuestionBean;

    // These ids are used both for findViewById in initView and as case labels in onClick.
    private final int subjectViewId = R.id.item_fun_da_yi_add_subject;
    private final int imageViewId = R.id.item_fun_da_yi_add_image;
    private final int submitViewId = R.id.item_fun_da_yi_add_submit;

    private Unit onImageSelected(List<LocalMedia> result) {
        // 照片选择回调
        imagePath = PictureSelectorHelper.INSTANCE.getMediaPath(result.get(0));
        GlideHelper.loadAvatar(imagePath, imageView, false, GlideHelper.TransformType.ROUNDED, 12);
        // Returns Unit because the callback is a Kotlin function type.
        return Unit.INSTANCE;
    }

    private void submitQuestion() {
        String questionTitle = questionTitleInput.getText().toString().trim();
        String questionContent = questionContentInput.getText().toString().trim();

        // Both inputs are trimmed first, so text that is only whitespace counts as empty.
        if ("".equals(questionContent) || "".equals(questionTitle)) {
            showInfoToast("请输入答疑标题和内容");
            return;
        }

        if (selectedQuestionBean == null || "".equals(selectedQuestionBean.getVersionCode()) ||
                "".equals(selectedQuestionBean.getGradeCode()) || "".equals(selectedQuestionBean.getSubjectCode())) {
            showInfoToast("请先选择科目");
            return;
        }

        // The popup is shown only after validation passes, so the early returns above never leave
        // it open; onFinish of the upload dismisses it.
        showLoadingPopupWithText("提交答疑中");

        if (StringUtils.isEmpty(imagePath)) {
            uploadQuestion(questionTitle, questionContent, "");
        } else {
            // The file is read and Base64-encoded on this thread before the request is posted.
            uploadQuestion(questionTitle, questionContent, FileBase64Encoder.encodeFileToBase64(new File(imagePath)));
        }
    }

    private void uploadQuestion(String title, String content, String image) {
        //没有图片时传空字符串给服务端，不能传 null
        image = (image == null ? "" : image);

        String address = "https://api.campus.example/AddPutQuestion.ashx";
        // The values are given by position after the field list, so keep their order in step with
        // NetworkParams.questionFields; selectedQuestionBean was already checked non-null in
        // submitQuestion.
        HashMap<String, Object> params = ApiRequester.assembleParams(NetworkParams.questionFields,
                getUserInfo().getTeaKey(), getUserInfo().getTeaName(), title, content, "",
                getUserInfo().getTeaEnterpriseKey(), "S", selectedQuestionBean.getVersionCode(),
                selectedQuestionBean.getGradeCode(), selectedQuestionBean.getSubjectCode(),
                selectedQuestionBean.getChapter(), selectedQuestionBean.getSection(),
                selectedQuestionBean.getTopic(), image);

        ApiRequester.getInstance().postRequest(address, params, new JsonResponseCallback<JsonData>(JsonData.class) {
            @Override
            public void onFinish() {
                // The loading popup is dismissed in onFinish, so it stays up until the request
                // ends.
                dismissLoadingPopup();
            }

            @Override
            public void onSuccess(int status, String message, JsonData result) {
                showMessage("答疑提交成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int status, Throwable error) {
                // Statuses 2 and 3 are sent to onSuccess with a null result; onSuccess never reads
                // result, so these statuses end the same way, with RESULT_OK and finish.
                if (status == 2 || status == 3) {
                    // 状态 2 或 3 时按提交成功处理
                    onSuccess(status, error.getMessage(), null);
                } else {
                    showErrorToast(error.getMessage());
                }
            }
        });
    }

    private void showSelectedSubject(AnswerQuestionBean bean) {
        selectedQuestionBean = bean;
        // Builds text such as this: version "A", grade "B", subject "C", chapter "3" and empty
        // section and topic give "A/B/C  第3章，"; each empty part drops both its prefix and its
        // suffix.
        String version = bean.getVersion() + "/" + bean.getGrade() + "/" + bean.getSubject();

        String chapter = bean.getChapter();
        String section = bean.getSection();
        String topic = bean.getTopic();

        versionInfoView.setText(version + "  " + ("".equals(chapter) ? "" : "第" + chapter) +
                ("".equals(chapter) ? "" : "章，") + ("".equals(section) ? "" : "第" + section) +
                ("".equals(section) ? "" : "节，") + ("".equals(topic) ? "" : "第" + topic) +
                ("".equals(topic) ? "" : "题"));
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    protected void initData() {
        // The loading popup is dismissed in onStart, when the request begins rather than when it
        // ends; until onSuccess stores the catalogue, tapping the subject field shows the wait
        // toast.
        showLoadingPopup();
        ApiRequester.getInstance().postRequest("https://api.campus.example/GetVerandKMAndcalss.ashx", new HashMap<>(0),
                new JsonResponseCallback<DaYiAdd>(DaYiAdd.class) {
                    @Override
                    public void onStart() {
                        dismissLoadingPopup();
                    }

                    @Override
                    public void onSuccess(int status, String message, DaYiAdd result) {
                        subjectData = result;
                    }

                    @Override
                    public void onFailure(int status, Throwable error) {
                        showErrorToast(error.getMessage());
                    }
                });
    }

    @Override
    protected void initView() {
        setTitle("新增提问");

        questionTitleInput = findViewById(R.id.item_fun_da_yi_add_question_title);
        questionContentInput = findViewById(R.id.item_fun_da_yi_add_question_content);
        versionInfoView = findViewById(subjectViewId);
        imageView = findViewById(imageViewId);
        View addButton = findViewById(submitViewId);

        versionInfoView.setOnClickListener(this);
        imageView.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_da_yi_add;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case subjectViewId:
                if (subjectData == null) {
                    showInfoToast("获取题库中，请稍等...");
                    return;
                }
                new CourseSelectPopup(getActivity())
                        .setOnCourseConfirmListener(bean -> showSelectedSubject(bean))
                        .showWithData(subjectData);

                break;

            case submitViewId:
                submitQuestion();
                break;

            case imageViewId:
                // Picked media arrive through the last lambda, which casts them to a LocalMedia
                // list for onImageSelected; the other lambda only returns Unit.
                PictureSelectorHelper.INSTANCE.openGallery2(getActivity(),
                        1, null, SelectMimeType.ofImage(), false, 8,
                        () -> Unit.INSTANCE, given0 -> onImageSelected((List<LocalMedia>) given0));
                break;
        }
    }
}

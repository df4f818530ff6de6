/*
 * Shows the detail of one question and its answer. The question arrives as a Parcelable extra in
 * shouldInit, and initView binds the question and answer views. initData fills the question fields
 * and then posts a request for the answer. A status-0 response fills the answer fields, shows the
 * answer layout instead of the empty view, and builds a VideoFullscreenHelper for the answer
 * video; any other status shows the empty view. The lifecycle, back and configuration overrides
 * forward to that helper only once it exists.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.DaYi;
import com.lorrovex.hyxs.databean.DaYiInfo;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.helper.PictureSelectorHelper;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.helper.VideoFullscreenHelper;
import com.lorrovex.hyxs.network.ApiOldConstant;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class FunDaYi extends BaseActivity {
    private TextView questionTitleView, questionContentView, questionStudentView, questionTimeView, questionEnterpriseView;
    private ImageView questionImageView;

    // Read from the "ec_data" extra in shouldInit; initData reads its fields directly, so the
    // launching intent must carry it.
    private DaYi question;
    // Stays null until a status-0 answer response is parsed; loadAnswerVideo reads it, so
    // loadAnswerVideo is called only after that assignment.
    private DaYiInfo answerInfo;
    private TextView answerUserNameView, answerContentView, answerTimeView, answerEnterpriseView;
    private StandardGSYVideoPlayer videoPlayer;
    // Created in loadAnswerVideo, so it stays null when no answer arrives; every override below
    // checks it before forwarding.
    private VideoFullscreenHelper videoHelper;
    private View emptyView, answerView;

    @Override
    protected boolean shouldInit() {
        question = getIntent().getParcelableExtra("ec_data");
        return super.shouldInit();
    }

    // The image view is made visible only when the question has a non-empty image, so a click here
    // comes with a path to preview.
    private void onImageClick(View v) {
        PictureSelectorHelper.INSTANCE.previewFile(this, question.getQuestionImage(), false);
    }

    private void loadAnswerVideo() {
        videoHelper = new VideoFullscreenHelper(this, videoPlayer);
        // The video title joins the enterprise name and the answerer name with one space; for
        // example, "A" and "B" give "A B".
        videoHelper.setUp(answerInfo.getAnswerVideo(), false,
                answerInfo.getEnterpriseName() + " " + answerInfo.getAnswerUserName());
        // Only onError acts, by showing a toast; the success, fullscreen and completion callbacks
        // are left empty.
        videoHelper.setCallback(new VideoFullscreenHelper.FullscreenCallback() {
            @Override
            public void onError() {
                showErrorToast("获取视频信息失败");
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFullscreenChanged(Boolean full) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    protected void initData() {
        questionTitleView.setText(question.getQuestionTitle());
        questionContentView.setText(question.getQuestionContent());
        questionStudentView.setText(question.getQuestionStuName());
        questionTimeView.setText(question.getQuestionTime());
        questionEnterpriseView.setText(question.getEnterpriseName());

        // A null or empty image path hides the image view with GONE, so the view takes no space.
        if (question.getQuestionImage() != null && !"".equals(question.getQuestionImage())) {
            questionImageView.setVisibility(View.VISIBLE);
            GlideHelper.loadAvatar(question.getQuestionImage(), questionImageView, false, GlideHelper.TransformType.NORMAL, 0);
        } else {
            questionImageView.setVisibility(View.GONE);
        }

        // The request parameters are built from GetPutAnswerParam with the question key, followed
        // by "0" and "1".
        ApiRequester.getInstance().postRequest("https://api.campus.example/GetPutAnswer.ashx",
                ApiRequester.assembleParams(ApiOldConstant.GetPutAnswerParam, question.getQuestionKey(), "0", "1"),
                new JsonResponseCallback<JsonData>(JsonData.class) {
                    @Override
                    public void onFailure(int status, Throwable error) {
                        showErrorToast(error.getMessage());
                    }

                    @Override
                    public void onSuccess(int status, String message, JsonData result) {
                        // Only status 0 counts as having an answer; the answer is the first
                        // element of the data array, read as a string and parsed by Gson into
                        // DaYiInfo.
                        if (status == 0) {
                            //如果网络API返回的解答信息不为空，UI界面就显示出来
                            answerInfo = new Gson().fromJson(result.getData().optString(0), DaYiInfo.class);
                            answerUserNameView.setText(answerInfo.getAnswerUserName());
                            answerTimeView.setText(answerInfo.getAnswerTime());
                            answerContentView.setText(answerInfo.getAnswerContent());
                            answerEnterpriseView.setText(answerInfo.getEnterpriseName());
                            answerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            // The video helper is built last, after answerInfo is set, because it
                            // reads the video URL and the names from answerInfo.
                            loadAnswerVideo();
                        } else {
                            //否则隐藏解答内容，显示 emptyView
                            answerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        setTitle("答疑详情");

        questionTitleView = findViewById(R.id.activity_fun__da_yi_questionTitle);
        questionContentView = findViewById(R.id.activity_fun__da_yi_questionContent);
        questionStudentView = findViewById(R.id.activity_fun__da_yi_questionStudent);
        questionTimeView = findViewById(R.id.activity_fun__da_yi_questionTime);
        questionEnterpriseView = findViewById(R.id.activity_fun__da_yi_questionEnterprise);
        questionImageView = findViewById(R.id.activity_fun__da_yi_questionImage);

        answerUserNameView = findViewById(R.id.activity_fun__da_yi_answerUserName);
        answerContentView = findViewById(R.id.activity_fun__da_yi_answerContent);
        answerTimeView = findViewById(R.id.activity_fun__da_yi_answerTime);
        answerEnterpriseView = findViewById(R.id.activity_fun__da_yi_answerEnterprise);

        videoPlayer = findViewById(R.id.activity_fun__da_yi_videoPlayer);
        emptyView = findViewById(R.id.item_title_da_yi_empty);
        answerView = findViewById(R.id.activity_fun__da_yi_answerLayout);

        questionImageView.setOnClickListener(this::onImageClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_da_yi;
    }

    @Override
    public void onBackPressed() {
        // The helper gets the back press first, and then the activity handles it as usual.
        if (videoHelper != null) videoHelper.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoHelper != null) videoHelper.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoHelper != null) videoHelper.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoHelper != null) videoHelper.setPaused(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoHelper != null) videoHelper.setPaused(false);
    }
}

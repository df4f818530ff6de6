/*
 * Runs a daily practice quiz for the question set named by the ec_data extra. initData fetches the
 * questions, one fragment per question is added to the container, and the user steps through them.
 * currentIndex is the shared cursor: the prev and next arrows, the counter text, the title bar's
 * right icon and the picker dialog all change it and then call showCurrent. Moving past the last
 * question keeps the cursor on it and asks whether to submit; confirming opens the completion
 * screen with the question list and closes this one.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.TitleBar;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.OnlineQuestion;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;
import com.lorrovex.hyxs.ui.dialog.QuestionSwitchDialog;
import com.lorrovex.hyxs.ui.popup.ConfirmPopup;

import java.util.ArrayList;

public class FunMeiRiYiLian extends BaseActivity {

    private ImageView prevButton;
    private ImageView nextButton;
    private TextView countText;

    private Fragment[] fragments;
    private int currentIndex = 0;

    /**
     * Static, so it is shared by every instance of this activity; initData clears it before each
     * load.
     */
    private static ArrayList questions;

    /**
     * Key of the question set, sent with the request and also handed to each question fragment.
     */
    private String dataKey = "";

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected boolean shouldInit() {
        Intent intent = this.getIntent();
        dataKey = intent.getStringExtra("ec_data");
        return super.shouldInit();
    }

    @Override
    protected void initData() {
        questions = null;
        // This does nothing until the new questions have loaded, because questions is null here.
        showQuestionPicker();
        // 查询每日一练内容
        ApiRequester.getInstance().postRequest("https://api.campus.example/GetTMBYkey.ashx",
                ApiRequester.assembleParams(NetworkParams.relKeyTmKeyFields, getUserInfo().getRelKey(), dataKey),
                new JsonResponseCallback(JsonData.class) {
                    @Override
                    public void onSuccess(int code, String message, Object result) {
                        JsonData day = (JsonData) result;
                        ArrayList list = new Gson().fromJson(day.getData().toString(),
                                new TypeToken<ArrayList<OnlineQuestion>>() {
                                }.getType());
                        // With 5 questions and the cursor at 0, the counter reads 1/5 once the
                        // fragments are added.
                        questions = list;
                        setupFragments();
                        countText.setText(currentIndex + 1 + "/" + questions.size());
                    }

                    @Override
                    public void onStart() {
                        // Dismisses the loading popup as the request starts, so the screen stays
                        // usable while the questions load.
                        dismissLoadingPopup();
                    }

                    @Override
                    public void onFailure(int code, Throwable t) {
                        showErrorToast(t.getMessage());
                    }
                });
    }

    @Override
    protected void initView() {
        setTitle("正在答题");
        getTitleBar().setRightIcon(R.drawable.back_grey_arrow);
        prevButton = (ImageView) findViewById(R.id.prev_button);
        nextButton = (ImageView) findViewById(R.id.next_button);
        countText = (TextView) findViewById(R.id.count_text);
        prevButton.setOnClickListener(this::onPrevClick);
        nextButton.setOnClickListener(this::onNextClick);
        countText.setOnClickListener(this::onCountClick);
    }

    // Title bar callback: reopen the question picker
    @Override
    public void onTitleBarRightClick(TitleBar titleBar) {
        super.onTitleBarRightClick(titleBar);
        showQuestionPicker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_meirilian;
    }

    private void setupFragments() {
        // fragments[i] is built from questions.get(i), so the cursor indexes both arrays alike;
        // adding with show index 0 makes the first question visible and hides the rest.
        fragments = new Fragment[questions.size()];
        for (int i = 0; i < questions.size(); i++) {
            fragments[i] = QuestionFragment.newInstance(
                    (OnlineQuestion) questions.get(i), dataKey);
        }
        FragmentUtils.add(getSupportFragmentManager(),
                fragments,
                R.id.question_container,
                0);
    }

    private void onPrevClick(View view) {
        // Stops at the first question rather than going below zero.
        if (currentIndex == 0) {
            return;
        }
        --currentIndex;
        showCurrent();
    }

    private void onNextClick(View view) {
        // No upper bound here: stepping past the last question lets currentIndex equal the size,
        // which showCurrent treats as the end of the quiz.
        ++currentIndex;
        showCurrent();
    }

    private void onCountClick(View view) {
        showQuestionPicker();
    }

    private void onQuestionSelected(int index, OnlineQuestion item) {
        currentIndex = index;
        showCurrent();
    }

    private void showQuestionPicker() {
        // Nothing to pick before the questions load or when the set is empty.
        if (questions == null || questions.size() == 0) {
            return;
        }
        QuestionSwitchDialog dialog = new QuestionSwitchDialog(getActivity());
        dialog.showQuestions(questions, (index, item) -> onQuestionSelected(index, (OnlineQuestion) item))
                .show();
    }

    private void showCurrent() {
        if (questions == null || questions.size() == 0)
            return;
        // With 5 questions, pressing next on the fifth sets currentIndex to 5; it is put back to 4
        // before the prompt, so cancelling leaves the user on the last question.
        if (currentIndex == questions.size()) {
            currentIndex = questions.size() - 1;
            new ConfirmPopup(getActivity())
                    .setTitleText("回答已完成")
                    .setContent("是否立即提交并查看正确率？")
                    .disableOutsideDismiss()
                    .setConfirmListener(new ConfirmPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(getActivity(), OnlineQuestionCompleteActivity.class);
                            // The whole question list goes to the completion screen as ec_data,
                            // and finish closes the quiz.
                            intent.putExtra("ec_data", questions);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .showConfirm();
            return;
        }

        // 控制前后箭头显示状态
        if (currentIndex == 0) {
            prevButton.setVisibility(View.INVISIBLE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
        }
        // The next arrow stays visible even on the last question, since pressing it there brings
        // up the submit prompt.
        nextButton.setVisibility(View.VISIBLE);

        // 更新文字内容
        countText.setText(currentIndex + 1 + "/" + questions.size());

        // 切换显示 Fragment
        FragmentUtils.showHide(fragments[currentIndex], fragments);
        return;
    }
}

/*
 * Shows a popup where the user picks a textbook version, grade and subject from three spinners and
 * types a chapter, section and topic. show() must be the entry point: it opens the popup, starts a
 * fresh AnswerQuestionBean, stores the DaYiAdd source lists and fills the spinners from them. Each
 * spinner listener copies the chosen entry's code and name into that bean. The submit button
 * checks the three codes, copies in the trimmed text fields, hands the bean to the optional
 * listener and closes the popup.
 */
package com.lorrovex.hyxs.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.AnswerQuestionBean;
import com.lorrovex.hyxs.databean.DaYiAdd;
import com.lorrovex.hyxs.databean.DaYiAddData;
import com.lorrovex.hyxs.helper.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectAnswerQuestionPopup extends BasePopupWindow {

    private Spinner spVersion;

    private Spinner spGrade;

    private Spinner spSubject;

    private EditText etChapter;

    private EditText etSection;

    private EditText etTopic;

    /**
     * Source of the three option lists; the spinner adapters and the selection listeners both
     * index into the same lists.
     */
    private DaYiAdd aqData;

    private OnSelectAnswerQuestion onSelectAnswerQuestion;

    /**
     * Collects the selection; it is replaced on every show() and is what the callback receives.
     */
    private AnswerQuestionBean answerQuestionBean;

    public SelectAnswerQuestionPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_dayi_add_select_info));
        // Width is fixed at 80% of the app screen width and height is capped at 80% of the height,
        // for example 864 px wide on a 1080 px screen.
        setWidth((int) (ScreenUtils.getAppScreenWidth() * 0.8));
        setMaxHeight((int) (ScreenUtils.getAppScreenHeight() * 0.8));
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        spVersion = findViewById(R.id.dialog_dayi_add_select_info_version);
        spGrade = findViewById(R.id.dialog_dayi_add_select_info_nianji);
        spSubject = findViewById(R.id.dialog_dayi_add_select_info_kemu);
        etChapter = findViewById(R.id.dialog_dayi_add_select_info_zhang);
        etSection = findViewById(R.id.dialog_dayi_add_select_info_jie);
        etTopic = findViewById(R.id.dialog_dayi_add_select_info_ti);
        View sub = findViewById(R.id.dialog_dayi_add_select_info_sub);
        spVersion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                answerQuestionBean.setVersionCode(aqData.getBBlist().get(i).getCodeAllid());
                answerQuestionBean.setVersion(aqData.getBBlist().get(i).getCodeName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                answerQuestionBean.setGradeCode(aqData.getHYlist().get(i).getCodeAllid());
                answerQuestionBean.setGrade(aqData.getHYlist().get(i).getCodeName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                answerQuestionBean.setSubjectCode(aqData.getKMlist().get(i).getCodeAllid());
                answerQuestionBean.setSubject(aqData.getKMlist().get(i).getCodeName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Codes are checked in the order version, grade, subject, and only the first missing one
        // is reported. A code can still be empty here if its list was empty or the chosen entry's
        // code is empty.
        sub.setOnClickListener(v -> {
            if (StringUtils.isEmpty(answerQuestionBean.getVersionCode())) {
                ToastHelper.info("请选择教材版本");
                return;
            }
            if (StringUtils.isEmpty(answerQuestionBean.getGradeCode())) {
                ToastHelper.info("请选择年级");
                return;
            }
            if (StringUtils.isEmpty(answerQuestionBean.getSubjectCode())) {
                ToastHelper.info("请选择科目");
                return;
            }
            // Chapter, section and topic are optional: they are trimmed and may be stored as empty
            // strings.
            answerQuestionBean.setChapter(etChapter.getText().toString().trim());
            answerQuestionBean.setSection(etSection.getText().toString().trim());
            answerQuestionBean.setTopic(etTopic.getText().toString().trim());
            if (this.onSelectAnswerQuestion != null) {
                this.onSelectAnswerQuestion.onSelect(answerQuestionBean);
            }
            // The popup closes after a successful submit whether or not a listener is set.
            dismiss();
        });
    }

    /**
     * Builds one display list of code names per spinner. Once a spinner is laid out with a
     * non-empty adapter it selects position 0 and fires its listener, so the bean normally starts
     * with the first entry of each list.
     */
    private void initData() {
        List<String> versions = new ArrayList<>();
        List<String> grade = new ArrayList<>();
        List<String> subject = new ArrayList<>();
        for (int i = 0; i < aqData.getBBlist().size(); i++) {
            versions.add(aqData.getBBlist().get(i).getCodeName());
        }
        for (int i = 0; i < aqData.getHYlist().size(); i++) {
            grade.add(aqData.getHYlist().get(i).getCodeName());
        }
        for (int i = 0; i < aqData.getKMlist().size(); i++) {
            subject.add(aqData.getKMlist().get(i).getCodeName());
        }
        ArrayAdapter<String> versionsAdapter = new ArrayAdapter<>(this.getContext(),
                android.R.layout.simple_spinner_item, versions);
        versionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spVersion.setAdapter(versionsAdapter);
        ArrayAdapter<String> gradeAdapter = new ArrayAdapter<>(this.getContext(),
                android.R.layout.simple_spinner_item, grade);
        gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spGrade.setAdapter(gradeAdapter);
        ArrayAdapter<String> subjectAdapter = new ArrayAdapter<>(this.getContext(),
                android.R.layout.simple_spinner_item, subject);
        subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSubject.setAdapter(subjectAdapter);
    }

    public SelectAnswerQuestionPopup setOnSelectAnswerQuestion(OnSelectAnswerQuestion onSelectAnswerQuestion) {
        this.onSelectAnswerQuestion = onSelectAnswerQuestion;
        return this;
    }

    public void show(DaYiAdd aqData) {
        this.showPopupWindow();
        // The bean and the data must be in place before initData, because setting the adapters
        // leads to selection callbacks that write into the bean and read from aqData.
        answerQuestionBean = new AnswerQuestionBean();
        this.aqData = aqData;
        initData();
    }

    public interface OnSelectAnswerQuestion {
        void onSelect(AnswerQuestionBean answerQuestionBean);
    }

}

/*
 * Collects a course selection into an AnswerQuestionBean and hands it to a listener. showWithData
 * shows the popup, starts a new answer, keeps the DaYiAdd data and fills three spinners from its
 * BB, HY and KM lists in list order. Each spinner's selection callback copies the entry at the
 * same position (CodeAllid as the code, CodeName as the label) into the answer. submit requires
 * all three codes, copies the trimmed chapter, section and topic text, notifies the listener and
 * dismisses. The selection callbacks read answer and dataBean, so showWithData must have set both
 * before a selection is made.
 */
package com.lorrovex.hyxs.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.AnswerQuestionBean;
import com.lorrovex.hyxs.databean.DaYiAdd;
import com.lorrovex.hyxs.helper.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CourseSelectPopup extends BasePopupWindow{

    /**
     * Its three lists share index order with the spinners, because fillSpinners adds names by
     * iterating each list from 0.
     */
    private DaYiAdd dataBean;
    private Spinner versionSpinner,gradeSpinner,subjectSpinner;
    private EditText chapterEdit,sectionEdit,topicEdit;
    /**
     * Replaced with a new instance on every showWithData; only the selection callbacks and submit
     * write to it.
     */
    private AnswerQuestionBean answer;
    private OnCourseConfirmListener listener;

    public CourseSelectPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_course_select));
        // Width is 80% of the ScreenUtils.getAppScreenWidth() value and height is capped at 80% of ScreenUtils.getAppScreenHeight().
        setWidth((int) (ScreenUtils.getAppScreenWidth() *0.8));
        setMaxHeight((int) (ScreenUtils.getAppScreenHeight() * 0.8));
    }
    /**
     * Spinner item i shows getCodeName() of list entry i, which is what lets the selection
     * callbacks use position directly as a list index.
     */
    private void fillSpinners(){
        List<String> versionList = new ArrayList<>();
        List<String> gradeList = new ArrayList<>();
        List<String> subjectList = new ArrayList<>();

        // An empty list gives an empty spinner, so nothing can be selected there and submit cannot
        // get past the check for that code.
        for (int i = 0; i < dataBean.getBBlist().size(); i++) {
            versionList.add(dataBean.getBBlist().get(i).getCodeName());
        }
        for (int i = 0; i < dataBean.getHYlist().size(); i++) {
            gradeList.add(dataBean.getHYlist().get(i).getCodeName());
        }
        for (int i = 0; i < dataBean.getKMlist().size(); i++) {
            subjectList.add(dataBean.getKMlist().get(i).getCodeName());
        }

        // Standard platform layouts: simple_spinner_item for the closed spinner,
        // simple_spinner_dropdown_item for the open list.
        ArrayAdapter<String> versionAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, versionList);
        versionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        versionSpinner.setAdapter(versionAdapter);

        ArrayAdapter<String> gradeAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, gradeList);
        gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gradeSpinner.setAdapter(gradeAdapter);

        ArrayAdapter<String> subjectAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, subjectList);
        subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subjectSpinner.setAdapter(subjectAdapter);
    }
    /**
     * Checks version, then grade, then subject, and stops at the first empty code with a toast,
     * leaving the popup open. For example, with a version chosen but no grade code, only the grade
     * toast appears and subject is not checked.
     */
    private void submit(View v){
        if(StringUtils.isEmpty(answer.getVersionCode())){
            ToastHelper.showInfo("请选择教材版本");
            return;
        }
        if(StringUtils.isEmpty(answer.getGradeCode())){
            ToastHelper.showInfo("请选择年级");
            return;
        }
        if(StringUtils.isEmpty(answer.getSubjectCode())){
            ToastHelper.showInfo("请选择科目");
            return;
        }
        // Chapter, section and topic are optional; they are trimmed and stored even when empty.
        answer.setChapter(chapterEdit.getText().toString().trim());
        answer.setSection(sectionEdit.getText().toString().trim());
        answer.setTopic(topicEdit.getText().toString().trim());
        // The listener is called before dismiss, and the popup closes after a successful submit
        // whether or not a listener is set.
        if(listener!=null){
            listener.onAnswerConfirmed(answer);
        }
        dismiss();
    }
    public CourseSelectPopup setOnCourseConfirmListener(OnCourseConfirmListener listener){
        this.listener = listener;
        return this;
    }
    /**
     * The popup is shown before answer and dataBean are assigned and the spinners are filled.
     */
    public void showWithData(DaYiAdd dataBean){
        showPopupWindow();
        answer = new AnswerQuestionBean();
        this.dataBean=dataBean;
        fillSpinners();
    }
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        versionSpinner = findViewById(R.id.spinner_version);
        gradeSpinner = findViewById(R.id.spinner_grade);
        subjectSpinner = findViewById(R.id.spinner_subject);
        chapterEdit = findViewById(R.id.input_chapter);
        sectionEdit = findViewById(R.id.input_section);
        topicEdit = findViewById(R.id.input_topic);
        View submitButton = findViewById(R.id.button_submit);
        // The position maps to the same index in BBlist; both the code and its display name are
        // stored, so the listener gets the code for data and the name for display.
        versionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                answer.setVersionCode(dataBean.getBBlist().get(position).getCodeAllid());
                answer.setVersion(dataBean.getBBlist().get(position).getCodeName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same mapping as the version spinner, applied to HYlist and the grade fields.
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                answer.setGradeCode(dataBean.getHYlist().get(position).getCodeAllid());
                answer.setGrade(dataBean.getHYlist().get(position).getCodeName());
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same mapping again, applied to KMlist and the subject fields.
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                answer.setSubjectCode(dataBean.getKMlist().get(position).getCodeAllid());
                answer.setSubject(dataBean.getKMlist().get(position).getCodeName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        submitButton.setOnClickListener(v -> submit(v));
    }
    public interface OnCourseConfirmListener{
        void onAnswerConfirmed(AnswerQuestionBean answer);
    }
}

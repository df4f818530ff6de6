/*
 * Drives a multi-step financial-aid application form for one of five application kinds, each
 * described by parallel arrays of step titles, field keys, field titles and input options.
 * shouldInit reads the launch intent and chooses between add mode, an editable form prefilled from
 * the student's record, and view mode, a locked form filled from a saved application; selectType
 * then points the working arrays at one kind. initData fetches the student record or the saved
 * application, and on success initForm builds form as one list of DataBean items per step. The
 * prev and next buttons move currentStep and call moveStep, which checks the step just left, binds
 * the new step's items and, past the last step, calls submitApplication. When the family-member
 * step sits at index 1, its five items act as an entry row, and accepted people are kept in form's
 * persons list and shown by a second adapter.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.StudentInfo;
import com.lorrovex.hyxs.databean.ZiZuShenQin;
import com.lorrovex.hyxs.databean.ZiZuShenQinShow;
import com.lorrovex.hyxs.helper.ReflectHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;
import com.lorrovex.hyxs.ui.popup.ConfirmPopup;
import com.lorrovex.hyxs.widget.FlowViewHorizontal;
import com.lorrovex.hyxs.widget.MixInputView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import validator.IdCardValidator;

/**
 * Holds all form state in fields; currentStep indexes both stepTitles and form's step lists, so
 * those stay the same length because initForm builds one list per stepIds entry.
 */
public class FunZiZuShenQingContent extends BaseActivity {

    private FlowViewHorizontal flowTabs;
    private RecyclerView itemRecycler;
    private TextView nextButton;
    private TextView prevButton;
    private View personsAddLayout;
    private TextView personsTip;
    private RecyclerView personsRecycler;
    private PersonAdapter personsAdapter;

    /**
     * Built by initForm once a request succeeds: getData() holds one item list per step and
     * getPersons() holds the family members; it is null before that.
     */
    private ZiZuShenQin form;
    /**
     * The six working fields below are set only by selectType and refer to one kind's arrays
     * without copying them; row i of the field arrays belongs to step i, and index k lines up
     * across keys, titles and sheets.
     */
    private String[] stepIds; //步骤标识
    private String[] stepTitles; //步骤标题
    private String applyTitle; //申请标题
    private String[][] fieldKeys; //字段对应的Key
    private String[][] fieldTitles; //字段标题
    /**
     * An option array makes the field a picker; a one-element array holding "input_type_time" or
     * "input_type_long_text" is a marker handed to MixInputView as the sheet.
     */
    private String[][][] fieldSheets; //字段输入类型，为null时表示普通文本输入
    /**
     * Filled only in add mode by requestStudent; initForm matches its field names against field
     * keys to prefill and lock fields.
     */
    private StudentInfo studentInfo;
    /**
     * Filled only in view mode by requestSupports; initForm copies its matching fields and saved
     * persons into the form.
     */
    private ZiZuShenQinShow formShow;

    /**
     * Replaced by a new adapter on every step change; its text watchers write edits back into
     * form's items for currentStep.
     */
    private FormItemAdapter itemAdapter;

    /**
     * Shared option list for the nation field of all five kinds.
     */
    private final String[] nations = {"汉族", "苗族", "布依族", "侗族", "土家族", "水族",
            "彝族", "仫佬族", "回族", "白族", "壮族", "蒙古族", "藏族",
            "维吾尔族", "朝鲜族", "满族", "瑶族", "哈尼族", "哈萨克族",
            "傣族", "黎族", "僳僳族", "佤族", "畲族", "高山族", "拉祜族",
            "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族",
            "仡佬族", "羌族", "布朗族", "撒拉族", "毛南族", "锡伯族", "阿昌族",
            "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族",
            "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族",
            "赫哲族", "门巴族", "珞巴族", "基诺族"};

    /**
     * The five family-member columns; addPerson, onPersonSelected and the persons step all address
     * them by position 0 to 4 in this order.
     */
    private final String[] personKeys = {"name", "age", "relation", "depart", "telephone"};
    private final String[] personTitles = {"姓名", "年龄", "与本人关系", "工作或学习单位", "联系电话"};
    /**
     * Only the relation column, index 2, gets a picker; the other columns are plain text.
     */
    private final String[][] relationOptions = {null, null, new String[]{"父子", "父女", "母子", "母女", "兄弟", "姊妹", "姐妹", "其他"}, null, null};

    /**
     * 免学费申请
     */

    private final String[] freeStepIds = {"1", "2", "3", "4"};
    private final String[] freeStepTitles = {"基本信息", "家庭成员", "家庭经济情况", "申请理由"};
    private final String freeTitle = "免学费申请";
    /**
     * Four rows, one per step; the second row reuses personKeys so the family step shows the five
     * entry fields.
     */
    private final String[][] freeKeys = {
            {"name", "sex", "grade", "birthday", "nation", "intime", "id", "telephone", "address", "schoolId"},
            personKeys,
            {"supportId", "poorType", "supportType", "hostName", "hostTelephone", "moneyFrom", "personTotal", "personRecive"},
            {"requestMemo"}
    };
    private final String[][] freeTitles = {
            {"姓名", "性别", "班级", "出生日期", "民族", "入校时间", "身份证号", "电话号码", "家庭地址", "学籍号码"},
            personTitles,
            {"资助卡号", "贫困类型", "资助类型", "户主姓名", "户主电话", "家庭主要收入来源", "家庭总人数", "家庭人均收入"},
            {"申请理由"}
    };
    /**
     * For example the birthday and intake-date fields carry the time marker, and the single reason
     * field on the last step is a picker of fixed reasons.
     */
    private final String[][][] freeSheets = {
            {null, new String[]{"男", "女"}, null, new String[]{"input_type_time"}, nations, new String[]{"input_type_time"}, null, null, null, null},
            relationOptions,
            {null, new String[]{"建档立卡户", "低保", "残疾", "一般贫困户", "孤儿（特困生）"}, new String[]{"免学费", "精准扶贫", "国家助学", "其它资助"}, null, null, null, null, null},
            {new String[]{"建档立卡贫困户子女", "家庭经济困难残疾学生", "农村低保家庭学生", "农村特困救助供养学生"}}
    };

    /**
     * 精准扶贫申请
     */

    private final String[] preciseStepIds = {"1", "2", "3"};
    /**
     * This kind has no reasons step, so its third step, the economic one, is the last and its next
     * button submits.
     */
    private final String[] preciseStepTitles = {"基本信息", "家庭成员", "家庭经济情况"};
    private final String preciseTitle = "精准扶贫申请";
    private final String[][] preciseKeys = {
            {"name", "sex", "schoolName", "grade", "birthday", "nation", "national", "intime", "id", "address", "schoolId"},
            personKeys,
            {"supportId", "poorId", "poorType", "supportType", "hostName", "hostTelephone"},
            {"requestMemo"}
    };
    private final String[][] preciseTitles = {
            {"姓名", "性别", "就读学校", "班级", "出生日期", "民族", "籍贯", "入校时间", "身份证号", "家庭地址", "学籍号码"},
            personTitles,
            {"资助卡号", "家庭扶贫登记卡号", "贫困类型", "资助类型", "户主姓名", "户主电话"}
    };
    private final String[][][] preciseSheets = {
            {null, new String[]{"男", "女"}, null, null, new String[]{"input_type_time"}, nations, null, new String[]{"input_type_time"}, null, null, null},
            relationOptions,
            {null, null, new String[]{"建档立卡户", "低保", "残疾", "一般贫困户"}, new String[]{"免学费", "精准扶贫", "国家助学", "其它资助"}, null, null}
    };

    /**
     * 助学金申请
     */

    private final String[] subsidyStepIds = {"1", "2", "3", "4"};
    private final String[] subsidyStepTitles = {"基本信息", "家庭成员", "家庭经济情况", "申请理由"};
    private final String subsidyTitle = "助学金申请";
    private final String[][] subsidyKeys = {
            {"name", "sex", "schoolName", "grade", "birthday", "nation", "personType", "intime", "id", "address", "schoolId", "telephone"},
            personKeys,
            {"supportId", "poorType", "supportType", "hostName", "hostTelephone", "registerType", "moneyFrom", "detailAddress", "familyTelephone", "personTotal", "totalRecive", "personRecive"},
            {"requestMemo", "otherMemo"}
    };
    private final String[][] subsidyTitles = {
            {"姓名", "性别", "就读学校", "班级", "出生日期", "民族", "政治面貌", "入校时间", "身份证号", "家庭地址", "学籍号码", "学生电话"},
            personTitles,
            {"资助卡号", "贫困类型", "资助类型", "户主姓名", "户主电话", "户籍性质", "家庭主要收入来源", "详细住址", "家庭联系电话", "家庭总人数", "家庭年收入", "家庭人均收入"},
            {"申请理由", "其它原因"}
    };
    /**
     * The last step pairs a reason picker with a long-text "其它原因" field; moveStep skips that
     * title, so it is the one field that may stay empty.
     */
    private final String[][][] subsidySheets = {
            {null, new String[]{"男", "女"}, null, null, new String[]{"input_type_time"}, nations, new String[]{"中共党员", "中共预备党员", "共青团员", "群众"}, new String[]{"input_type_time"}, null, null, null, null},
            relationOptions,
            {null, new String[]{"建档立卡户", "低保", "残疾", "一般贫困户"}, new String[]{"免学费", "精准扶贫", "国家助学", "其它资助"}, null, null, new String[]{"农业", "非农业"}, null, null, null, null, null, null},
            {new String[]{"建档立卡户学生","孤儿", "低保户对象家庭的学生","残疾导致贫困家庭的学生", "贫困退伍军人、烈士子女的学生", "家庭中有长期患重大疾病导致贫困的学生", "无固定经济来源的死亡单亲家庭贫困的学生", "家庭遭受重大自然灾害或遭遇重大变故导致贫困的学生", "父母离异导致家庭贫困的学生", "因多子女造成由家庭经济绝对贫困的学生", "属于外出务工人员且贫困家庭的学生","其它（请在其它原因中简要说明）"}, new String[]{"input_type_long_text"}}
    };

    /**
     * 民间资助申请
     */

    private final String[] civilStepIds = {"1", "2", "3", "4"};
    /**
     * Step 1 is titled "家庭信息", not "家庭成员", so none of the family-member handling runs for this
     * kind and its second row is an ordinary field list.
     */
    private final String[] civilStepTitles = {"基本信息", "家庭信息", "学生成绩", "申请理由"};
    private final String civilTitle = "民间资助申请";
    private final String[][] civilKeys = {
            {"name", "grade", "sex", "birthday", "nation", "personType", "intime", "id", "telephone", "reward"},
            {"registerType", "personTotal", "totalRecive", "personRecive", "moneyFrom", "address", "postalCode"},
            {"achievement"},
            {"requestMemo"}
    };
    private final String[][] civilTitles = {
            {"姓名", "班级", "性别", "出生日期", "民族", "政治面貌", "入校时间", "身份证号", "学生电话", "曾获何种奖励"},
            {"户籍性质", "家庭总人数", "家庭年收入", "家庭人均收入", "家庭主要收入来源", "家庭地址", "邮政编码"},
            {"学生成绩"},
            {"申请理由"}
    };
    private final String[][][] civilSheets = {
            {null, null, new String[]{"男", "女"}, new String[]{"input_type_time"}, nations, new String[]{"中共党员", "中共预备党员", "共青团员", "群众"}, new String[]{"input_type_time"}, null, null, new String[]{"input_type_long_text"}},
            {new String[]{"农业", "非农业"}, null, null, null, null, null, null},
            {new String[]{"input_type_long_text"}},
            {new String[]{"input_type_long_text"}}
    };

    /**
     * 大学新生入学资助申请
     */

    private final String[] collegeStepIds = {"1", "2", "3"};
    private final String[] collegeStepTitles = {"本人情况", "家庭情况", "申请理由"};
    private final String collegeTitle = "大学新生入学资助申请";
    /**
     * As with civil, step 1 is not "家庭成员"; only keys that equal a StudentInfo field name are
     * prefilled in add mode.
     */
    private final String[][] collegeKeys = {
            {"name", "grade", "sex", "birthday", "nation", "zzmm", "telephone", "id", "university", "major", "xl", "position"},
            {"jthk", "jtrk", "jtnsr", "rjnsr", "sfly", "address", "yjbh"},
            {"memo"}
    };
    private final String[][] collegeTitles = {
            {"姓名", "年级班别", "性别", "出生年月", "民族", "政治面貌", "联系电话", "身份证号", "录取院校", "院系专业", "录取学历层次", "录取院校位置"},
            {"家庭户口", "家庭人口数", "家庭年收入", "人均年收入", "收入来源", "家庭住址", "邮件编号"},
            {"申请理由"}
    };
    private final String[][][] collegeSheets = {
            {null, null, new String[]{"男","女"}, new String[]{"input_type_time"}, nations, new String[]{"中共党员", "中共预备党员", "共青团员", "群众"}, null, null, null, null, new String[]{"本科","专科"}, new String[]{"省内","省外"}},
            {new String[]{"城镇","农村"}, null, null, null, null, null, null},
            {new String[]{"input_type_long_text"}}
    };

    /**
     * Index of the shown step; stepClickListener changes it before calling moveStep, and moveStep
     * then restores or clamps it.
     */
    private int currentStep = 0;
    private boolean addMode = false;
    /**
     * Kind number 1 to 5 passed straight to selectType in add mode; -1 means the extra was absent.
     */
    private int addType = -1;
    /**
     * In view mode, the application title from the intent, matched against the five kind titles
     * and also sent to the server.
     */
    private String seeType = "";
    /**
     * In view mode, sent with the request to pick the saved application.
     */
    private String seeKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_zizu_shenqing_content;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.layout_title;
    }

    @Override
    protected boolean shouldInit() {
        addMode = getIntent().getBooleanExtra("com.lorrovex.hyxs.Activity.FunActivity@Fun", false);
        if (!addMode) {
            seeType = getIntent().getStringExtra("com.lorrovex.hyxs.Activity.FunActivity@See_Type").trim();
            seeKey = getIntent().getStringExtra("com.lorrovex.hyxs.Activity.FunActivity@See_Key").trim();
            if (seeType == null || "".equals(seeType)) {
                showErrorToast("See数据异常!");
                return false;
            }
            if (seeKey == null || "".equals(seeKey)) {
                showErrorToast("See数据异常!");
                return false;
            }
            int typeTag;
            // Titles map to 0 to 4 and then to selectType kinds 1 to 5; for example "助学金申请" gives
            // typeTag 2 and selectType(3). An unmatched title gives -1, which hits no case in the
            // second switch.
            switch (seeType) {
                case freeTitle: {
                    typeTag = 0;
                }
                break;
                case preciseTitle: {
                    typeTag = 1;
                }
                break;
                case subsidyTitle: {
                    typeTag = 2;
                }
                break;
                case civilTitle: {
                    typeTag = 3;
                }
                break;
                case collegeTitle: {
                    typeTag = 4;
                }
                break;
                default: {
                    typeTag = -1;
                }
                break;
            }
            switch (typeTag) {
                case 0: { //免学费
                    selectType(1);
                }
                break;
                case 1: { //精准
                    selectType(2);
                }
                break;
                case 2: { //助学金
                    selectType(3);
                }
                break;
                case 3: { //民间资助
                    selectType(4);
                }
                break;
                case 4: { //大学生
                    selectType(5);
                }
                break;
            }
        } else {
            // In add mode the kind number comes directly from the intent.
            addType = getIntent().getIntExtra("com.lorrovex.hyxs.Activity.FunActivity@Add", -1);
            if (addType == -1) {
                showErrorToast("Addtype数据异常!");
                return false;
            }
            selectType(addType);
        }
        return super.shouldInit();
    }

    @Override
    protected void initView() {
        // applyTitle, stepIds and stepTitles come from selectType, so this depends on shouldInit
        // having selected a kind.
        setTitle(applyTitle);

        flowTabs = findViewById(R.id.flow_tabs);
        // One tab per step; setProgress in moveStep later marks the shown step.
        flowTabs.initSteps(stepIds.length, stepIds, stepTitles);

        itemRecycler = findViewById(R.id.recycler_fun_zhuanshu_shenqing_item);
        itemRecycler.setLayoutManager(new LinearLayoutManager(this));
        itemRecycler.setItemAnimator(new DefaultItemAnimator());

        prevButton = findViewById(R.id.button_fun_zhuanshu_prev);
        nextButton = findViewById(R.id.button_fun_zhuanshu_next);
        prevButton.setOnClickListener(stepClickListener);
        nextButton.setOnClickListener(stepClickListener);

        //家庭成员
        personsAddLayout = findViewById(R.id.layout_fun_zhuanshu_add);
        personsTip = findViewById(R.id.text_fun_zhuanshu_add_tip);

        personsRecycler = findViewById(R.id.recycler_fun_zhuanshu_persons);
        personsRecycler.setLayoutManager(new LinearLayoutManager(this));
        personsRecycler.setItemAnimator(new DefaultItemAnimator());
        // Created without a list; view mode gives it form's persons in initForm, and add mode
        // appends through addPerson.
        personsAdapter = new PersonAdapter(null);
        // Tapping a member copies it back into the entry fields.
        personsAdapter.setOnItemClickListener(this::onPersonSelected);
        personsRecycler.setAdapter(personsAdapter);

        personsAddLayout.setOnClickListener(this::addPerson);
    }

    @Override
    protected void initData() {
        // Both requests end in initForm on success, so form stays null until the response arrives.
        if (addMode) {
            requestStudent();
        } else {
            requestSupports();
        }
    }

    /**
     * Runs after stepClickListener has already shifted currentStep, so on a forward move
     * currentStep - 1 is the step being left and currentStep the one being entered.
     */
    private void moveStep(boolean forward) {
        if (forward && addMode) {
            boolean canGoOn = true;

            // The family step's five entry fields need not be filled; only the persons list must
            // be non-empty.
            if (currentStep - 1 == 1 && "家庭成员".equals(stepTitles[currentStep - 1])) {
                if (form.getPersons().size() == 0) {
                    canGoOn = false;
                    showWarningToast("请至少增加一位家庭成员信息...");
                }
            } else {
                // Every other field must hold non-blank input except "其它原因"; the first failing
                // field shows its toast and stops the loop.
                for (ZiZuShenQin.DataBean item : form.getData().get(currentStep - 1)) {
                    if ("其它原因".equals(item.getTitle())) {
                        continue;
                    }

                    if (item.getInput() == null || "".equals(item.getInput().trim())) {
                        canGoOn = false;
                        showWarningToast("请填写" + item.getTitle());
                        break;
                    }

                    // The validator returns an error message, and a non-blank message means the ID
                    // number failed.
                    if ("id".equals(item.getSubmitKey())) {
                        String text = IdCardValidator.Companion.validate(item.getInput());
                        if (text != null && !"".equals(text.trim())) {
                            canGoOn = false;
                            showWarningToast(text);
                            break;
                        }
                    }

                    // Any key containing "phone", such as telephone, hostTelephone or
                    // familyTelephone, must be an exact mobile number.
                    if (item.getSubmitKey().contains("phone")) {
                        if (!RegexUtils.isMobileExact(item.getInput())) {
                            canGoOn = false;
                            showWarningToast("请输入正确的手机号码");
                            break;
                        }
                    }

                    // The support card number must pass the bank-card check.
                    if (item.getSubmitKey().contains("supportId")) {
                        if (!com.lorrovex.hyxs.helper.regex.RegexBankCard.INSTANCE.isBankCard(item.getInput())) {
                            canGoOn = false;
                            showWarningToast("请输入正确的资助卡号（银行卡号）");
                            break;
                        }
                    }
                }
            }

            // Undoes the increment from the click so the user stays on the step that failed.
            if (!canGoOn) {
                currentStep--;
                return;
            }
        }

        // Stepping past the end, for example to currentStep 4 with four steps, clamps back to 3
        // and submits instead of redrawing; view mode hides the next button on the last step, so
        // there this path is not reached.
        if (currentStep + 1 > form.getData().size()) {
            currentStep = form.getData().size() - 1;
            submitApplication();
            return;
        }

        nextButton.setText("下一步");
        // Repeated prev clicks can push the index below zero, so it clamps to 0 and disables the
        // prev button on the first step.
        if (currentStep <= 0) {
            currentStep = 0;
            prevButton.setBackgroundResource(R.drawable.gray_button);
            prevButton.setEnabled(false);
        } else {
            // On the last step the next button becomes the submit button in add mode and is hidden
            // in view mode.
            if (currentStep + 1 == form.getData().size()) {
                nextButton.setText("提交申请");
                if (addMode) {
                    nextButton.setVisibility(View.VISIBLE);
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setVisibility(View.INVISIBLE);
                    nextButton.setEnabled(false);
                }
            } else {
                prevButton.setBackgroundResource(R.drawable.light_blue_button);
                prevButton.setEnabled(true);
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
            }
        }

        //判断是否是家庭成员
        if (currentStep == 1 && "家庭成员".equals(stepTitles[currentStep])) {
            if (addMode) {
                personsAddLayout.setVisibility(View.VISIBLE);
                personsTip.setVisibility(View.VISIBLE);
            } else {
                itemRecycler.setVisibility(View.GONE);
            }
            personsRecycler.setVisibility(View.VISIBLE);
        } else {
            itemRecycler.setVisibility(View.VISIBLE);
            personsAddLayout.setVisibility(View.GONE);
            personsTip.setVisibility(View.GONE);
            personsRecycler.setVisibility(View.GONE);
        }

        // The tab progress is one-based, so step index 2 shows progress 3.
        flowTabs.setProgress(currentStep + 1);

        // A fresh adapter over the step's own list means edits go straight into form.
        itemAdapter = new FormItemAdapter(form.getData().get(currentStep));
        itemRecycler.setAdapter(itemAdapter);
    }

    /**
     * View mode: fetches the saved application by type, user relKey and seeKey, then builds the
     * locked form.
     */
    private void requestSupports() {
        showLoadingView();
        ApiRequester.getInstance().postRequest("https://server.example/GetSupportsByKey.ashx", ApiRequester.assembleParams(NetworkParams.typeRelKeyFields, seeType, getUserInfo().getRelKey(), seeKey), new JsonResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onFailure(int status, Throwable e) {
                showErrorView(this::refetch);
                showErrorToast(e.getMessage());
            }

            @Override
            public void onSuccess(int status, String message, JSONObject response) {
                handleResponse(status, message, response);
            }

            public void handleResponse(int status, String message, JSONObject response) {
                if (status == 0) {
                    // The first element of the "data" array is read as a JSON string and parsed
                    // into ZiZuShenQinShow.
                    formShow = new Gson().fromJson(response.optJSONArray("data").optString(0), ZiZuShenQinShow.class);
                    // 去掉生日中的时间部分
                    if(formShow.getBirthday().contains(" 0:00:00")) {
                        formShow.setBirthday(formShow.getBirthday().replace(" 0:00:00", ""));
                    }
                    initForm();
                } else {
                    // A nonzero status goes through onFailure, so the server message is shown with
                    // the retry view.
                    onFailure(1, new Exception(message));
                }
            }

            // Retry repeats the whole request.
            private void refetch() {
                requestSupports();
            }
        });
    }

    /**
     * Add mode: fetches the student's record by relKey so initForm can prefill matching fields.
     */
    private void requestStudent() {
        showLoadingView();
        ApiRequester.getInstance().postRequest("https://server.example/GetStudentByRelkey.ashx", ApiRequester.assembleParams(NetworkParams.relKeyNoteFields, getUserInfo().getRelKey()), new JsonResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onFailure(int status, Throwable e) {
                showErrorToast(e.getMessage());
                showErrorView(this::refetch);
            }

            @Override
            public void onSuccess(int status, String message, JSONObject response) {
                handleResponse(status, message, response);
            }

            public void handleResponse(int status, String message, JSONObject response) {
                if (status == 0) {
                    // Parsed the same way as in requestSupports, from the first element of "data".
                    studentInfo = new Gson().fromJson(response.optJSONArray("data").optString(0), StudentInfo.class);
                    // 去掉生日中的时间部分
                    if(studentInfo.getBirthday().contains(" 0:00:00")) {
                        studentInfo.setBirthday(studentInfo.getBirthday().replace(" 0:00:00", ""));
                    }
                    initForm();
                } else {
                    onFailure(1, new Exception(message));
                }
            }

            private void refetch() {
                requestStudent();
            }
        });
    }

    /**
     * Kinds 1 to 5 select the free, precise, subsidy, civil and college arrays; any other number
     * leaves the working fields unchanged.
     */
    private void selectType(int type) {
        switch (type) {
            case 1: {
                stepIds = freeStepIds;
                stepTitles = freeStepTitles;
                applyTitle = freeTitle;
                fieldKeys = freeKeys;
                fieldTitles = freeTitles;
                fieldSheets = freeSheets;
            }
            break;
            case 2: {
                stepIds = preciseStepIds;
                stepTitles = preciseStepTitles;
                applyTitle = preciseTitle;
                fieldKeys = preciseKeys;
                fieldTitles = preciseTitles;
                fieldSheets = preciseSheets;
            }
            break;
            case 3: {
                stepIds = subsidyStepIds;
                stepTitles = subsidyStepTitles;
                applyTitle = subsidyTitle;
                fieldKeys = subsidyKeys;
                fieldTitles = subsidyTitles;
                fieldSheets = subsidySheets;
            }
            break;
            case 4: {
                stepIds = civilStepIds;
                stepTitles = civilStepTitles;
                applyTitle = civilTitle;
                fieldKeys = civilKeys;
                fieldTitles = civilTitles;
                fieldSheets = civilSheets;
            }
            break;
            case 5: {
                stepIds = collegeStepIds;
                stepTitles = collegeStepTitles;
                applyTitle = collegeTitle;
                fieldKeys = collegeKeys;
                fieldTitles = collegeTitles;
                fieldSheets = collegeSheets;
            }
            break;
        }
    }

    /**
     * Shifts currentStep first and then lets moveStep validate and redraw; a failed forward check
     * is undone inside moveStep.
     */
    private final View.OnClickListener stepClickListener = view -> {
        switch (view.getId()) {
            case R.id.button_fun_zhuanshu_prev: {
                currentStep--;
                moveStep(false);
            }
            break;
            case R.id.button_fun_zhuanshu_next: {
                currentStep++;
                moveStep(true);
            }
            break;
        }
    };

    /**
     * Copies the tapped member into the five entry items of step 1 in personKeys order, then
     * rebinds the item list so the fields show it.
     */
    private void onPersonSelected(BaseQuickAdapter adapter, View view, int position) {
        form.getData().get(1).get(0).setInput(form.getPersons().get(position).getName());
        form.getData().get(1).get(1).setInput(form.getPersons().get(position).getAge());
        form.getData().get(1).get(2).setInput(form.getPersons().get(position).getRelation());
        form.getData().get(1).get(3).setInput(form.getPersons().get(position).getDepart());
        form.getData().get(1).get(4).setInput(form.getPersons().get(position).getTelephone());
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the five entry items of step 1; all must be non-blank and the phone an exact mobile
     * number before a person is added.
     */
    private void addPerson(View view) {
        String name = form.getData().get(1).get(0).getInput().trim();
        String age = form.getData().get(1).get(1).getInput().trim();
        String relate = form.getData().get(1).get(2).getInput().trim();
        String depart = form.getData().get(1).get(3).getInput().trim();
        String telephone = form.getData().get(1).get(4).getInput().trim();

        if (name == null || "".equals(name)
                || age == null || "".equals(age)
                || relate == null || "".equals(relate)
                || depart == null || "".equals(depart)
                || telephone == null || "".equals(telephone)
        ) {
            showWarningToast("请填写完整信息...");
            return;
        }

        if (!RegexUtils.isMobileExact(telephone)) {
            showWarningToast("请输入正确的手机号码");
            return;
        }

        ZiZuShenQin.PersonsBean person = new ZiZuShenQin.PersonsBean();
        person.setName(name);
        person.setAge(age);
        person.setRelation(relate);
        person.setDepart(depart);
        person.setTelephone(telephone);
        // Both lists get the person because in add mode the adapter was created without form's
        // list.
        form.getPersons().add(person);
        personsAdapter.addData(person);

        // Clears the entry fields so the next member can be typed in.
        for (int i = 0; i < personTitles.length; i++) {
            form.getData().get(1).get(i).setInput("");
        }
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Collects submitKey to submitValue for every step except the family step; a key repeated in a
     * later step overwrites the earlier value in the map.
     */
    private void submitApplication() {
        Map<String,String> map = new HashMap<>();
        for (int i = 0; i < form.getData().size(); i++) {
            if(i == 1 && "家庭成员".equals(stepTitles[i])) {
                continue;
            }
            for (int j = 0; j < form.getData().get(i).size(); j++) {
                map.put(form.getData().get(i).get(j).getSubmitKey(), form.getData().get(i).get(j).getSubmitValue());
            }
        }

        try {
            showLoadingPopupWithText("正在提交");
            //移除slash
            String params = new JSONObject(new Gson().toJson(map))
                    .put("persons", new Gson().toJson(form.getPersons()))
                    .toString()
                    .replace("\\\"", "\"")
                    .replace("\"[","[")
                    .replace("]\"","]");
            // Sends the kind title, the user's relKey and the built JSON as the form parameters.
            ApiRequester.getInstance().postRequest("https://server.example/AddSuport.ashx", ApiRequester.assembleParams(NetworkParams.typeRelKeyParasFields, applyTitle, getUserInfo().getRelKey(), params), new JsonResponseCallback<JSONObject>(JSONObject.class) {
                @Override
                public void onFailure(int status, Throwable e) {
                    showErrorToast(e.getMessage());
                }

                @Override
                public void onStart() {
                    // The loading popup is dismissed from onStart.
                    dismissLoadingPopup();
                }

                @Override
                public void onSuccess(int status, String message, JSONObject response) {
                    handleResponse(status, message, response);
                }

                public void handleResponse(int status, String message, JSONObject response) {
                    if (status == 0) {
                        showMessage("提交成功!");
                        // RESULT_OK tells the calling screen that an application was added before
                        // this one closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showErrorToast(response.optString("message"));
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds one DataBean list per step from the selected kind's arrays, filling inputs from
     * studentInfo in add mode or from formShow in view mode, then binds step currentStep.
     */
    protected void initForm() {
        form = new ZiZuShenQin();

        for (int i = 0; i < stepIds.length; i++) {
            //查看模式下载入已有的家庭成员
            if (i == 1 && !addMode && "家庭成员".equals(stepTitles[i])) {
                if(formShow.getPersons() != null) {
                    for (ZiZuShenQin.PersonsBean person : this.formShow.getPersons()) {
                        form.getPersons().add(person);
                    }
                    personsAdapter.setNewData(form.getPersons());
                }
            }

            List<ZiZuShenQin.DataBean> items = new ArrayList<>();

            // Each step gets as many items as its title row has, with key and sheet taken at the
            // same index.
            for (int k = 0; k < fieldTitles[i].length; k++) {
                ZiZuShenQin.DataBean item = new ZiZuShenQin.DataBean();
                item.setTitle(fieldTitles[i][k]);
                item.setSubmitKey(fieldKeys[i][k]);

                // Add mode starts each field empty, editable and with its full option sheet.
                if (addMode) {
                    item.setSheet(fieldSheets[i][k]);
                    item.setInput("");
                    item.setSubmitValue("");

                    item.setItCanEdited(true);

                    // Outside the family step, a field whose key equals a StudentInfo field name
                    // is prefilled from it by reflection and locked.
                    if (!(i == 1 && "家庭成员".equals(stepTitles[i]))) {
                        for (String graduation : ReflectHelper.getFieldNames(studentInfo)) {
                            // For "grade" the display text comes from gradeText while the
                            // submitted value stays grade, so the user sees the class name but the
                            // server gets the grade value.
                            if (fieldKeys[i][k].equals(graduation) && "grade".equals(graduation)) {
                                item.setInput(ReflectHelper.getFieldValue("gradeText",studentInfo).toString());
                                item.setSubmitValue(ReflectHelper.getFieldValue("grade",studentInfo).toString());
                                item.setItCanEdited(false);
                                break;
                            } else if (fieldKeys[i][k].equals(graduation)) {
                                item.setInput(ReflectHelper.getFieldValue(graduation, studentInfo).toString());
                                item.setSubmitValue(ReflectHelper.getFieldValue(graduation, studentInfo).toString());
                                item.setItCanEdited(false);
                                break;
                            }
                        }
                    }
                } else {
                    // View mode keeps only the long-text marker, so pickers and date inputs never
                    // open on locked fields.
                    String[] temps = fieldSheets[i][k];
                    if (temps != null && temps.length > 0 && temps[0].equals("input_type_long_text")) {
                        item.setSheet(new String[]{"input_type_long_text"});
                    } else {
                        item.setSheet(null);
                    }
                    // A single space, not an empty string, keeps the field locked, because
                    // bindField makes any empty field editable.
                    item.setInput(" ");
                    item.setSubmitValue(" ");

                    item.setItCanEdited(false);

                    if (!(i == 1 && "家庭成员".equals(stepTitles[i]))) {
                        for (String graduation : ReflectHelper.getFieldNames(formShow)) {
                            if (fieldKeys[i][k].equals(graduation)) {
                                // An empty saved value is turned into a space for the same reason.
                                item.setInput("".equals(ReflectHelper.getFieldValue(graduation, formShow).toString()) ? " " : ReflectHelper.getFieldValue(graduation, formShow).toString());
                                item.setSubmitValue("".equals(ReflectHelper.getFieldValue(graduation, formShow).toString()) ? " " : ReflectHelper.getFieldValue(graduation, formShow).toString());
                                item.setItCanEdited(false);
                                break;
                            }
                        }
                    }
                }

                items.add(item);
            }

            form.getData().add(items);
        }

        // Binds the step currentStep points at, which is 0 on first load.
        itemAdapter = new FormItemAdapter(form.getData().get(currentStep));
        itemRecycler.setAdapter(itemAdapter);

        // Hides the loading and error views shown by the request methods.
        hideStateViews();
    }

    /**
     * Binds one step's DataBean items to MixInputView rows and writes edits back into form.
     */
    private class FormItemAdapter extends BaseQuickAdapter<ZiZuShenQin.DataBean, BaseViewHolder> {
        public FormItemAdapter(List<ZiZuShenQin.DataBean> data) {
            super(R.layout.item_zhuanshu_form, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZiZuShenQin.DataBean item) {
            bindField(helper, item);
        }

        /**
         * Sets the title and sheet, attaches a watcher that copies typed text into the item, then
         * shows the stored value.
         */
        protected void bindField(BaseViewHolder holder, ZiZuShenQin.DataBean item) {
            MixInputView input = holder.getView(R.id.input_fun_zhuanshu_field);
            input.setData(item.getTitle(), item.getSheet());
            input.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The item is found by the holder's layout position within the currentStep
                    // list, which is the list this adapter was built on.
                    form.getData().get(currentStep).get(holder.getLayoutPosition()).setInput(s.toString());
                    // For "grade" only the display text follows edits; the submitted grade value
                    // set in initForm is kept.
                    if(!"grade".equals(form.getData().get(currentStep).get(holder.getLayoutPosition()).getSubmitKey())) {
                        form.getData().get(currentStep).get(holder.getLayoutPosition()).setSubmitValue(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // An empty input is shown editable, otherwise the item's own edit flag decides; view
            // mode's space placeholders therefore stay locked.
            if (item.getInput() == null || "".equals(item.getInput())) {
                input.setValue("", true);
            } else {
                input.setValue(item.getInput(), item.isItCanEdited());
            }
        }
    }

    /**
     * Lists accepted family members and, in add mode, lets each be deleted after a confirmation.
     */
    class PersonAdapter extends BaseQuickAdapter<ZiZuShenQin.PersonsBean, BaseViewHolder> {
        public PersonAdapter(List<ZiZuShenQin.PersonsBean> data) {
            super(R.layout.item_view_zhuanshu_person, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZiZuShenQin.PersonsBean item) {
            bindPerson(helper, item);
        }

        protected void bindPerson(BaseViewHolder holder, ZiZuShenQin.PersonsBean person) {
            // The card title numbers members from 1 using the adapter position, so the first
            // member reads "家庭成员 1".
            holder.setText(R.id.text_fun_zhuanshu_item_title, "家庭成员 " + (holder.getAdapterPosition() + 1))
                    .setText(R.id.text_fun_zhuanshu_item_name, "姓名：" + person.getName())
                    .setText(R.id.text_fun_zhuanshu_item_age, "年龄：" + person.getAge())
                    .setText(R.id.text_fun_zhuanshu_item_relation, "与本人关系：" + person.getRelation())
                    .setText(R.id.text_fun_zhuanshu_item_depart, "工作或学习单位：" + person.getDepart())
                    .setText(R.id.text_fun_zhuanshu_item_phone, "电话：" + person.getTelephone());

            // Delete is offered only in add mode; view mode hides the icon.
            if (addMode) {
                holder.getView(R.id.image_fun_zhuanshu_person_delete).setOnClickListener(view -> showDeleteConfirm(holder,view));
            } else {
                holder.getView(R.id.image_fun_zhuanshu_person_delete).setVisibility(View.GONE);
            }
        }

        private void showDeleteConfirm(BaseViewHolder holder, View view) {
            new ConfirmPopup(getActivity())
                    .setTitleText("确定删除该家庭成员？")
                    .setConfirmListener(new ConfirmPopup.OnConfirmListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // The same position is removed from form's list and from the adapter's
                            // own list so the two stay in step.
                            form.getPersons().remove(holder.getAdapterPosition());
                            personsAdapter.remove(holder.getAdapterPosition());
                            // Full refresh so the remaining cards renumber their titles.
                            personsAdapter.notifyDataSetChanged();
                        }
                    }).showConfirm();
        }
    }
}

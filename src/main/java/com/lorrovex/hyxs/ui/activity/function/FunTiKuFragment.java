/*
 * Shows one question from a question bank and grades the student's answer. initHead builds a
 * header with the title, type and picture, and turns the question into option rows: it adds a
 * submit row for multiple choice and builds the two true/false options. It also wires row clicks
 * so that choosing an option, or tapping the submit row, calls initFoot once. initFoot scores the
 * answer, reports it to the server and appends a footer with the verdict, the correct answer, an
 * accuracy figure and the explanation. When a key was passed and the question already holds a
 * stored answer, the fragment opens in review mode: clicks are refused and the footer is built at
 * once from the stored answer. The click handlers and the adapter share the check marks,
 * isXEnabled and the option list inside mainTiKu.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.TMAnswer;
import com.lorrovex.hyxs.databean.TiKu;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.helper.ToastHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.ApiCall;
import com.lorrovex.hyxs.network.ApiOldConstant;
import com.lorrovex.hyxs.ui.bases.BaseFragment;

import java.util.ArrayList;

public class FunTiKuFragment extends BaseFragment {

    /**
     * Stored in answerIStrue of the extra submit row; since it is neither "0" nor "1", the
     * correct-answer listing and the scoring never treat that row as an option.
     */
    private final String FLAG_CHECK_BUTTON = "@xIao_isCheckButton_1548";

    /**
     * Cleared once an answer is submitted or the question opens in review mode; while false,
     * checkboxes are disabled and the submit row does nothing.
     */
    private boolean isXEnabled = true;

    /**
     * Check state per real option for multiple choice, indexed like the option list without the
     * submit row; it stays null for other question types.
     */
    private Boolean[] isCheckArray;

    private TextView tvTitle, tvType;
    private ImageView ivImg;

    private ListView lvOptions;
    private xAdp mAdp;

    private TiKu mainTiKu;
    /**
     * Non-null selects the exercise flow (UpdateExercise, review of a stored answer); null selects
     * free practice (AddCountQuesion).
     */
    private String mainTmKEY = null;

    public static FunTiKuFragment newInstance(TiKu tiKu) {
        return newInstance(tiKu, null);
    }

    public static FunTiKuFragment newInstance(TiKu tiKu, String key) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ec_data", tiKu);
        bundle.putString("ec_key", key);
        FunTiKuFragment fragment = new FunTiKuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean checkLoginState() {
        // initHead reads both fields, so they must be filled before initViews builds the views.
        mainTiKu = getArguments().getParcelable("ec_data");
        mainTmKEY = getArguments().getString("ec_key");
        return super.checkLoginState();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        lvOptions = (ListView) findViewById(R.id.fun_tiku_fragment_option_lv);
        initHead();
    }

    private void initHead() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.item_tiku_fragment_head, null);
        tvTitle = v.findViewById(R.id.fun_tiku_fragment_title);
        tvType = v.findViewById(R.id.fun_tiku_fragment_type);
        ivImg = v.findViewById(R.id.fun_tiku_fragment_img);

        // The picture view is shown only when the question has a non-empty image address.
        if (mainTiKu.getSubjectImage() != null && !("".equals(mainTiKu.getSubjectImage()))) {
            GlideHelper.loadPicture(mainTiKu.getSubjectImage(), ivImg, GlideHelper.LoadType.NORMAL, -1);
            ivImg.setVisibility(View.VISIBLE);
        }

        // Type codes are "01" single choice, "02" multiple choice and "03" true/false; any other
        // code leaves the type label empty and uses the option list as delivered.
        if ("01".equals(mainTiKu.getTMtype())) {
            tvType.setText("单项选择题");
            // Without options the method returns early, so the header is never attached and no
            // click handling is set up.
            if (mainTiKu.getTMAnswer() == null) {
                ToastHelper.error(getString(R.string.API_ERROR) + "数据错误，选择题未设置选项");
                return;
            }
        } else if ("02".equals(mainTiKu.getTMtype())) {
            tvType.setText("多项选择题");

            // All options start unchecked; the size is taken before the submit row is appended, so
            // the array covers only real options.
            isCheckArray = new Boolean[mainTiKu.getTMAnswer().size()];
            for (int i = 0; i < isCheckArray.length; i++)
                isCheckArray[i] = false;

            // Extra trailing row that renders the submit button for multiple choice
            TMAnswer t = new TMAnswer();
            t.setanswerIStrue(FLAG_CHECK_BUTTON);
            // This changes the list held by mainTiKu itself, so the submit row becomes the last
            // adapter item.
            mainTiKu.getTMAnswer().add(t);
        } else if ("03".equals(mainTiKu.getTMtype())) {
            tvType.setText("判断题");
            ArrayList<TMAnswer> a = new ArrayList<>();
            TMAnswer a1 = new TMAnswer();
            a1.setanswerCode("A");
            a1.setanswercontent("正确");
            // A true answer of "0" makes B (错误) the correct option; any other value makes A (正确)
            // correct, so exactly one of the two carries "1".
            a1.setanswerIStrue("0".equals(mainTiKu.getTMtrueAnswer()) ? "0" : "1");
            TMAnswer a0 = new TMAnswer();
            a0.setanswerCode("B");
            a0.setanswercontent("错误");
            a0.setanswerIStrue("0".equals(mainTiKu.getTMtrueAnswer()) ? "1" : "0");

            a.add(a1);
            a.add(a0);
            mainTiKu.setTMAnswer(a);
        }

        tvTitle.setText(mainTiKu.getTMtitle());
        mAdp = new xAdp(getContext(), mainTiKu.getTMAnswer());

        // ListView positions count the header as 0, so option i sits at position i + 1.
        lvOptions.setOnItemClickListener((parent, view, position, id) -> {
            // Review mode: once an answer is stored, every option click only shows a notice.
            if (mainTmKEY != null) {
                if (!(mainTiKu.getIsAnswer() == null || ("".equals(mainTiKu.getIsAnswer())))) {
                    ToastHelper.info("您不能对已回答的问题做出修改");
                    return;
                }
            }

            // Position 0 is the header view
            if (position == 0) return;
            if ("02".equals(mainTiKu.getTMtype())) {
                // Position isCheckArray.length + 1 is the submit row, and anything beyond it is
                // the footer; those are left to the submit row's own listener. Example: three
                // options fill positions 1 to 3, so position 4 returns here and position 2 toggles
                // isCheckArray[1].
                if (position > isCheckArray.length) return;
                isCheckArray[position - 1] = !isCheckArray[position - 1];
                mAdp.notifyDataSetChanged();
            } else {
                // Removing the listener first allows just one answer. getItemAtPosition accounts
                // for the header, and initFoot judges the option by its answerIStrue, so passing
                // true only means there is no other reason to fail.
                lvOptions.setOnItemClickListener(null);
                initFoot((TMAnswer) parent.getItemAtPosition(position), true);
            }
        });

        lvOptions.setAdapter(mAdp);

        lvOptions.addHeaderView(v);

        // Review mode rebuilds the result from the stored answer without asking the user.
        if (mainTmKEY != null) {
            if (!(mainTiKu.getIsAnswer() == null || ("".equals(mainTiKu.getIsAnswer())))) {
                TMAnswer mAnswer = null;
                boolean isTrue = false;
                // Choice answers are matched by answerkey; the first match becomes the shown
                // answer with isTrue set, and initFoot still checks that option's answerIStrue to
                // decide the verdict.
                if ("01".equals(mainTiKu.getTMtype())) {
                    for (TMAnswer answer : mainTiKu.getTMAnswer()) {
                        if (answer.getanswerkey().equals(mainTiKu.getIsAnswer())) {
                            isTrue = true;
                            mAnswer = answer;
                            break;
                        }
                    }
                } else if ("02".equals(mainTiKu.getTMtype())) {
                    for (TMAnswer answer : mainTiKu.getTMAnswer()) {
                        if (answer.getanswerkey().equals(mainTiKu.getIsAnswer())) {
                            isTrue = true;
                            mAnswer = answer;
                            break;
                        }
                    }
                } else if ("03".equals(mainTiKu.getTMtype())) {
                    // True/false stores "1" for a right answer. Either way the correct option is
                    // passed, and isTrue carries whether the student got it right, so a stored
                    // wrong answer shows the correct option with a wrong verdict.
                    if ("1".equals(mainTiKu.getIsAnswer())) {
                        for (TMAnswer answer : mainTiKu.getTMAnswer()) {
                            if ("1".equals(answer.getanswerIStrue())) {
                                isTrue = true;
                                mAnswer = answer;
                                break;
                            }
                        }
                    } else {
                        for (TMAnswer answer : mainTiKu.getTMAnswer()) {
                            if ("1".equals(answer.getanswerIStrue())) {
                                mAnswer = answer;
                                break;
                            }
                        }
                    }
                }
                // Disables the adapter's checkboxes and submit row before the footer is built.
                isXEnabled = false;
                initFoot(mAnswer, isTrue);
            }
        }
    }

    /**
     * 初始化底部Foot，并处理题库逻辑
     */
    private void initFoot(TMAnswer mAnswer, Boolean isTrue) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_tiku_fragment_foot, null);

        // Collects the code of every option marked "1"; for A and C marked correct it reads 正确答案是：
        // AC.
        String zqdaString = "正确答案是： ";
        for (int i = 0; i < mainTiKu.getTMAnswer().size(); i++)
            if ("1".equals(mainTiKu.getTMAnswer().get(i).getanswerIStrue()))
                zqdaString += mainTiKu.getTMAnswer().get(i).getanswerCode();
        ((TextView) v.findViewById(R.id.item_tiku_fragment_foot_zhengquedaan)).setText(zqdaString);

        // Correct only when an option was given, it carries "1" in answerIStrue and isTrue holds;
        // a null mAnswer always lands in the wrong branch.
        if (mAnswer != null && "1".equals(mAnswer.getanswerIStrue()) && isTrue) {
            // The exercise flow reports only a question without a stored answer, so review mode
            // sends nothing; free practice always posts the count.
            if (mainTmKEY != null) {
                if (mainTiKu.getIsAnswer() == null || ("".equals(mainTiKu.getIsAnswer()))) {
                    UpdateExercise(true, mAnswer.getanswerkey());
                }
            } else {
                AddCountQuesion(true);
            }

            // Marks the shared question object correct. Only the correct path hands it back by
            // XIndex, to FunMeiRiYiLian in the exercise flow or to FunTiKu in free practice.
            mainTiKu.setXisTrue(1);

            if (mainTmKEY != null) {
                if (mainTiKu.getIsAnswer() == null || ("".equals(mainTiKu.getIsAnswer()))) {
                    FunMeiRiYiLian.setTiku(mainTiKu.getXIndex(), mainTiKu);
                }
            } else {
                FunTiKu.setTiku(mainTiKu.getXIndex(), mainTiKu);
            }

            ((ImageView) v.findViewById(R.id.item_tiku_fragment_foot_image)).setImageResource(R.mipmap.icon_tiku_zq);
            ((TextView) v.findViewById(R.id.item_tiku_fragment_foot_shifouzhengque)).setText("回答正确");
            ((TextView) v.findViewById(R.id.item_tiku_fragment_foot_shifouzhengque)).setTextColor(Color.parseColor("#27ae60"));

        } else {
            if (mainTmKEY != null) {
                if (mainTiKu.getIsAnswer() == null || ("".equals(mainTiKu.getIsAnswer()))) {
                    // With no matching option an empty answer key is sent.
                    UpdateExercise(false, mAnswer != null ? mAnswer.getanswerkey() : "");
                }
            } else {
                AddCountQuesion(false);
            }

            mainTiKu.setXisTrue(0);
            ((ImageView) v.findViewById(R.id.item_tiku_fragment_foot_image)).setImageResource(R.mipmap.icon_tiku_cw);
            ((TextView) v.findViewById(R.id.item_tiku_fragment_foot_shifouzhengque)).setText("回答错误");
            ((TextView) v.findViewById(R.id.item_tiku_fragment_foot_shifouzhengque)).setTextColor(Color.parseColor("#f39c12"));
        }

        // The accuracy figure counts this answer too: zs is (answered + 1) / 100, and a correct
        // answer adds one to the correct count. Example: 3 correct out of 9 answered gives zs =
        // 0.1, so 40.00% when right and 30.00% when wrong. Counts that do not parse as integers,
        // empty strings included, throw and end in the catch branch with 0.00%.
        try {
            int zts = Integer.valueOf(mainTiKu.getTMTrueAnswerCount());
            double zs = (Integer.valueOf(mainTiKu.getTMAnswerCount()) + 1) / 100.0;
            if (mAnswer != null && "1".equals(mAnswer.getanswerIStrue()) && isTrue) {
                ToastHelper.success("恭喜您，您是第一个答对该题的学生！");
                ((TextView) v.findViewById(R.id.item_tiku_fragment_foot_zhengquelv)).setText(
                        "正确率: " + ("".equals(mainTiKu.getTMTrueAnswerCount()) ? "100.00%" : String.format("%.2f", (zts + 1) / zs) + ("%")));
            } else {
                ((TextView) v.findViewById(R.id.item_tiku_fragment_foot_zhengquelv)).setText(
                        "正确率: " + ("".equals(mainTiKu.getTMTrueAnswerCount()) ? "0.00%" : String.format("%.2f", zts / zs) + ("%")));
            }
        } catch (Exception e) {
            ((TextView) v.findViewById(R.id.item_tiku_fragment_foot_zhengquelv)).setText("正确率: 0.00%");
        }

        ((TextView) v.findViewById(R.id.item_tiku_fragment_foot_huidarenshu)).setText(
                ("".equals(mainTiKu.getTMAnswerCount()) ? "1" : mainTiKu.getTMAnswerCount()) + "人已回答");
        ((TextView) v.findViewById(R.id.item_tiku_fragment_foot_jiexi)).setText("".equals(mainTiKu.getTMfenxi()) ? "暂无相关解析" : mainTiKu.getTMfenxi());

        // The footer is appended below all options and the list is then moved down toward it.
        lvOptions.addFooterView(v);
        lvOptions.setSelection(lvOptions.getBottom());
    }

    /**
     * Free-practice report: sends the enterprise key, "0" for a correct answer or "1" for a wrong
     * one, and the question key. Both callbacks are empty, so failures are silent and nothing
     * waits on the result.
     */
    private void AddCountQuesion(Boolean isTrue) {
        ApiRequester.getInstance().postRequest("http://203.0.113.10:9166/AddConutQuesion.ashx", ApiRequester.assembleParams(ApiOldConstant.AddConutQuesionParam, getStudent().getTeaEnterpriseKey(), isTrue ? "0" : "1", mainTiKu.getTMkey()),
                new ApiCall<JsonData>(JsonData.class) {
                    @Override
                    public void onSuccess(int code, String message, JsonData jsondata) {
                    }

                    @Override
                    public void onFailure(int code, Throwable throwable) {
                    }
                });
    }

    /**
     * Exercise report: sends the student's relation key, "1" for correct or "0" for wrong (the
     * reverse of AddCountQuesion's encoding), the chosen answer key, the question's Allkey and
     * mainTmKEY. The result is ignored.
     */
    private void UpdateExercise(boolean istrue, String Answer) {
        ApiRequester.getInstance().postRequest("http://203.0.113.10:9166/UpdateExercise.ashx",
                ApiRequester.assembleParams(ApiOldConstant.UpdateExerciseParam, getStudent().getRelKey(), istrue ? "1" : "0", Answer, mainTiKu.getAllkey(), mainTmKEY),
                new ApiCall<JsonData>(JsonData.class) {
                    @Override
                    public void onSuccess(int code, String message, JsonData jsondata) {
                    }

                    @Override
                    public void onFailure(int code, Throwable throwable) {
                    }
                });
    }

    public boolean isRegEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fun_tiku_fragment;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    @Override
    protected boolean isLazyLoad() {
        return false;
    }


    /**
     * Renders every option row, the submit row included, and reads the question type, isCheckArray
     * and isXEnabled from the fragment on each call.
     */
    private class xAdp extends ArrayAdapter<TMAnswer> {
        private final LayoutInflater mInflater;

        public xAdp(Context context, ArrayList<TMAnswer> answer) {
            super(context, R.layout.item_tiku_fragment, answer);
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final xView view;

            // Rows are recycled through the holder tag, so the branches below set visibility
            // explicitly to undo a previous row's state.
            if (convertView == null) {
                convertView = this.mInflater.inflate(R.layout.item_tiku_fragment, null);

                view = new xView();
                view.ckBox = convertView.findViewById(R.id.item_tiku_fragment_ck);
                view.tvCkButton = convertView.findViewById(R.id.item_tiku_fragment_ck_button);
                view.tvContenet = convertView.findViewById(R.id.item_tiku_fragment_tv);
                view.ivImg = convertView.findViewById(R.id.item_tiku_fragment_iv);

                convertView.setTag(view);
            } else {
                view = (xView) convertView.getTag();
            }

            if ("02".equals(mainTiKu.getTMtype())) {
                view.ckBox.setEnabled(isXEnabled);
                // The submit row shows its button instead of a checkbox; adapter positions carry
                // no header offset, so isCheckArray[position] matches the option directly.
                if (getItem(position).getanswerIStrue().equals(FLAG_CHECK_BUTTON)) {
                    view.ckBox.setVisibility(View.GONE);
                    view.tvCkButton.setVisibility(View.VISIBLE);
                } else {
                    view.ckBox.setChecked(isCheckArray[position]);
                    view.ckBox.setVisibility(View.VISIBLE);
                    view.tvCkButton.setVisibility(View.GONE);
                }
            } else {
                view.ckBox.setVisibility(View.GONE);
            }

            final TMAnswer answer = getItem(position);
            if (answer.getanswercontent() != null && !("".equals(answer.getanswercontent()))) {
                view.tvContenet.setText(answer.getanswerCode() + ". " + answer.getanswercontent());
            } else {
                view.tvContenet.setText(answer.getanswerCode() + ". ");
            }

            if (answer.getanswerimage() != null && !("".equals(answer.getanswerimage()))) {
                view.ivImg.setVisibility(View.VISIBLE);
                GlideHelper.loadPicture(answer.getanswerimage(), view.ivImg, GlideHelper.LoadType.NORMAL, -1);
            } else {
                view.ivImg.setVisibility(View.GONE);
            }

            // Set on every row but visible only on the submit row; the isXEnabled check stops a
            // second grading and blocks it in review mode.
            view.tvCkButton.setOnClickListener(v -> {
                if (!isXEnabled) return;
                lvOptions.setOnItemClickListener(null);
                isXEnabled = false;

                // Correct only if every right option is checked and no wrong one is
                boolean isTrue = true;
                TMAnswer mAnswer = null;
                // Every option must be checked with "1" or unchecked with "0", and the first
                // failure breaks with isTrue false. Example: for A "1", B "0", C "1", checking A
                // and C passes with A as mAnswer, while checking only A fails at C. With no
                // options isTrue stays true but mAnswer is null, which initFoot grades as wrong.
                for (int i = 0; i < isCheckArray.length; i++) {
                    if (isCheckArray[i] && "1".equals(mainTiKu.getTMAnswer().get(i).getanswerIStrue())) {
                        if (mAnswer == null) mAnswer = mainTiKu.getTMAnswer().get(i);
                    } else if (isCheckArray[i] || !"0".equals(mainTiKu.getTMAnswer().get(i).getanswerIStrue())) {
                        isTrue = false;
                        break;
                    }
                    // Reset after each passing option, so only the break leaves it false.
                    isTrue = true;
                }
                initFoot(mAnswer, isTrue);
            });
            return convertView;
        }

        private class xView {
            CheckBox ckBox;
            TextView tvCkButton;
            TextView tvContenet;
            ImageView ivImg;
        }
    }


}

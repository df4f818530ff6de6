/*
 * Shows one KeTangWenJuan survey and either collects star ratings plus a comment or displays an
 * earlier submission read-only. shouldInit reads the survey and a list of CodeBS items from the
 * intent, and initView fills the header texts. initData then either lists the passed items for
 * rating or fetches the saved answers and disables editing. RatingAdapter writes each rating into
 * its CodeBS item, and onClick validates the scores and the comment before posting them.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.CodeBS;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.KeTangWenJuan;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;
import com.lorrovex.hyxs.ui.popup.LoadingPopup;

import com.lorrovex.hyxs.helper.ObjectAnimHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FunKeTangWenJuan extends BaseActivity implements View.OnClickListener {

    private KeTangWenJuan survey;
    /**
     * CodeBS items from the 'ec_secondary_data' extra; onClick reads their ids and scores when
     * building the submission.
     */
    private List selectedCodes;
    /**
     * Rows shown by RatingAdapter. In the rating path these are the same CodeBS objects as
     * selectedCodes; in the read-only path they are built from the response.
     */
    private List keys;
    private TextView m_title_text, m_teacher_name_text, m_start_time_text, m_end_time_text, m_descrip_text;
    private EditText m_edit_comment;
    private View m_submit_button;
    private ListView m_list;
    private RatingAdapter adapter;
    /**
     * Holds the saved comment; it stays empty unless a response row with an empty A02005 sets it.
     */
    private String comment = "";

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    /**
     * Sizes the list to 28 dp per row so every row is laid out at once; for example, 5 keys give
     * dp2px(140).
     */
    private void adjustListHeight() {
        ViewGroup.LayoutParams lp = this.m_list.getLayoutParams();
        lp.height = ObjectAnimHelper.INSTANCE.dp2px(keys.size() * (20 + 8));
        this.m_list.setLayoutParams(lp);
    }

    private void initAdapter() {
        keys = new ArrayList();
        // addAll copies references, so ratings stored through the adapter land in the very objects
        // onClick later reads from selectedCodes.
        keys.addAll(selectedCodes);
        adjustListHeight();
        adapter = new RatingAdapter();
        this.m_list.setAdapter(adapter);
    }

    @Override
    protected boolean shouldInit() {
        // Both extras are read here because initView already dereferences survey.
        survey = ((KeTangWenJuan) getIntent().getParcelableExtra("ec_data"));
        selectedCodes = getIntent().getParcelableArrayListExtra("ec_secondary_data");
        return super.shouldInit();
    }

    @Override
    protected void initData() {

        // Takes the rating path for a null survey or an IsComm of "0". Any other IsComm value,
        // null included, fetches the saved answers.
        if (this.survey == null || "0".equals(this.survey.getIsComm())) {
            initAdapter();
        } else {
            this.keys = new ArrayList();
            // The popup is shown before the request is posted and is dismissed in onStart.
            LoadingPopup dialog = new LoadingPopup(getActivity(), "获取评价中").showLoading();
            ApiRequester.getInstance().postRequest("https://api.campus-service.example/GetCompleteCourseComment.ashx", ApiRequester.assembleParams(NetworkParams.relKeyKeyPairFields, getCurrentRelation().getRelKey(), this.survey.getJHXKEYA()), new JsonResponseCallback(JsonData.class) {
                @Override
                public void onSuccess(int code, String msg, Object data) throws JSONException {
                    handleData(code, msg, (JsonData) data);
                }

                @Override
                public void onStart() {
                    // Dismisses the popup only if it still has a window and is showing.
                    if (dialog != null) {
                        if (dialog.getPopupWindow() != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(int code, Throwable e) {
                    showErrorToast(e.getMessage());
                }

                public void handleData(int code, String msg, JsonData json) throws JSONException {
                    // Each row holds either the comment (an empty A02005, with the text in A02004)
                    // or a rated item (label from A02005Text, score from A02003). When several
                    // rows hold a comment, the last one wins.
                    for (int i = 0; i < json.getData().length(); i++) {
                        JSONObject jsonObject = json.getData().getJSONObject(i);
                        if ("".equals(jsonObject.optString("A02005"))) {
                            comment = jsonObject.optString("A02004");
                        } else {
                            CodeBS item = new CodeBS();
                            item.setCodeAllName(jsonObject.optString("A02005Text"));
                            item.setLocalCustomData(jsonObject.optString("A02003"));
                            keys.add(item);
                        }
                    }
                    // With keys filled, the list is resized and a fresh adapter is installed. The
                    // comment field, the list and the submit button are then disabled, so the
                    // saved answers cannot be edited.
                    adjustListHeight();
                    m_edit_comment.setText(comment);
                    adapter = new RatingAdapter();
                    m_list.setAdapter(adapter);
                    m_edit_comment.setEnabled(false);
                    m_list.setEnabled(false);
                    m_submit_button.setEnabled(false);
                    m_submit_button.setBackgroundResource(R.drawable.disabled_button);
                }
            });
        }

    }

    @Override
    protected void initView() {
        setTitle("问卷详情");
        m_title_text = (TextView) findViewById(R.id.id_text_title);
        m_teacher_name_text = (TextView) findViewById(R.id.id_text_teacher_name);
        m_start_time_text = (TextView) findViewById(R.id.id_text_start);
        m_end_time_text = (TextView) findViewById(R.id.id_text_end);
        m_descrip_text = (TextView) findViewById(R.id.id_text_descriptiton);
        m_list = (ListView) findViewById(R.id.id_list);
        m_edit_comment = (EditText) findViewById(R.id.id_edit_evaluation);
        m_submit_button = findViewById(R.id.id_button_submit);

        m_submit_button.setOnClickListener(this);

        m_title_text.setText(survey.getA01001());
        m_teacher_name_text.setText("教师姓名： " + survey.getA01002Text());
        m_start_time_text.setText("开始时间：" + survey.getA01003() + " " + survey.getA01004());
        m_end_time_text.setText("结束时间：" + survey.getA01003() + " " + survey.getA01005());
        m_descrip_text.setText(survey.getA01006());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_wen_juan_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_button_submit:
                // Checks run in order: an empty comment first, then each score. The first failing
                // check shows a toast and nothing is sent.
                String m_input_comment = this.m_edit_comment.getText().toString();
                if ("".equals(m_input_comment)) {
                    showInfoToast("请填写评论");
                } else {
                    for (int i = 0; i < selectedCodes.size(); i++) {
                        String score = ((CodeBS) selectedCodes.get(i)).getLocalCustomData();
                        // A score counts as missing when it is null, empty or "0". The adapter
                        // stores float strings such as "3.0", so a chosen star value passes.
                        if (score == null || "".equals(score) || "0".equals(score)) {
                            showInfoToast("请为老师选择星级评分");
                            return;
                        }
                    }
                    // Each entry is "id|score", entries joined by "*"
                    String m_params = "";
                    // Example: ids 7 and 9 rated 4.0 and 5.0 give "7|4.0*9|5.0". The separator is
                    // left off after the last entry, and an empty list sends an empty string.
                    for (int i = 0; i < selectedCodes.size(); i++) {
                        m_params += (((CodeBS) selectedCodes.get(i)).getCodeALLID() + "|" + ((CodeBS) selectedCodes.get(i)).getLocalCustomData());
                        if ((i + 1) != selectedCodes.size()) {
                            m_params += "*";
                        }
                    }
                    final LoadingPopup dialog = new LoadingPopup(getActivity(), "问卷提交中").showLoading();
                    ApiRequester.getInstance().postRequest("https://api.campus-service.example/AddCompleteCourseComment.ashx", ApiRequester.assembleParams(NetworkParams.commentFields,
                            getCurrentRelation().getRelKey(), survey.getJHXKEYA(),
                            m_params, m_input_comment
                    ), new JsonResponseCallback(JsonData.class) {
                        @Override
                        public void onStart() {
                            if (dialog != null) {
                                if (dialog.getPopupWindow() != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            handleData(code, msg, (JsonData) data);
                        }

                        @Override
                        public void onFailure(int code, Throwable e) {
                            showErrorToast(e.getMessage());
                        }

                        public void handleData(int code, String msg, JsonData json) {
                            // Any code other than 0 shows the server's message and keeps the
                            // screen open.
                            if (code != 0) {
                                showErrorToast(msg);
                                return;
                            }
                            showMessage("问卷提交成功，感谢您的评价");
                            // RESULT_OK tells the calling screen that the survey was submitted
                            // before this one closes.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Adapter over keys that reads the outer fields directly; it has one row per key and uses the
     * position as the row id.
     */
    private class RatingAdapter extends BaseAdapter {
        LayoutInflater inflater = getLayoutInflater();

        @Override
        public int getCount() {
            return keys.size();
        }

        @Override
        public Object getItem(int position) {
            return keys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Stores the rating's string form, for example 3.5f as "3.5", in the row's CodeBS item.
         */
        private void onRatingChanged(int position, RatingBar ratingBar, float rating, boolean fromUser) {
            ((CodeBS) keys.get(position)).setLocalCustomData(rating + "");
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A row is inflated only when no recycled view is offered; its title and rating bar
            // are cached in a ViewHolder stored as the tag.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.ke_tang_wen_juan_item, null);
                holder = new ViewHolder();
                holder.title = (TextView) convertView
                        .findViewById(R.id.item_title);
                holder.ratingBar = (RatingBar) convertView
                        .findViewById(R.id.item_ratingBar);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Editable when IsComm is null or "0": the listener is set on every bind, so a
            // recycled row writes to its current position. Otherwise the bar is indicator-only and
            // shows the stored score parsed as a float. A NumberFormatException shows an error
            // toast with the position instead of a rating.
            if (survey.getIsComm() == null || "0".equals(survey.getIsComm())) {
                holder.title.setText(((CodeBS) keys.get(position)).getCodeAllName());
                holder.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->
                        this.onRatingChanged(position, ratingBar, rating, fromUser));
            } else {
                try {
                    holder.ratingBar.setIsIndicator(true);
                    holder.title.setText(((CodeBS) keys.get(position)).getCodeAllName());
                    holder.ratingBar.setRating(Float.valueOf(((CodeBS) keys.get(position)).getLocalCustomData()));
                } catch (NumberFormatException e) {
                    showErrorToast(getString(R.string.error_unknown_data) + e.getMessage() + "|" + position);
                }
            }

            return convertView;
        }

        class ViewHolder {
            TextView title;
            RatingBar ratingBar;
        }
    }

}

/*
 * Shows one feedback item, passed in as the ec_data Parcelable extra, together with its reply
 * thread, and lets the user post a new reply. shouldInit reads the extra, and initView, initData
 * and sendReply all call methods on feedback without checking it, so it must be non-null. initData
 * fetches the replies using the user's RelKey and the feedback's JHXKEYA key, fills the shared
 * replies list and attaches a fresh FanKuiAdapter. sendReply posts a reply and, once the server
 * accepts it, appends a locally built entry to that same list. The adapter reads replies directly
 * and draws each entry on the left or right side according to its type code.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.FaceBackMain;
import com.lorrovex.hyxs.databean.FanKuiInfo;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FunJiaZhangFanKui extends BaseActivity {

    private FaceBackMain feedback;
    /**
     * Raw list of FanKuiInfo entries that FanKuiAdapter reads on every call. initData replaces it
     * as a whole and sendReply adds to it, so it must be assigned before an adapter is attached.
     */
    private List replies;

    // UI Views
    private TextView titleView;
    private TextView contentView;
    private View emptyView;
    private ListView replyList;
    private EditText replyInput;
    private TextView submitButton;
    /**
     * Null until initData's response or the first accepted reply creates it; sendReply relies on
     * that null to know it must set up the list itself.
     */
    private FanKuiAdapter replyAdapter;

    @Override
    protected int getTitleBarId() {
    	return R.id.titlebar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_fankui_details;
    }

    @Override
    protected boolean shouldInit() {
        Intent intent = getIntent();
        // Reads the extra before calling super. With no ec_data extra, feedback stays null, while
        // the later getJHXKEYA, getA04001 and getA04002 calls require a non-null value.
        feedback = intent.getParcelableExtra("ec_data");
        return super.shouldInit();
    }

    @Override
    protected void initData() {
        // The RelKey and the feedback's JHXKEYA are matched by position to relKeyKeyListFields.
        ApiRequester.getInstance().postRequest(
            "https://api.campus-service.example/GetFaceBackReply.ashx",
            ApiRequester.assembleParams(
                NetworkParams.relKeyKeyListFields,
                getUserInfo().getRelKey(), feedback.getJHXKEYA()),
            new JsonResponseCallback(JsonData.class) {
                @Override
                public void onFailure(int statusCode, Throwable error) {
                    showErrorToast(error.getMessage());
                }

                @Override
                public void onFinish() {
                    hideStateViews();
                }

                @Override
                public void onSuccess(int code, String message, Object data) {
                    handleResult(code, message, (JsonData) data);
                }

                public void handleResult(int code, String message, JsonData jsonData) {
                    if (code == 0) {
                        replies = new Gson().fromJson(jsonData.getData().toString(),
                            new TypeToken<List<FanKuiInfo>>() {
                            }.getType());
                        // A new adapter is attached for each response; because it reads the
                        // replies field directly, it shows the list that was just assigned.
                        replyAdapter = new FanKuiAdapter();
                        replyList.setAdapter(replyAdapter);
                        // Passes getBottom() as the position to select, which moves the view
                        // toward the end of the thread.
                        replyList.setSelection(replyList.getBottom());
                    } else {
                        // A nonzero code still installs an empty list and adapter and shows the
                        // empty view, so a later accepted reply is appended to this list rather
                        // than creating a new one.
                        replies = new ArrayList();
                        replyAdapter = new FanKuiAdapter();
                        replyList.setAdapter(replyAdapter);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            });
    }

    @Override
    protected void initView() {
        setTitle("反馈详情");

        emptyView = findViewById(R.id.empty_empty);
        titleView = findViewById(R.id.textView_title);
        contentView = findViewById(R.id.textView_content);
        replyList = findViewById(R.id.listview);
        replyInput = findViewById(R.id.edittext_content);
        submitButton = findViewById(R.id.button_submit);

        // Title and content come from the passed feedback, not from the network, so they appear
        // before any reply loads.
        titleView.setText("标题：" + feedback.getA04001());
        contentView.setText("内容：" + feedback.getA04002());

        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        String text = replyInput.getText().toString();
        // Only an exactly empty text is refused; text made only of spaces is sent.
        if ("".equals(text)) {
            showInfoToast("请输入回复内容");
            return;
        }
        sendReply(text);
    }

    private void sendReply(final String content) {
        ApiRequester.getInstance().postRequest(
            "https://api.campus-service.example/AddFaceBackReply.ashx",
            ApiRequester.assembleParams(
                NetworkParams.relKeyContentTypeFields,
                getUserInfo().getRelKey(), feedback.getJHXKEYA(), content, "01"),
            new JsonResponseCallback(JsonData.class) {
                @Override
                public void onFailure(int statusCode, Throwable error) {
                    showErrorToast(error.getMessage());
                }

                @Override
                public void onSuccess(int code, String message, Object data) {
                    handleResult(code, message, (JsonData) data);
                }

                // The reply is added to the local list only when the server accepts it, built
                // from the sent text and the current user rather than from the response.
                public void handleResult(int code, String message, JsonData jsonData) {
                    if (code != 0) {
                        showErrorToast(message);
                        return;
                    }
                    FanKuiInfo bean = new FanKuiInfo();
                    bean.setA05001(content);
                    // The current user's TeaKey becomes A05002, which getView passes to
                    // GlideHelper.loadAvatar to load the avatar.
                    bean.setA05002(getUserInfo().getTeaKey());
                    // The timestamp comes from the device clock when the response arrives, not
                    // from the server.
                    bean.setA05003(TimeUtils.getNowString());
                    bean.setA05004("01");
                    bean.setReplyUserName(getUserInfo().getTeaName());
                    // If initData's response has not set up the list yet, an empty one is created
                    // here so the reply still has a list to add to.
                    if (replyAdapter == null) {
                        replies = new ArrayList();
                        replyAdapter = new FanKuiAdapter();
                        replyList.setAdapter(replyAdapter);
                    }
                    replies.add(bean);
                    replyInput.setText("");
                    // Hides the empty view that initData shows when the server returned no
                    // replies.
                    emptyView.setVisibility(View.GONE);
                    // Required because replies was changed in place while the adapter object
                    // stayed the same, so the adapter must re-read the count.
                    replyAdapter.notifyDataSetChanged();
                    replyList.setSelection(replyList.getBottom());
                    showMessage(jsonData.getMessage());
                }
            });
    }

    /**
     * Holds no list of its own: every method reads the outer replies field, so replacing that
     * field changes what the adapter shows.
     */
    private class FanKuiAdapter extends BaseAdapter {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        @Override
        public int getCount() {
            return replies.size();
        }

        @Override
        public Object getItem(int position) {
            return replies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                // Inflated with a null parent, so the root layout parameters from the XML are not
                // applied against the ListView.
                convertView = inflater.inflate(R.layout.list_feedback_details_item, null);
                vh = new ViewHolder();
                vh.otherContainer = convertView.findViewById(R.id.friend_chat_left);
                vh.otherAvatar = convertView.findViewById(R.id.friend_chat_left_avatar);
                vh.otherName = convertView.findViewById(R.id.friend_chat_left_name);
                vh.otherTime = convertView.findViewById(R.id.friend_chat_left_time);
                vh.otherContent = convertView.findViewById(R.id.friend_chat_left_content);
                vh.selfContainer = convertView.findViewById(R.id.friend_chat_right);
                vh.selfAvatar = convertView.findViewById(R.id.friend_chat_right_avatar);
                vh.selfName = convertView.findViewById(R.id.friend_chat_right_name);
                vh.selfTime = convertView.findViewById(R.id.friend_chat_right_time);
                vh.selfContent = convertView.findViewById(R.id.friend_chat_right_content);
                // The holder is stored in the view's tag so that recycled rows skip the ten
                // findViewById lookups.
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            FanKuiInfo reply = (FanKuiInfo) replies.get(position);
            // Both sides are hidden first because a recycled row may still show the side from its
            // previous entry. An entry whose type is neither "01" nor "02" therefore shows as an
            // empty row.
            vh.otherContainer.setVisibility(View.GONE);
            vh.selfContainer.setVisibility(View.GONE);

            if ("01".equals(reply.getA05004())) {
                // Teacher reply -> self side
                vh.selfContainer.setVisibility(View.VISIBLE);
                GlideHelper.loadAvatar(reply.getA05002(), vh.selfAvatar, true,
                    GlideHelper.TransformType.ROUNDED, 12);
                vh.selfName.setText(reply.getReplyUserName());
                vh.selfTime.setText(reply.getA05003());
                vh.selfContent.setText(reply.getA05001());
            } else if ("02".equals(reply.getA05004())) {
                // Other side
                vh.otherContainer.setVisibility(View.VISIBLE);
                GlideHelper.loadAvatar(reply.getA05002(), vh.otherAvatar, true,
                    GlideHelper.TransformType.ROUNDED, 12);
                vh.otherName.setText(reply.getReplyUserName());
                vh.otherTime.setText(reply.getA05003());
                vh.otherContent.setText(reply.getA05001());
            }
            return convertView;
        }

        /**
         * Caches both halves of a row from one inflated layout: the left-hand "other" views and
         * the right-hand "self" views.
         */
        class ViewHolder {
            ImageView otherAvatar;
            TextView otherName;
            TextView otherTime;
            TextView otherContent;
            View otherContainer;
            ImageView selfAvatar;
            TextView selfName;
            TextView selfTime;
            TextView selfContent;
            View selfContainer;
        }
    }
}

/*
 * Shows one video's detail screen. The ShiPinMain read from the "ec_data" extra supplies the key
 * and title behind the player URL and every request: the view-count update, the comment list, the
 * favorite call and new comments. initData sets up the player through VideoFullscreenHelper, posts
 * the count update without using its answer, then loads comments into CommentAdapter. A posted
 * comment triggers a full reload of the list. The lifecycle and back overrides forward to the
 * helper once it exists, and the soft keyboard hides the player while open.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.ShiPinMain;
import com.lorrovex.hyxs.databean.VideoComment;
import com.lorrovex.hyxs.helper.AppLog;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.helper.SoftKeyboardHelper;
import com.lorrovex.hyxs.helper.VideoFullscreenHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频荟萃 - 视频详情
 */
public class FunShiPinHuiCui extends BaseActivity {

    /**
     * Video handed over by the previous screen; initView and initData both dereference it, so it
     * must be set before they run, and getParcelableExtra yields null when the extra is absent.
     */
    private ShiPinMain video;

    private StandardGSYVideoPlayer player;
    private TextView titleView;
    private TextView commentButton;
    private ImageView favoriteButton;
    private EditText commentInput;
    private RecyclerView commentList;

    /**
     * Null until initPlayer runs from initData, which is why the back, configuration, pause,
     * resume and destroy handlers each check it first.
     */
    private VideoFullscreenHelper videoHelper;
    private CommentAdapter commentAdapter;

    @Override
    protected boolean shouldInit() {
        // 由上个页面传递过来的参数数据
        video = getIntent().getParcelableExtra("ec_data");
        return super.shouldInit();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_shipin_huicui_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_shipin_huicui_content;
    }

    @Override
    protected void initView() {
        showLoadingView(); // 显示加载视图
        setTitle("视频详情");

        player = (StandardGSYVideoPlayer) findViewById(R.id.vp_video_content_player);
        titleView = (TextView) findViewById(R.id.et_video_content_title);
        commentButton = (TextView) findViewById(R.id.tv_video_content_comment_button);
        commentInput = (EditText) findViewById(R.id.et_video_content_input);
        commentList = (RecyclerView) findViewById(R.id.rv_video_content_comment);
        favoriteButton = (ImageView) findViewById(R.id.iv_video_content_favorite);
        favoriteButton.setOnClickListener(this::onFavoriteClick); // 收藏事件
        titleView.setText(video.getVideoTitle()); // 视频标题
        commentButton.setOnClickListener(this::onCommentClick); // 评论事件
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        commentList.setItemAnimator(new DefaultItemAnimator());
        commentList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter starts with no data, so the empty layout shows until loadComments supplies a
        // list through setNewData, and again whenever the server returns no comments.
        commentList.setAdapter(commentAdapter = new CommentAdapter(R.layout.adapter_comment, null));
        commentAdapter.setEmptyView(R.layout.adapter_empty); // Empty布局

        // 当Edit获取焦点的时候，弹出键盘后隐藏视频
        new SoftKeyboardHelper(this)
                .setOnKeyboardChangeListener(this::setPlayerVisible);

    }

    @Override
    protected void initData() {
        // The player is set up before either request is sent; neither request depends on it.
        initPlayer();

        // 更新视频点击数量
        ApiRequester.getInstance().postRequest("https://api.campus.example/UpdateOtherVideoCount.ashx",
                ApiRequester.assembleParams(NetworkParams.videoFields, video.getVideoKey()),
                new JsonResponseCallback<String>(String.class) {
                    // Both callbacks are empty, so a failed count update is silent and nothing on
                    // screen waits for it.
                    @Override
                    public void onFailure(int reason, Throwable cause) {

                    }

                    @Override
                    public void onSuccess(int response, String message, String data) {

                    }
                });

        // Sent right after the count update without waiting for it, so both requests are pending
        // at once.
        loadComments();
    }

    /**
     * Fetches every comment for the current video key and replaces the adapter contents rather
     * than appending, so calling it again after a new comment shows the server's current set.
     */
    private void loadComments() {
        // 视频评论
        ApiRequester.getInstance().postRequest("https://api.campus.example/GetOtherVideoComment.ashx",
                ApiRequester.assembleParams(NetworkParams.videoOnlyFields, video.getVideoKey()),
                new JsonResponseCallback<JsonData>(JsonData.class) {

                    @Override
                    public void onStart() {
                        // Hides the state views as soon as the request starts, so the loading view
                        // from initView or sendComment is gone before any answer arrives.
                        hideStateViews();
                    }

                    @Override
                    public void onFailure(int reason, Throwable cause) {
                        showErrorToast(cause.getMessage());
                    }

                    @Override
                    public void onSuccess(int response, String message, JsonData data) {
                        // The reply's data field is turned back into a JSON string and parsed as a
                        // list of VideoComment; for example, data holding two comment objects
                        // becomes a two-item list shown as two rows.
                        List<VideoComment> comments = new Gson().fromJson(data.getData().toString(), new TypeToken<ArrayList<VideoComment>>() {
                        }.getType());
                        commentAdapter.setNewData(comments);
                    }
                });

    }

    private void initPlayer() {
        // Wraps the player view looked up in initView, so initPlayer has to run after initView.
        videoHelper = new VideoFullscreenHelper(this, player);

        // The stream path is the video key plus .mp4 under a fixed folder; a key of abc loads
        // OtherVideo/abc.mp4, and the title is passed on for display.
        videoHelper.setUp("https://image.campus.example/OtherVideo/" + video.getVideoKey() + ".mp4", false, video.getVideoTitle());
        videoHelper.setCallback(new VideoFullscreenHelper.FullscreenCallback() {
            // Only playback errors reach the user; completion and success do nothing, and
            // fullscreen changes are only logged.
            @Override
            public void onError() {
                showErrorToast("获取视频信息失败");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFullscreenChanged(Boolean isFullscreen) {
                AppLog.info("onFullscreen : " + isFullscreen);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * The click handlers only forward to the request methods, so favoriteVideo and sendComment
     * take no view argument.
     */
    private void onFavoriteClick(View view) {
        favoriteVideo();
    }

    private void onCommentClick(View view) {
        sendComment();
    }

    /**
     * Posts the student's rel key with the video key and shows the reply's own message text
     * unchanged, so the wording the user sees comes from the server.
     */
    private void favoriteVideo() {
        ApiRequester.getInstance().postRequest("https://api.campus.example/SetOtherVideoFavorite.ashx",
                ApiRequester.assembleParams(NetworkParams.relKeyVideoFields, getStudent().getRelKey(), video.getVideoKey()),
                new JsonResponseCallback<JsonData>(JsonData.class) {

                    @Override
                    public void onFailure(int reason, Throwable cause) {
                        showErrorToast(cause.getMessage());
                    }

                    @Override
                    public void onSuccess(int response, String message, JsonData data) {
                        showMessage(data.getMessage());
                    }
                });
    }

    private void sendComment() {
        // Trimming makes input of only spaces count as empty, so it is rejected with a prompt
        // before any request is made.
        String text = commentInput.getText().toString().trim();
        if (text == null || "".equals(text)) {
            showInfoToast("请输入评论内容");
            return;
        }

        // Shown here and hidden again by onStart below once the request begins.
        showLoadingView();
        ApiRequester.getInstance().postRequest("https://api.campus.example/AddOtherVideoComment.ashx",
                ApiRequester.assembleParams(NetworkParams.relKeyVideoContentFields, getStudent().getRelKey(), video.getVideoKey(), text),
                new JsonResponseCallback<JsonData>(JsonData.class) {

                    @Override
                    public void onStart() {
                        hideStateViews();
                    }

                    @Override
                    public void onFailure(int reason, Throwable cause) {
                        showErrorToast(cause.getMessage());
                    }

                    @Override
                    public void onSuccess(int response, String message, JsonData data) {
                        // On success the input is cleared and loadComments fetches the whole list
                        // again; on failure the typed text stays in the box so it can be sent
                        // again.
                        showMessage("评论添加成功");

                        // 清空输入框
                        commentInput.setText("");
                        // 刷新当前列表，获取最新内容
                        loadComments();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The helper sees the back press first, and super runs after it in every case.
        if (videoHelper != null) videoHelper.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes rotation and other configuration changes on to the helper after the base class
        // has handled them.
        if (videoHelper != null) videoHelper.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the base teardown.
        if (videoHelper != null) videoHelper.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused while the screen is in the background and unpaused in onResume.
        if (videoHelper != null) videoHelper.setPaused(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoHelper != null) videoHelper.setPaused(false);
    }

    /**
     * Keyboard listener: hides the player while the soft keyboard is open so the comment input and
     * list get the space, and shows it again when the keyboard closes.
     */
    private void setPlayerVisible(boolean open, int keyboardHeight) {
        if (open) player.setVisibility(View.GONE);
        else player.setVisibility(View.VISIBLE);
    }

    /**
     * Static, so it keeps no reference to the activity; it only fills each adapter_comment row
     * from one VideoComment.
     */
    private static class CommentAdapter extends BaseQuickAdapter<VideoComment, BaseViewHolder> {

        public CommentAdapter(int layoutResId, @Nullable List<VideoComment> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoComment item) {
            bindComment(helper, item);
        }

        /**
         * 绑定评论数据到ViewHolder
         *
         * @param helper 评论布局ViewHolder
         * @param item   评论视频数据
         */
        protected void bindComment(BaseViewHolder helper, VideoComment item) {
            helper.setText(R.id.tv_comment_user_name, item.getCommentUserName())
                    .setText(R.id.tv_comment_date, item.getCommentDate())
                    .setText(R.id.tv_comment_content, item.getCommentContent());

            // The avatar is looked up by the commenter's user value and cropped to a circle.
            GlideHelper.loadAvatar(item.getCommentUser(), helper.getView(R.id.iv_comment_user), true, GlideHelper.TransformType.CIRCLE, 0);
        }
    }

}

/*
 * A live-stream video view built on the GSY standard player. It hides the seek bar, total time,
 * start and back buttons, shows a fixed cover image, and reports a zero duration. Player options
 * are set on the shared GSYVideoManager from each constructor. Callers start a stream with
 * startPlay, and toggle the loading spinner, refresh panel and cover through the setters. The
 * cover is shown through the base class's setViewShowState but hidden only by direct setVisibility
 * calls in the surface callbacks, so the override of setViewShowState decides which hide requests
 * get through.
 */
package com.lorrovex.hyxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.helper.UrlEncoder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import moe.codeest.enviews.ENDownloadView;

public class LiveVideoPlayer extends StandardGSYVideoPlayer {
    private LinearLayout refreshLayout;
    private TextView netSpeedView;
    private TextView refreshTextView;
    private ImageView thumbView;
    /**
     * Guards initView so the view lookups and listener wiring happen at most once per instance.
     */
    private boolean initialized = false;

    public LiveVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveVideoPlayer(Context context) {
        super(context);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_gsy_video_player;
    }

    /**
     * Runs at the end of each constructor, so the base layout from getLayoutId is already inflated
     * and the mProgressBar and button fields are set.
     */
    private void initView() {
        if (initialized) {
            return;
        }
        initialized = true;

        netSpeedView = findViewById(R.id.lbl_video_net_speed);
        refreshTextView = findViewById(R.id.lbl_video_refresh);
        refreshLayout = findViewById(R.id.linear_video_refresh);

        // The cover is a code-built ImageView handed to the base as its thumb view; getIvThumb
        // returns this same instance.
        thumbView = new ImageView(getContext());

        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbView.setImageResource(R.mipmap.live_video_thumb);

        setThumbImageView(thumbView);

        setAutoFullWithSize(true);

        // The back button starts hidden and is wired to leave fullscreen.
        getBackButton().setVisibility(View.GONE);
        getFullscreenButton().setOnClickListener(this::onFullscreenClick);
        getBackButton().setOnClickListener(this::onBackClick);
        // Seeking is disabled and the bar is hidden because a live stream has no position to seek
        // to.
        mProgressBar.setEnabled(false);

        mProgressBar.setVisibility(View.INVISIBLE);
        mBottomProgressBar.setVisibility(View.GONE);
        mTotalTimeTextView.setVisibility(View.INVISIBLE);
        mStartButton.setVisibility(View.GONE);

        setIsTouchWiget(true);
        setPlayerOptions();

    }

    /**
     * The fullscreen player returned here is its own view tree, so its progress bar, fullscreen
     * button and thumb must be disabled or hidden again by id.
     */
    private void onFullscreenClick(View view) {
        View container = startWindowFullscreen(getContext(), true, true);
        container.findViewById(R.id.progress).setEnabled(false);
        container.findViewById(R.id.progress).setVisibility(View.INVISIBLE);
        container.findViewById(R.id.fullscreen).setVisibility(View.INVISIBLE);
        container.findViewById(R.id.thumb).setVisibility(View.INVISIBLE);
    }

    private void onBackClick(View view) {
        exitFullscreen();
    }

    /**
     * Player options are built fresh on every construction and handed to the shared GSYVideoManager
     * instance, so the last-built player's list is the one in effect.
     */
    private void setPlayerOptions() {
        List<VideoOptionModel> list = new ArrayList<>();

        // 准备完成后不自动播放
        list.add(new VideoOptionModel(4, "start-on-prepared", 0));
        // http  文件的检测参数
        list.add(new VideoOptionModel(1, "http-detect-range-support", 0));
        // 跳过环路滤波
        list.add(new VideoOptionModel(2, "skip_loop_filter", 8));
        // rtsp使用tcp传输
        list.add(new VideoOptionModel(1, "rtsp_transport", "tcp"));
        // rtsp使用tcp打开
        list.add(new VideoOptionModel(1, "rtsp_flags", "prefer_tcp"));
        // 仅播放视频
        list.add(new VideoOptionModel(1, "allowed_media_types", "video"));
        // 设置超时断开连接时间
        list.add(new VideoOptionModel(1, "timeout", 10 * 1000));
        // buffer_size为文件读取缓冲区大小
        list.add(new VideoOptionModel(1, "buffer_size", 1316));
        // 无限读
        list.add(new VideoOptionModel(1, "infbuf", 1));
        // Cuts the stream probing down (probesize 10 * 1024 = 10240 bytes) and turns off packet
        // buffering so playback can start with less delay.
        list.add(new VideoOptionModel(1, "analyzemaxduration", 100));
        list.add(new VideoOptionModel(1, "probesize", 10 * 1024));
        list.add(new VideoOptionModel(1, "flush_packets", 1));
        list.add(new VideoOptionModel(4, "packet-buffering", 0));

        list.add(new VideoOptionModel(4, "framedrop", 1));
        list.add(new VideoOptionModel(4, "nobuffer", 1));
        GSYVideoManager.instance().setOptionModelList(list);
    }

    @Override
    public long getDuration() {
        // Always zero whatever the stream is, matching the hidden total-time label and seek bar.
        return 0;
    }

    /**
     * Returns true only when it actually left fullscreen. In the windowed case it instead clears
     * the video callback and returns false.
     */
    public boolean exitFullscreen() {
        if (isIfCurrentIsFullscreen()) {
            GSYVideoManager.backFromWindowFull(getContext());
            return true;
        }
        setVideoAllCallBack(null);
        return false;
    }

    public void releaseCache() {
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        onVideoPause();
    }

    /**
     * 继续播放
     */
    public void resumePlay() {
        onVideoResume(false);
    }

    /**
     * 开始播放
     */
    public void startPlay(String roomId, String liveUrl) {
        // The URL goes through UrlEncoder before setUp, with caching off and the room id passed as
        // the title.
        setUp(UrlEncoder.encodeUrl(liveUrl), false, roomId);
        startPlayLogic();
    }


    /**
     * 刷新时的loading
     */
    public void setLoading(boolean loading) {
        // ENDownloadView spinners also need start or reset so the animation runs only while
        // visible.
        mLoadingProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (loading) {
                ((ENDownloadView) mLoadingProgressBar).start();
            } else {
                ((ENDownloadView) mLoadingProgressBar).reset();
            }
        }
    }

    public void setRefreshLayoutVisible(boolean visible) {
        // Like the other refresh setters, this must not run before construction has finished,
        // because initView assigns refreshLayout.
        refreshLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRefreshTextVisible(boolean visible) {
        refreshTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ImageView getIvThumb() {
        return thumbView;
    }


    public void setThumbVisible(boolean visible) {
        // Toggles both the thumb view and the layout holding it, since hiding only one can leave
        // the other on screen.
        getThumbImageView().setVisibility(visible ? View.VISIBLE : View.GONE);
        getThumbImageViewLayout().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // 非TextureView渲染时，画面可用后隐藏封面
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            // With TextureView rendering the cover is left in place here. onSurfaceUpdated hides
            // it once a frame is drawn.
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hidden directly with setVisibility, because setViewShowState below refuses to hide the
        // thumb layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * 刷新的点击
     */
    public void setRefreshOnClickListener(View.OnClickListener click) {
        refreshTextView.setOnClickListener(click);
        refreshLayout.setOnClickListener(click);
    }

    @Override
    protected void setTextAndProgress(int secProgress, boolean forceChange) {
        super.setTextAndProgress(secProgress, forceChange);
        // May be called before initView has assigned the label, hence the null check. Otherwise
        // the net speed text is refreshed each time the base updates progress.
        if (netSpeedView != null) {
            netSpeedView.setText(getNetSpeedText());
        }
    }

    public void setVideoCallBack(GSYSampleCallBack videoAllCallBack) {
        setVideoAllCallBack(videoAllCallBack);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Requests to make the cover layout anything other than VISIBLE are dropped, so the base
        // player's state changes never hide it. Only the surface callbacks and setThumbVisible do.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // 只处理纵向超过阈值、横向未超过阈值的滑动
        if ((absDeltaX > mThreshold || absDeltaY > mThreshold) && absDeltaX < mThreshold) {
            super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        }
    }
}

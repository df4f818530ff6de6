// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served): the player view with its controls; it records the URL and play state, and no media plays.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrovex.hyxs.R;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private static final List<WeakReference<StandardGSYVideoPlayer>> sPlayers = new ArrayList<>();

    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mTotalTimeTextView;
    protected TextView mCurrentTimeTextView;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected int mThreshold = 80;

    private String mUrl;
    private String mTitle;
    private int mState = CURRENT_STATE_NORMAL;
    private boolean mFullscreen;
    private boolean mTouchWidget = true;
    private boolean mRotateViewAuto = true;
    private boolean mLockLand;
    private boolean mShowFullAnimation = true;
    private boolean mNeedLockFull;
    private boolean mAutoFullWithSize;
    private boolean mNeedShowWifiTip = true;
    private float mSeekRatio = 1f;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;
    private GSYVideoProgressListener mProgressListener;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout of the controls; 0 builds the plain default set. */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
        mThumbImageViewLayout = find(R.id.thumb, new RelativeLayout(context));
        mProgressBar = find(R.id.progress, new SeekBar(context));
        mBottomProgressBar = find(R.id.bottom_progressbar, new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
        mTotalTimeTextView = find(R.id.total, new TextView(context));
        mCurrentTimeTextView = find(R.id.current, new TextView(context));
        ImageView start = new ImageView(context);
        mStartButton = find(R.id.start, start);
        if (mStartButton == start) {
            // the plain default set's play button: a solid square in the middle that a finger can reach
            int size = Math.round(48 * getResources().getDisplayMetrics().density);
            start.setLayoutParams(new LayoutParams(size, size, android.view.Gravity.CENTER));
            start.setBackgroundColor(0xFF1E88E5);
        }
        mLoadingProgressBar = find(R.id.loading, new ProgressBar(context));
        mFullscreenButton = find(R.id.fullscreen, new ImageView(context));
        mBackButton = find(R.id.back, new ImageView(context));
        mLoadingProgressBar.setVisibility(GONE);
        mStartButton.setOnClickListener(v -> {
            if (mState == CURRENT_STATE_PLAYING) onVideoPause(); else if (mState == CURRENT_STATE_PAUSE) onVideoResume(false); else startPlayLogic();
        });
        sPlayers.add(new WeakReference<>(this));
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id, T fallback) {
        View found = findViewById(id);
        if (found != null) return (T) found;
        fallback.setId(id);
        addView(fallback, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return fallback;
    }

    static List<StandardGSYVideoPlayer> livePlayers() {
        List<StandardGSYVideoPlayer> players = new ArrayList<>();
        for (WeakReference<StandardGSYVideoPlayer> ref : sPlayers) {
            if (ref.get() != null) players.add(ref.get());
        }
        return players;
    }

    /** Releases every player; used by GSYVideoManager.releaseAllVideos. */
    public static void releaseAll() {
        for (StandardGSYVideoPlayer player : livePlayers()) player.release();
    }

    /** Takes every player out of full screen; true when one was in it. */
    public static boolean quitAllFullscreen() {
        boolean any = false;
        for (StandardGSYVideoPlayer player : livePlayers()) {
            if (player.mFullscreen) {
                player.mFullscreen = false;
                any = true;
                if (player.mVideoAllCallBack != null) player.mVideoAllCallBack.onQuitFullscreen(player.mUrl);
            }
        }
        return any;
    }

    /**
     * Only the URL and title are recorded, and cacheWithPlay is ignored; the library also sets up
     * the media source here and uses that flag to cache while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mState = CURRENT_STATE_NORMAL;
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getCurrentState() {
        return mState;
    }

    public void startPlayLogic() {
        if (mUrl == null) return;
        // Jumps straight to the playing state with nothing loaded, while the library first
        // prepares the stream and passes through its preparing state.
        mState = CURRENT_STATE_PLAYING;
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle);
    }

    public void onVideoPause() {
        if (mState == CURRENT_STATE_PLAYING) mState = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume(boolean seek) {
        if (mState == CURRENT_STATE_PAUSE) mState = CURRENT_STATE_PLAYING;
    }

    public void onVideoReset() {
        mState = CURRENT_STATE_NORMAL;
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    public void release() {
        // Only resets the state, since no media player was ever made; the library frees its player
        // here.
        mState = CURRENT_STATE_NORMAL;
    }

    public long getDuration() {
        // Always 0 in this stub; the library returns the length of the loaded media in
        // milliseconds.
        return 0;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Enters full screen; the controls stay in this view. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mFullscreen = true;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl);
        // The caller gets this same view back, while the library builds a separate full-screen
        // player, adds it to the window and returns that one.
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mFullscreen;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mFullscreen) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (mFullscreen) {
            quitAllFullscreen();
        }
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        mTouchWidget = touchWidget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    protected void setTextAndProgress(int secProgress, boolean forceChange) {
        // Reports 0 for progress and position, so a listener never sees playback move, unlike the
        // library, which passes the real figures.
        if (mProgressListener != null) mProgressListener.onProgress(0, secProgress, 0, getDuration());
    }

    public String getNetSpeedText() {
        // A fixed text in this stub; the library reports the measured download speed.
        return "0 KB/s";
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }
}

// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served): collects the player settings and puts them on a player.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {

    private View mThumbImageView;
    private boolean mTouchWidget = true;
    private boolean mRotateViewAuto = true;
    private boolean mLockLand;
    private boolean mAutoFullWithSize;
    private boolean mShowFullAnimation = true;
    private boolean mNeedLockFull;
    private String mUrl;
    private boolean mCacheWithPlay;
    private boolean mThumbPlay;
    private String mVideoTitle = "";
    private boolean mStartAfterPrepared = true;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        mThumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean touchWidget) {
        mTouchWidget = touchWidget;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        mLockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        mVideoTitle = title;
        return this;
    }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
        return this;
    }

    /**
     * The setThumbPlay and setStartAfterPrepared values are never put on the player here, unlike
     * the library's build, which applies them.
     */
    public void build(StandardGSYVideoPlayer player) {
        if (mThumbImageView != null) player.setThumbImageView(mThumbImageView);
        player.setIsTouchWiget(mTouchWidget);
        player.setRotateViewAuto(mRotateViewAuto);
        player.setLockLand(mLockLand);
        player.setAutoFullWithSize(mAutoFullWithSize);
        player.setShowFullAnimation(mShowFullAnimation);
        player.setNeedLockFull(mNeedLockFull);
        player.setVideoAllCallBack(mVideoAllCallBack);
        player.setLockClickListener(mLockClickListener);
        if (mUrl != null) player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
    }
}

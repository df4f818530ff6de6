/*
 * Wraps a StandardGSYVideoPlayer with an OrientationUtils so the screen follows fullscreen, lock
 * and rotation events. The constructor configures the player at once, with orientation tracking
 * disabled. The callback from setCallback enables tracking and sets isFullscreen when a video is
 * prepared, and that flag is what lets onConfigurationChanged act. The activity has to forward
 * configuration changes, back presses and pause or resume through onConfigurationChanged,
 * onBackPressed and setPaused, and call release when done.
 */
package com.lorrovex.hyxs.helper;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoFullscreenHelper  {
    private final Activity activity;
    private final StandardGSYVideoPlayer player;
    private OrientationUtils orientationUtils;
    private FullscreenCallback callback;
    private boolean isFullscreen;
    private boolean isPaused;

    public VideoFullscreenHelper(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        initPlayer();
    }

    private void initPlayer() {
        // 初始化方向工具
        orientationUtils = new OrientationUtils(activity, player);
        // Tracking stays off until onPrepared turns it on, and the player's own auto-rotation is
        // disabled below. Once a video is ready, orientationUtils alone drives rotation.
        orientationUtils.setEnable(false);

        // 设置播放器参数
        player.setIsTouchWiget(true);
        player.setRotateViewAuto(false);
        player.setLockLand(false);
        player.setShowFullAnimation(false);
        player.setNeedLockFull(true);
        player.setSeekRatio(1);
        player.setNeedShowWifiTip(true);

        // 设置监听器
        player.getFullscreenButton().setOnClickListener(v -> onFullscreenClick(v));
        player.setLockClickListener((View view, boolean lock) -> onLockChanged(view,lock));
    }

    private void onFullscreenClick(View view) {
        // 全屏按钮点击事件
        orientationUtils.resolveByClick();
        // orientationUtils resolves the rotation for the click before the player enters window
        // fullscreen.
        player.startWindowFullscreen(activity, false, false);
    }

    private void onLockChanged(View view, boolean lock) {
        // 锁定状态变化
        if (orientationUtils != null) {
            // A locked player disables orientation tracking and an unlocked one enables it again.
            orientationUtils.setEnable(!lock);
        }
    }

    public void release() {
        // 释放资源
        if (player != null) {
            player.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    public void onBackPressed() {
        // 处理返回按钮
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        GSYVideoManager.backFromWindowFull(activity);
    }

    /**
     * The callback is captured as non-null. Passing null makes the error, prepared, finish and
     * fullscreen events throw.
     */
    public void setCallback(FullscreenCallback callback) {
        this.callback = callback;
        // Each call replaces the player's listener, so only the latest callback receives events.
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPlayError(String url, Object... objects) {
                callback.onError();
            }
            @Override
            public void onPrepared(String url, Object... objects) {
                callback.onSuccess();
                // This is the only place isFullscreen becomes true, and nothing resets it. Until
                // the first video is prepared, onConfigurationChanged ignores every rotation.
                orientationUtils.setEnable(true);
                isFullscreen = true;
            }

            public void onEventA(String url, Object... objects) {

            }

            public void onEventB(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                callback.onComplete();
            }

            public void onEventE(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                // The callback is told first, then AppHelper sets the window's fullscreen flag.
                // onQuitFullscreen clears it in the same order and also calls backToProtVideo.
                callback.onFullscreenChanged(true);
                AppHelper.setFullScreen(activity,true);
            }

            public void onEventG(String url, Object... objects) {

            }

            public void onEventH(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                callback.onFullscreenChanged(false);
                AppHelper.setFullScreen(activity,false);
                if (orientationUtils!=null){
                    orientationUtils.backToProtVideo();
                }
            }

            public void onEventJ(String url, Object... objects) {

            }

            public void onEventK(String url, Object... objects) {

            }

            public void onEventL(String url, Object... objects) {

            }

            public void onEventM(String url, Object... objects) {

            }

            public void onEventN(String url, Object... objects) {

            }

            public void onEventO(String url, Object... objects) {

            }

            public void onEventP(String url, Object... objects) {

            }

            public void onEventQ(String url, Object... objects) {

            }

            public void onEventR(String url, Object... objects) {

            }

            public void onEventS(String url, Object... objects) {

            }

            public void onEventT(String url, Object... objects) {

            }

            public void onEventV(String url, Object... objects) {

            }

            public void onEventW(String url, Object... objects) {

            }
        });
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Rotations are ignored while paused or before any video has been prepared.
        if (!isFullscreen || isPaused) {
            return;
        }

        // Landscape enters window fullscreen only if it is not already in it. Any other
        // orientation leaves fullscreen if needed and re-enables tracking, which a lock may have
        // disabled.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            if (!player.isIfCurrentIsFullscreen()) {
                player.startWindowFullscreen(activity, false, false);
            }
        } else {
            // 竖屏
            if (player.isIfCurrentIsFullscreen()) {
                GSYVideoManager.backFromWindowFull(activity);
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    public interface FullscreenCallback {
        /**
         * Receives events forwarded by the setCallback listener: onSuccess fires when the video is
         * prepared, and onComplete when playback ends on its own.
         */
        void onFullscreenChanged(Boolean isFullscreen);
        void onComplete();
        void onError();
        void onSuccess();
    }
    /**
     * Returns the player's own setUp result unchanged.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String cachePath) {
        return player.setUp(url, cacheWithPlay, cachePath);
    }
    public void setPaused(Boolean paused) {
        // The flag is stored before the GSYVideoManager call, so it takes effect even if that call
        // throws.
        isPaused = paused;
        // A null argument has already failed in the unboxing assignment above, outside this try.
        // Exceptions from GSYVideoManager are only printed.
        try {
            if (paused) {
               GSYVideoManager.onPause();
            } else {
               GSYVideoManager.onResume();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

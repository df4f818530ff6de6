/*
 * Plays one video, from either a URL or a local file path, in a popup using a GSY standard player.
 * `onViewCreated` finds the player and hides its fullscreen and back buttons. `show` checks the
 * input, turns file paths into a URI, starts playback and then opens the popup. Both dismissing
 * and destroying release playback through the shared `GSYVideoManager`, so the sound stops when
 * the popup goes away.
 */
package com.lorrovex.hyxs.ui.popup

import android.app.Dialog
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.UriUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.ToastHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.io.File
import razerdp.basepopup.BasePopupWindow

/**
 * 视频播放
 */
class ShowSimpleVideoPlayPopup : BasePopupWindow {

    constructor(context: Context?) : super(context) {
        setContentView(createPopupById(R.layout.popup_simple_video_play))
    }

    constructor(context: Dialog?) : super(context) {
        setContentView(createPopupById(R.layout.popup_simple_video_play))
    }

    /**
     * Stays null until `onViewCreated` finds the player view; `show` reports a load failure while
     * it is still null.
     */
    private var videoPlayer: StandardGSYVideoPlayer? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        videoPlayer = findViewById<StandardGSYVideoPlayer>(R.id.videoPlay).apply {
            this.fullscreenButton.visibility = View.GONE
            this.backButton.visibility = View.GONE
        }
    }

    override fun onDismiss() {
        // `releaseAllVideos` acts on the library's shared manager, not only on this popup's
        // player.
        GSYVideoManager.releaseAllVideos()
        super.onDismiss()
    }

    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    fun show(videoUrl: String?) {
        // A null address shows an error toast, and the popup is not opened.
        if (videoUrl == null) {
            ToastHelper.error("播放数据异常")
            return
        }
        // If the player is missing, the elvis branch shows an error toast and nothing is
        // displayed.
        videoPlayer?.let { videoPlayer ->
            val uri = if (RegexUtils.isURL(videoUrl)) videoUrl else {
                UriUtils.file2Uri(File(videoUrl)).toString()
            }
            // Set up without caching while playing and with an empty title; playback starts before
            // the popup becomes visible.
            videoPlayer.setUp(uri, false, "")
            videoPlayer.startPlayLogic()
            showPopupWindow()
        } ?: ToastHelper.error("播放器加载失败")

    }
}

/*
 * Plays a single video in a popup with a GSY player, found in onViewCreated with its fullscreen
 * and back buttons hidden. playVideo passes URLs straight to the player. Any other string is
 * treated as a local file path and turned into a Uri first. Playback starts before the popup is
 * shown, and all GSY videos are released on dismiss and on destroy.
 */
package com.lorrovex.hyxs.ui.popup

import android.app.Dialog
import android.content.Context
import android.view.View

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.UriUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.ToastHelper
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import com.shuyu.gsyvideoplayer.GSYVideoManager

import java.io.File

import razerdp.basepopup.BasePopupWindow

class VideoPopup : BasePopupWindow {

    private var videoPlayer: StandardGSYVideoPlayer? = null


    constructor(context: Context) : super(context) {
        setContentView(createPopupById(R.layout.popup_video))
    }

    constructor(dialog: Dialog) : super(dialog) {
        setContentView(createPopupById(R.layout.popup_video))
    }

    /**
     * 播放器播放视频
     * @param videoUrl 视频地址
     */
    fun playVideo(videoUrl: String?) {

        // A null address only shows an error toast, and the popup is not shown.
        if (videoUrl == null) {
            ToastHelper.showError("播放数据异常")
            return
        }

        // 配置播放参数
        videoPlayer?.let { player ->

            var finalUrl = videoUrl
            // When RegexUtils.isURL rejects the string it is treated as a file path and converted through
            // UriUtils.file2Uri before playing.
            if (!RegexUtils.isURL(finalUrl)) {
                finalUrl = UriUtils.file2Uri(File(finalUrl)).toString()
            }

            // The final argument is an empty title, and the false flag is passed on to the
            // player's setUp unchanged.
            player.setUp(finalUrl, false, "")
            player.startPlayLogic()

            this.showPopupWindow()

        } ?: ToastHelper.showError("播放器加载失败")
    }


    override fun onDestroy() {
        // releaseAllVideos acts on the shared GSYVideoManager, so it stops every GSY player, not
        // only this popup's.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun onDismiss() {
        GSYVideoManager.releaseAllVideos()
        super.onDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Stays null until the content view is created. Until then, playVideo shows only the
        // loader-failure toast.
        videoPlayer =
            findViewById<StandardGSYVideoPlayer>(R.id.video_player).also {
                it.fullscreenButton.visibility = View.GONE
                it.backButton.visibility = View.GONE
            }
    }
}

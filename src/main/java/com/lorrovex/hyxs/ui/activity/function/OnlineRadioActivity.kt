/*
 * Plays online radio items through the StarrySky player and mirrors playback state on a
 * media-control screen. Picking an item from the radio list dialog, or stepping through it with
 * the two skip buttons, goes to playRadio, which starts the stream and registers a stage listener.
 * That listener starts and stops the progress timer and the spinning panel, and the timer task,
 * set in initData, refreshes the progress bar and time labels. onDestroy removes the timer task,
 * stops the music and clears player listeners, while a separate popup sets the music stream
 * volume.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import android.widget.SeekBar
import app.binding.MediaControlBinding
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OnlineRadio
import com.lorrovex.hyxs.helper.DateUtils
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.RadioListDialog
import com.lorrovex.hyxs.widget.VerticalSeekBar
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.common.PlaybackStage
import com.lzx.starrysky.control.OnPlayerEventListener
import com.lzx.starrysky.utils.TimerTaskManager

class OnlineRadioActivity : BaseBindActivity<MediaControlBinding>() {
    /**
     * Built on first use by the list, skip or play-button paths; building it calls show with the
     * student's relKey and a callback that plays whichever radio is picked.
     */
    private val radioListDialog by lazy { createRadioListDialog() }
    private val rotateAnimation by lazy { loadRotateAnimation() }
    /**
     * Repeats updatePlayProgress while started: started on the PLAYING stage, stopped on PAUSE or
     * ERROR, and released in onDestroy.
     */
    private val progressUpdater = TimerTaskManager()

    override fun createViewBinding(): MediaControlBinding = MediaControlBinding.inflate(this.layoutInflater)

    override fun initView() {
        this.setTitle(function.moduleTitle)
        this.viewBinding.apply {
            // Stays disabled until initData enables it.
            progressBar.isEnabled = false

            shareButton.setOnClickListener { onListClick() }
            modeButton.setOnClickListener { onPrevClick() }
            playButton.setOnClickListener { onPlayPauseClick() }
            nextButton.setOnClickListener { onNextClick() }
            favButton.setOnClickListener { onVolumeClick() }
        }
    }

    override fun initData() {
        viewBinding.progressBar.isEnabled = true
        // startToUpdateProgress in the PLAYING branch runs the task registered here.
        this.progressUpdater.setUpdateProgressTask { updatePlayProgress() }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.progressUpdater.removeUpdateProgressTask()

        StarrySky.with().stopMusic()
        StarrySky.with().clearPlayerEventListener()
    }

    /**
     * Player times are in milliseconds and are cut to whole seconds, so a duration of 245300 ms
     * gives a max of 245 and a position of 61900 ms gives progress 61. The max is reassigned only
     * when that second count changes, and the title view shows only while the position is under
     * one second.
     */
    private fun updatePlayProgress() {
        val duration = StarrySky.with().getDuration() / 1000
        val position = StarrySky.with().getPlayingPosition() / 1000
        val bufferedPosition = StarrySky.with().getBufferedPosition() / 1000

        if (viewBinding.progressBar.max.toLong() != duration) viewBinding.progressBar.max = duration.toInt()
        viewBinding.progressBar.progress = position.toInt()
        viewBinding.progressBar.secondaryProgress = bufferedPosition.toInt()
        viewBinding.totalTime.text = DateUtils.formatHms(position)
        viewBinding.currentTime.text = DateUtils.formatHms(duration)
        if (position > 0) viewBinding.titleView.visibility = View.INVISIBLE
        else viewBinding.titleView.visibility = View.VISIBLE
    }

    private fun onVolumeClick() = showVolumePopup(viewBinding.favButton)
    private fun onListClick() = radioListDialog.show()
    /**
     * Takes the dialog's next item; when that is null an info toast is shown instead of playing
     * anything.
     */
    private fun onPrevClick() {
        val radio = radioListDialog.next()
        if (radio != null) playRadio(radio)
        else this.showInfoToast("\u5f53\u524d\u5df2\u662f\u7b2c\u4e00\u9996")
    }
    /**
     * Pauses while playing, resumes while paused, and in any other player state opens the radio
     * list so an item can be chosen.
     */
    private fun onPlayPauseClick() {
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().pauseMusic()
        } else if  (StarrySky.with().isPaused()) {
            StarrySky.with().restoreMusic()
        } else radioListDialog.show()
    }
    /**
     * Takes the dialog's prev item; a null result only shows an info toast.
     */
    private fun onNextClick() {
        val radio = radioListDialog.prev()
        if (radio != null) playRadio(radio)
        else this.showInfoToast("\u5f53\u524d\u5df2\u662f\u6700\u540e\u4e00\u9996")
    }

    private fun createRadioListDialog(): RadioListDialog =
        RadioListDialog(this.activity)
            .show(this.student.relKey ) { _, radio ->
                this.playRadio(radio)
        }

    /**
     * Linear interpolation keeps the panel turning at a steady speed with no easing at each cycle.
     */
    private fun loadRotateAnimation(): Animation =
        AnimationUtils
            .loadAnimation(this, R.anim.rotate_animation)
            .apply { this.interpolator = LinearInterpolator() }

    /**
     * A null radio shows an error toast and changes nothing else. Otherwise the UI is reset first
     * (spinning panel, title, circular artwork with the launcher icon as fallback, both time
     * labels at 00:00, pause icon), then the stream URL is built from voiceKey, which also serves
     * as the song id.
     */
    private fun playRadio(radio: OnlineRadio?) {
        if (radio == null) { this.showErrorToast("${this.getString(R.string.run_err)}\u672a\u83b7\u53d6\u5230\u64ad\u653e\u6570\u636e..."); return }
        viewBinding.bottomPanel.startAnimation(this.rotateAnimation)
        viewBinding.lyricView.text = radio.voiceTitle
        GlideHelper.loadImage("https://image.radio.example/DataImages/${radio.voiceImgUrl}.jpg", viewBinding.prevButton, GlideHelper.TransformType.CIRCLE, R.drawable.ic_launcher)
        viewBinding.totalTime.text = "00:00"
        viewBinding.currentTime.text = "00:00"
        viewBinding.playButton.setImageResource(R.mipmap.ic_action_pause)

        StarrySky.with().playMusicByInfo(SongInfo().apply {
            songId = radio.voiceKey
            songUrl = "https://image.radio.example/OtherRadio/${radio.voiceKey}.mp3"
        })
        // A listener is registered with the activity's simple class name as its tag on every call;
        // onDestroy clears all state listeners on the shared player.
        StarrySky.with().addPlayerEventListener(object : OnPlayerEventListener {
            override fun onPlaybackStageChange(stage: PlaybackStage) {
                // Only these three stage strings are handled; any other stage leaves timer, icon
                // and animation untouched. ERROR stops the timer but keeps the icon and animation.
                when(stage.stage) {
                    "ERROR" -> progressUpdater.stopToUpdateProgress()
                    "PLAYING" -> {
                        progressUpdater.startToUpdateProgress()
                        viewBinding.bottomPanel.startAnimation(this@OnlineRadioActivity.rotateAnimation)
                        viewBinding.playButton.setImageResource(R.mipmap.ic_action_pause)
                    }
                    "PAUSE" -> {
                        progressUpdater.stopToUpdateProgress()
                        viewBinding.playButton.setImageResource(R.mipmap.ic_action_play)
                        viewBinding.bottomPanel.clearAnimation()
                    }
                }
            }
        }, OnlineRadioActivity::class.java.simpleName)
    }

    /**
     * A new popup is built on each click. The bar runs from 0 to the music stream's max volume and
     * starts at the current level; the listener is attached after progress is set, so opening the
     * popup does not write the volume.
     */
    private fun showVolumePopup(v: View) {
        val sysVolume = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = sysVolume.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currVolume = sysVolume.getStreamVolume(AudioManager.STREAM_MUSIC)          // 获取当前值
        val contentView = LayoutInflater.from(this).inflate(R.layout.vertical_seekbar, null)
        val bgSeekBar = contentView.rootView.findViewById<VerticalSeekBar>(R.id.scrollBar)

        bgSeekBar.max = maxVolume
        bgSeekBar.progress = currVolume
        bgSeekBar.setOnSeekBarChangeListener(VolumeChangeListener(sysVolume))

        val mPop = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The background together with outside-touchable and focusable lets a touch outside the
        // popup dismiss it.
        mPop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPop.isOutsideTouchable = true
        mPop.isFocusable = true

        val loc = IntArray(2)
        v.getLocationOnScreen(loc)
        // Gravity 0 puts the popup's top-left corner at the anchor's top-left screen position.
        mPop.showAtLocation(v, 0, loc[0], loc[1])
    }

    class VolumeChangeListener(private val manager: AudioManager): SeekBar.OnSeekBarChangeListener {
        /**
         * Every change, from the user or not, sets the music volume to the bar's value with flags
         * 0, so no system volume UI is shown.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = manager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
        override fun onStartTrackingTouch(seekBar: SeekBar) { }
        override fun onStopTrackingTouch(seekBar: SeekBar) { }
    }
}

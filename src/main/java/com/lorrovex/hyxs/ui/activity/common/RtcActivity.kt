/*
 * Runs a one-to-one voice or video call screen on the AliRtcEngine SDK, for both the caller and
 * the receiving side. The intent extras set the role and call type. A chain of API calls then
 * fetches channel auth data and ends in joinChannel. Engine callbacks arrive off the main thread
 * and are moved to the UI with runOnUiThread. That work fills remoteViews and the member list,
 * starts the call timer and foreground service once, and finishes the activity when no remote user
 * is left. The callee must press answer, which starts a background watcher that subscribes and
 * publishes once the join has completed.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.media.Ringtone
import android.os.Build
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alivc.rtc.AliRtcAuthInfo
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngine.AliRtcAudioTrack
import com.alivc.rtc.AliRtcEngine.AliRtcVideoTrack
import com.alivc.rtc.AliRtcEngine.AliVideoCanvas
import com.alivc.rtc.AliRtcEngineEventListener
import com.alivc.rtc.AliRtcEngineNotify
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.BridgeApi
import com.lorrovex.hyxs.api.VideophoneApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.RtcAuthInfo
import com.lorrovex.hyxs.databean.RtcRemoteUserInfo
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.CallSoundHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.RingtoneHelper
import com.lorrovex.hyxs.helper.SoundPlayer
import com.lorrovex.hyxs.service.RtcForegroundService
import com.lorrovex.hyxs.ui.adapter.VideoUserAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import app.binding.VideoCallBinding
import androidx.recyclerview.widget.DividerItemDecoration
import org.webrtc.alirtcInterface.AliParticipantInfo
import org.webrtc.alirtcInterface.AliStatusInfo
import org.webrtc.alirtcInterface.AliSubscriberInfo
import org.webrtc.sdk.SophonSurfaceView
import java.util.concurrent.TimeUnit
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class RtcActivity : BaseBindActivity<VideoCallBinding>(), OnItemClickListener {

    companion object {

        /**
         * Compares class names of the top activity and this class; any exception thrown while
         * looking up the top activity yields false, so callers treat that case as not on top.
         */
        @Synchronized
        fun isRtcActivityOnTop(): Boolean {
            return try {
                RtcActivity::class.java.name == ActivityUtils.getTopActivity().javaClass.name
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Entry for the receiving side (isCaller false). The invite is dropped when the call
         * screen is already on top, or when the channel equals the one last stored by shouldInit,
         * so a repeated invite for the same channel opens no second screen.
         */
        @Synchronized
        fun startCall(content: Context, isVideo: Boolean, channel: String, toUsername: String, toUserAvatarKey: String) {
            if (LocalKvStore.getValue("rtc_channel_latest") == channel || isRtcActivityOnTop()) return
            start(content, false, isVideo, false, channel, "", toUsername, toUserAvatarKey)
        }

        /**
         * Entry for the calling side: no channel is known yet, so it is fetched later from the
         * relation request using the target key `to`.
         */
        @Synchronized
        fun startDirectCall(content: Context, isDevice: Boolean, isVideo: Boolean, to: String, toUsername: String, toUserAvatarKey: String) {
            start(content, isDevice, isVideo, true, "", to, toUsername, toUserAvatarKey)
        }

        /**
         * Packs every call parameter into extras whose keys shouldInit reads back; any change to a
         * key must be made in both places.
         */
        @Synchronized
        private fun start(
            context: Context,
            isDevice: Boolean,
            isVideo: Boolean,
            isCaller: Boolean,
            channel: String,
            toUserKey: String,
            toUsername: String,
            toUserAvatar: String
        ) {
            val intent = Intent(context, RtcActivity::class.java).apply {
                putExtra("rtc_call_device", isDevice)
                putExtra("rtc_IsVideo", isVideo)
                putExtra("rtc_IsCall", isCaller)
                putExtra("rtc_Channel", channel)
                putExtra("rtc_ToUserKey", toUserKey)
                putExtra("rtc_ToUsername", toUsername)
                putExtra("rtc_ToUserAvatar", toUserAvatar)
            }
            // A non-activity context (service, application) cannot start an activity without a new
            // task, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val layoutResId = R.id.rtcLayoutRes

    private val logTag = RtcActivity::class.java.simpleName + " "
    private var isCallDevice = false
    private var isVideoCall = false
    private var isCaller = false
    private var channel = ""
    private var toUserKey = ""
    private var toUsername = ""
    private var toUserAvatar = ""
    private var callStartTime = 0L
    private var authInfo: RtcAuthInfo? = null

    private lateinit var rtcEngine: AliRtcEngine
    private var foregroundServiceIntent: Intent? = null
    private var ringtone: Ringtone? = null
    private var localCanvas: AliVideoCanvas? = null

    private val remoteVideoAdapter = VideoUserAdapter()

    /**
     * Remote users keyed by user id, filled by renderRemoteView and cleared by removeRemoteUserUi;
     * an empty map after a removal, or after the 5 s wait in monitorCallState, ends the call.
     */
    private var remoteViews: MutableMap<String, RtcRemoteUserInfo> = mutableMapOf()

    /**
     * Sentinel meaning the large videoView still shows the local camera; any other value is the
     * adapter position whose remote stream has been swapped into the large view by onItemClick.
     */
    private var bigViewPosition = -1609

    /**
     * Cleared by the first call to refreshCallState, so the call-started work (service, timer, UI
     * switch) runs once per activity.
     */
    private var awaitingFirstRemoteFrame = true

    /**
     * Lets selectLocalItem fire its automatic click only on the first remote frame drawn.
     */
    private var pendingAutoSelect = true

    /**
     * Tracks the mic state for onAudioToggleClicked; it flips on every click, whatever the engine
     * returns.
     */
    private var audioCaptureOn = true

    override val titleBarId: Int get() = layoutResId

    /**
     * Reads the extras before init and records the channel as the latest one, which startCall
     * later compares against to drop duplicate invites.
     */
    override fun shouldInit(): Boolean {
        isCallDevice = intent.getBooleanExtra("rtc_call_device", false)
        isVideoCall = intent.getBooleanExtra("rtc_IsVideo", false)
        isCaller = intent.getBooleanExtra("rtc_IsCall", false)
        channel = intent.getStringExtra("rtc_Channel") ?: ""
        toUserKey = intent.getStringExtra("rtc_ToUserKey") ?: ""
        toUsername = intent.getStringExtra("rtc_ToUsername") ?: ""
        toUserAvatar = intent.getStringExtra("rtc_ToUserAvatar") ?: ""
        LocalKvStore.putValue("rtc_channel_latest", channel)
        return super.shouldInit()
    }

    override fun initData() {
        // initEngine must come first: setupLocalPreview and the later requests use the lateinit
        // rtcEngine.
        initEngine()
        setupLocalPreview()
        updateCallUi()
        // Caller path: play the outgoing ring sound, then fetch relation data, which leads to the
        // bridge request and joinChannel.
        if (isCaller && this.toUserKey.isNotEmpty()) {
            CallSoundHelper.getInstance().play(context, R.raw.call_ringing, false, true)
            requestRelationInfo()
        } else if (!isCaller && this.channel.isNotEmpty()) {
            ringtone = RingtoneHelper.getDefaultRingtone()
            ringtone?.play()
            requestCallInfo()
        } else {
            showErrorToast("音视频数据异常")
        }
    }

    override fun initView() {
        // Adds top padding to the bottom panel for one specific device brand and model only.
        if ("OPPO" == Build.BRAND && "PBDM00" == Build.MODEL) {
            binding.bottomPanel.setPadding(0, ConvertUtils.dp2px(20f), 0, 0)
        }
        binding.memberList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Change animations are turned off so that addOrUpdateUser refreshes of a row redraw in
        // place without the cross-fade.
        binding.memberList.itemAnimator = DefaultItemAnimator().also { it.supportsChangeAnimations = false }
        binding.memberList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                ContextCompat.getDrawable(context, R.drawable.rtc_member_spacing)?.let { setDrawable(it) }
            }
        )
        binding.memberList.adapter = remoteVideoAdapter
        remoteVideoAdapter.setOnItemClickListener(this)

        binding.hangupRow.setOnClickListener(::onBackClicked)
        binding.answerButton.setOnClickListener(::onAnswerClicked)
        binding.switchCamera.setOnClickListener(::onSwitchCameraClicked)
        binding.micRow.setOnClickListener(::onAudioToggleClicked)
    }

    /**
     * Simulates a tap on adapter position 0 through onItemClick, which swaps that remote stream
     * into the large view; the flag keeps this to a single time per activity.
     */
    private fun selectLocalItem() {
        if (pendingAutoSelect) {
            pendingAutoSelect = false
            onItemClick(remoteVideoAdapter, View(context), 0)
        }
    }

    /**
     * The large surface is set translucent and kept below other surfaces, so the remote
     * SophonSurfaceViews made in ensureCanvas (set on top) draw over it.
     */
    private fun setupLocalPreview() {
        binding.videoView.holder.setFormat(PixelFormat.TRANSLUCENT)
        binding.videoView.setZOrderOnTop(false)
        binding.videoView.setZOrderMediaOverlay(false)
        // For a video call only a no-op surface callback is registered here; in the other branch
        // the surface becomes the local camera canvas, and that canvas is the one onItemClick
        // swaps.
        if (isVideoCall) {
            binding.videoView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) = Unit

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

                override fun surfaceDestroyed(holder: SurfaceHolder) = Unit
            })
        } else {
            localCanvas = AliVideoCanvas().also {
                it.view = binding.videoView
                it.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
            }
            rtcEngine.setLocalViewConfig(localCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
            // A failure to start preview is only printed, so the call continues without local
            // preview.
            try {
                rtcEngine.startPreview()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Gets the engine singleton for the application context and attaches both listener objects
     * before any join, so no early callback is lost.
     */
    private fun initEngine() {
        AliRtcEngine.setH5CompatibleMode(1)
        rtcEngine = AliRtcEngine.getInstance(applicationContext)
        rtcEngine.enableSpeakerphone(true)
        rtcEngine.setRtcEngineEventListener(engineEventListener)
        rtcEngine.setRtcEngineNotify(engineNotify)
        rtcEngine.setAudioOnlyMode(isVideoCall)
        // The caller lets the engine publish and subscribe on its own after joining; the callee
        // turns this off and does both by hand in subscribeAndPublish after answering.
        if (isCaller) {
            rtcEngine.setAutoPublishSubscribe(true, true)
        } else {
            rtcEngine.setAutoPublishSubscribe(false, false)
        }
        AppLog.info(
            "AliRtcEngine enable H5: ${AliRtcEngine.getH5CompatibleMode()}  isAutoPublish=${rtcEngine.isAutoPublish}  isAutoSubscribe=${rtcEngine.isAutoSubscribe}"
        )
    }

    private val engineEventListener = object : AliRtcEngineEventListener() {
        // Any non-zero join result opens the blocking error dialog, whose confirm button finishes
        // the activity.
        override fun onJoinChannelResult(result: Int) {
            runOnUiThread {
                AppLog.info("加入房间的回调 result=$result")
                if (result != 0) showErrorDialog("连接失败", "错误码: $result")
            }
        }

        override fun onOccurError(errCode: Int) = handleLocalError(errCode)

        override fun onPublishResult(result: Int, publishId: String) {
            AppLog.info("发布回调: result= $result | publishId=$publishId")
        }

        override fun onSubscribeResult(uid: String, result: Int, videoTrack: AliRtcVideoTrack, audioTrack: AliRtcAudioTrack) {
            AppLog.info("订阅回调: $uid | $result")
            // On a failed result, if no tracked remote user is online, the call is ended. The
            // remote view is updated on a result of 0.
            if (result != 0 && countOnlineRemoteUsers() == 0) {
                showToast("对方已挂断")
                finish()
            }
            if (result == 0) {
                updateRemoteVideo(uid, audioTrack, videoTrack)
            }
        }

        override fun onUnpublishResult(result: Int) {
            AppLog.info("取消发布回调: result= $result ")
        }

        override fun onUnsubscribeResult(result: Int, uid: String) {
            AppLog.info("取消订阅回调: $uid | $result")
            updateRemoteVideo(uid, AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcVideoTrack.AliRtcVideoTrackNo)
        }
    }

    private val engineNotify = object : AliRtcEngineNotify() {
        override fun onFirstPacketReceived(streamLabel: String, streamType: String?, mediaType: String?, subIndex: Int) {
            AppLog.info("首包数据接收成功: $streamLabel")
        }

        override fun onFirstPacketSent(streamLabel: String, streamType: String?, mediaType: String?, subIndex: Int) {
            AppLog.info("首帧数据发送成功回调: $streamLabel")
        }

        // The first drawn remote frame triggers the one-time swap of that stream into the large
        // view.
        override fun onFirstRemoteVideoFrameDrawn(uid: String, videoTrack: AliRtcVideoTrack) {
            AppLog.info("远端预览渲染获取到第一帧回调: $uid")
            selectLocalViewDelayed()
        }

        override fun onParticipantStatusNotify(statusInfoList: Array<AliStatusInfo>?, count: Int) {
            AppLog.info("远端用户发生变化,远端用户count=$count")
        }

        // Each listed subscriber is passed to onRemoteUserJoined; only the first call in the
        // activity starts the call timer and service, because refreshCallState guards on
        // awaitingFirstRemoteFrame.
        override fun onParticipantSubscribeNotify(subcribeinfoList: Array<AliSubscriberInfo>?, subcribeCount: Int) {
            AppLog.info("远端用户订阅通知,远端用户feedCount=$subcribeCount  subcribeinfoList.size=${subcribeinfoList?.size?.toString() ?: "null"}")
            // Nothing to do when the count is zero and the list is null or empty.
            if (subcribeCount == 0 && subcribeinfoList.isNullOrEmpty()) {
                return
            }
            subcribeinfoList!!.forEach {
                onRemoteUserJoined(it.user_id)
            }
        }

        override fun onParticipantUnsubscribeNotify(unsubcribeinfoList: Array<AliParticipantInfo>?, unsubcribeinfoCount: Int) {
            AppLog.info("远端用户取消订阅通知,远端用户feedCount=$unsubcribeinfoCount")
        }

        // A change in the remote tracks re-renders that user; a track value of No only logs and
        // still updates the adapter with no new canvases.
        override fun onRemoteTrackAvailableNotify(uid: String, audioTrack: AliRtcAudioTrack, videoTrack: AliRtcVideoTrack) {
            AppLog.info("远端用户发布音视频流变化通知: $uid")
            updateRemoteVideo(uid, audioTrack, videoTrack)
        }

        // Removing a user may end the call when it was the last one tracked.
        override fun onRemoteUserOffLineNotify(uid: String) {
            AppLog.info("远端用户下线通知: $uid")
            onRemoteUserOffline(uid)
        }

        override fun onRemoteUserOnLineNotify(uid: String) {
            AppLog.info("远端用户上线通知: $uid")
        }

        override fun onRemoteUserUnPublish(engine: AliRtcEngine, uid: String) {
            AppLog.info("远端用户停止发布通知: $uid")
            updateRemoteVideo(uid, AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo)
        }
    }

    /**
     * Runnable submitted to the IO pool by onAnswerClicked; it blocks with sleeps, so it must not
     * run on the main thread.
     */
    private val callWatchTask = Runnable { monitorCallState() }

    /**
     * Polls every 300 ms until the auth data has a non-blank from and the engine reports being in
     * a call, then subscribes and publishes on the UI thread. After a further 5 s wait it ends the
     * call if no remote view has been added. Polling stops early once the activity is finishing or
     * destroyed; any exception, including an interrupt during sleep, opens the answer-failed
     * dialog.
     */
    private fun monitorCallState() {
        try {
            while (true) {
                val auth = authInfo
                // authInfo is set by joinChannel; until the join request has completed this stays
                // false and the loop keeps waiting.
                if (auth?.from?.isNotBlank() == true && rtcEngine.isInCall) {
                    break
                }
                if (isFinishing || isDestroyed) return
                Thread.sleep(300L)
            }
            if (isFinishing || isDestroyed) return
            // Engine subscribe and publish calls are sent to the UI thread, while the wait that
            // follows stays on this worker.
            runOnUiThread { subscribeAndPublish() }
            // Grace period for the remote stream to register through renderRemoteView before
            // remoteViews is checked.
            Thread.sleep(5000L)
            if (remoteViews.isEmpty()) {
                showToast("对方已挂断")
                finish()
            }
        } catch (e: Exception) {
            showErrorDialog("接听失败", e.message)
        }
    }

    /**
     * Scheduled every second by refreshCallState; doInBackground always returns true, so each tick
     * reaches onSuccess, which blankj runs on the main thread, where the label is updated.
     */
    private val callTimerCallback = object : ThreadUtils.SimpleTask<Boolean>() {
        override fun onSuccess(result: Boolean) = updateDuration(result)

        private fun updateDuration(ticked: Boolean) {
            // Before refreshCallState sets callStartTime it is 0, so no duration is shown.
            if (callStartTime > 0 && ticked) {
                // Elapsed milliseconds since the call started, formatted as minutes and seconds;
                // for example 75 000 ms gives "01:15".
                val durationMs = TimeUtils.getTimeSpan(System.currentTimeMillis(), callStartTime, 1)
                binding.durationText.text = TimeUtils.millis2String(durationMs, "mm:ss")
            }
        }

        override fun onFail(t: Throwable) = Unit

        override fun doInBackground(): Boolean = true
    }

    /**
     * Sets the pre-call texts from the role (answer button only for the callee), then fills the
     * avatar and name in either the video or the voice panel.
     */
    private fun updateCallUi() {
        if (isCaller) {
            binding.statusText.text = "等待对方接受邀请..."
            binding.nameText.text = "等待对方接受邀请..."
            binding.answerButton.isVisible = false
        } else {
            binding.statusText.text = "邀请您进行语音通话..."
            binding.nameText.text = "邀请您进行语音通话..."
            binding.answerButton.isVisible = true
        }
        val avatarUrl = if (!toUserAvatar.startsWith("http://") && !toUserAvatar.startsWith("https://")) {
            "https://image.school-app.example/DataImages/$toUserAvatar.jpg"
        } else {
            toUserAvatar
        }
        if (isVideoCall) {
            binding.memberList.isVisible = false
            binding.videoInfoPanel.isVisible = true
            binding.videoUsernameText.text = toUsername
            GlideHelper.load(avatarUrl, binding.videoAvatarImage, false, GlideHelper.TransformType.ROUNDED)
        } else {
            binding.inviteRow.isVisible = true
            binding.usernameText.text = toUsername
            GlideHelper.load(avatarUrl, binding.avatarImage, false, GlideHelper.TransformType.ROUNDED)
        }
    }

    /**
     * Back is ignored, so the call can only be left through the hang-up row, an error dialog or an
     * automatic finish.
     */
    override fun onBackPressed() = Unit

    /**
     * All teardown runs inside one try whose exceptions are swallowed, so super.onDestroy is
     * always reached even if, for example, the engine release throws.
     */
    override fun onDestroy() {
        try {
            SoundPlayer.getInstance().loadSound(context, R.raw.call_hangup, false)
            ThreadUtils.cancel(callTimerCallback)
            stopRingtone()
            if (foregroundServiceIntent != null && ServiceUtils.isServiceRunning(RtcForegroundService::class.java.name)) {
                stopService(foregroundServiceIntent)
            }
            releaseEngine()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Hang-up only finishes the activity; leaving the channel and stopping sound and service
     * happen in onDestroy.
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Answering stops the ringtone and hands the rest to callWatchTask on the IO pool, since the
     * join may not have completed yet when the user taps.
     */
    private fun onAnswerClicked(view: View) {
        ThreadUtils.getIoPool()
        stopRingtone()
        binding.statusText.text = "接听中..."
        binding.nameText.text = "接听中..."
        binding.answerButton.isVisible = false
        ThreadUtils.getIoPool().submit(callWatchTask)
    }

    private fun onSwitchCameraClicked(view: View) {
        rtcEngine.switchCamera()
    }

    /**
     * Stops or restarts microphone capture; the returned engine code is only logged.
     */
    private fun onAudioToggleClicked(view: View) {
        val result: Int
        if (audioCaptureOn) {
            result = rtcEngine.stopAudioCapture()
        } else {
            result = rtcEngine.startAudioCapture()
        }
        audioCaptureOn = !audioCaptureOn
        AppLog.info("切换音频采集： 当前$audioCaptureOn, 操作返回$result")
    }

    private fun onRemoteUserJoined(uid: String) {
        runOnUiThread {
            refreshCallState()
        }
    }

    /**
     * On the first remote subscriber the screen moves from ringing to in-call: foreground service,
     * caller ring stop, mic control, texts, start time and the one-second timer.
     */
    private fun refreshCallState() {
        AppLog.info("$logTag 获取到远端首帧: isFirstReceiveRemoteStream=$awaitingFirstRemoteFrame isAutoPublish=${rtcEngine.isAutoPublish}  isAutoSubscribe=${rtcEngine.isAutoSubscribe}   ")
        if (awaitingFirstRemoteFrame) {
            awaitingFirstRemoteFrame = false
            startCallService()
            if (isCaller) {
                // Only the caller's outgoing ring sound is stopped here; the callee's ringtone was
                // already stopped in onAnswerClicked.
                stopRingtone()
            }
            binding.micRow.isVisible = true
            if (isVideoCall) {
                binding.statusText.text = "通话中"
                binding.switchCamera.isInvisible = true
            } else {
                binding.inviteRow.isVisible = false
                binding.switchCamera.isVisible = true
            }
            callStartTime = System.currentTimeMillis()
            ThreadUtils.executeByIoAtFixRate(callTimerCallback, 1L, TimeUnit.SECONDS)
        }
    }

    /**
     * Only the two listed engine error codes end the call through the dialog; every other code is
     * only logged.
     */
    private fun handleLocalError(errCode: Int) {
        when (errCode) {
            16908812,
            33620229 -> {
                showErrorDialog("连接异常", "ErrorCode : $errCode")
            }
            else -> {
                AppLog.error("Rtc local error: $errCode")
            }
        }
    }

    /**
     * Used on the callee path only; it subscribes to the user in authInfo.from, then publishes
     * camera and audio (no screen).
     */
    private fun subscribeAndPublish() {
        subscribeRemoteUser(authInfo?.from)
        publishLocalStreams()
    }

    /**
     * Returns false if the engine throws a RuntimeException; the caller here ignores the result.
     */
    private fun publishLocalStreams(): Boolean {
        return try {
            AppLog.info(logTag + "发布-> isInCall= " + rtcEngine.isInCall)
            rtcEngine.configLocalCameraPublish(true)
            rtcEngine.configLocalScreenPublish(false)
            rtcEngine.configLocalAudioPublish(true)
            rtcEngine.publish()
            true
        } catch (e: RuntimeException) {
            false
        }
    }

    /**
     * Turns on the remote camera, screen and audio tracks before subscribing; returns true only
     * when the subscribe call returns 0.
     */
    private fun subscribeRemoteUser(uid: String?): Boolean {
        return try {
            AppLog.info(logTag + "订阅-> isInCall= " + rtcEngine.isInCall + " uid= " + uid)
            // A null or blank uid, as when authInfo is still null, skips the subscribe and returns
            // false.
            if (uid.isNullOrBlank()) {
                return false
            }
            rtcEngine.configRemoteCameraTrack(uid, true, true)
            rtcEngine.configRemoteScreenTrack(uid, true)
            rtcEngine.configRemoteAudio(uid, true)
            val subCode = rtcEngine.subscribe(uid)
            AppLog.info("subCode: $subCode")
            subCode == 0
        } catch (e: RuntimeException) {
            false
        }
    }

    /**
     * Engine callbacks arrive on SDK threads, so rendering is moved to the UI thread; only the
     * video track is used for rendering.
     */
    private fun updateRemoteVideo(uid: String, audioTrack: AliRtcAudioTrack, videoTrack: AliRtcVideoTrack) {
        runOnUiThread {
            renderRemoteView(uid, videoTrack)
        }
    }

    /**
     * Attaches a canvas for each video track the user now has, then stores the adapter's row
     * record under the user id, so remoteViews holds only users the adapter accepted.
     */
    private fun renderRemoteView(uid: String, videoTrack: AliRtcVideoTrack) {
        val remoteUserInfo = rtcEngine.getUserInfo(uid)
        // A user unknown to the engine, or without an id, is skipped without touching the adapter.
        if (remoteUserInfo == null || remoteUserInfo.userID == null) {
            AppLog.info("updateRemoteDisplay remoteUserInfo = $remoteUserInfo, uid = $uid")
            return
        }
        val cameraCanvas = remoteUserInfo.cameraCanvas
        val screenCanvas = remoteUserInfo.screenCanvas
        var newCameraCanvas: AliRtcEngine.AliVideoCanvas? = null
        var newScreenCanvas: AliVideoCanvas? = null

        when (videoTrack) {
            AliRtcVideoTrack.AliRtcVideoTrackNo -> {
                AppLog.info("没有视频流")
            }
            AliRtcVideoTrack.AliRtcVideoTrackCamera -> {
                AppLog.info("相机流")
                newCameraCanvas = ensureCanvas(cameraCanvas)
                rtcEngine.setRemoteViewConfig(newCameraCanvas, uid, AliRtcVideoTrack.AliRtcVideoTrackCamera)
            }
            AliRtcVideoTrack.AliRtcVideoTrackScreen -> {
                AppLog.info("屏幕流")
                newScreenCanvas = ensureCanvas(screenCanvas)
                rtcEngine.setRemoteViewConfig(newScreenCanvas, uid, AliRtcVideoTrack.AliRtcVideoTrackScreen)
            }
            AliRtcVideoTrack.AliRtcVideoTrackBoth -> {
                AppLog.info("多流")
                newCameraCanvas = ensureCanvas(cameraCanvas)
                rtcEngine.setRemoteViewConfig(newCameraCanvas, uid, AliRtcVideoTrack.AliRtcVideoTrackCamera)
                newScreenCanvas = ensureCanvas(screenCanvas)
                rtcEngine.setRemoteViewConfig(newScreenCanvas, uid, AliRtcVideoTrack.AliRtcVideoTrackScreen)
            }
            else -> {
                AppLog.info("return@runOnUiThread")
                return
            }
        }
        val rtcRemoteUserInfo = remoteVideoAdapter.addOrUpdateUser(remoteUserInfo, newCameraCanvas, newScreenCanvas)
        if (rtcRemoteUserInfo != null) {
            remoteViews[remoteUserInfo.userID] = rtcRemoteUserInfo
        }
    }

    private fun onRemoteUserOffline(uid: String) {
        runOnUiThread {
            removeRemoteUserUi(uid)
        }
    }

    /**
     * Removes the row and the map entry; when the map is left empty, as happens after the last
     * remote user leaves, the activity finishes.
     */
    private fun removeRemoteUserUi(uid: String) {
        remoteVideoAdapter.removeUser(uid)
        remoteViews.remove(uid)
        if (remoteViews.size <= 0) {
            showToast("通话已结束")
            finish()
        }
    }

    /**
     * Reuses a canvas that already has a view; otherwise builds a new one with a SophonSurfaceView
     * placed on top of the large local surface.
     */
    private fun ensureCanvas(canvas: AliVideoCanvas?): AliVideoCanvas {
        var videoCanvas = canvas
        if (videoCanvas?.view == null) {
            videoCanvas = AliVideoCanvas()
            val surfaceView = SophonSurfaceView(this)
            surfaceView.setZOrderOnTop(true)
            surfaceView.setZOrderMediaOverlay(true)
            videoCanvas.view = surfaceView
            videoCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
        }
        return videoCanvas
    }

    /**
     * Counts tracked users the engine still reports online; onSubscribeResult uses a count of 0 to
     * end the call.
     */
    private fun countOnlineRemoteUsers(): Int {
        var count = 0
        for ((_, remoteUserInfo) in remoteViews) {
            if (rtcEngine.isUserOnline(remoteUserInfo.userId)) {
                count++
            }
        }
        return count
    }

    /**
     * The callee fetches the auth data for the invited channel and joins with it.
     */
    private fun requestCallInfo() {
        lifecycleScope.apiRequest<ApiResponse<RtcAuthInfo>>(VideophoneApi.getVideophoneChannel(), channel) {
            onParams(::onCallInfoReceived)
            // The onSuccess slot is what request calls for a type 1 response, carrying the server
            // message, so here it opens the connection-failed dialog.
            onSuccess(::showCallInfoFailure)
            onError(::showCallInfoFailureWithCode)
        }
    }

    /**
     * A null data field makes joinChannel show the auth-failed toast instead of joining.
     */
    private fun onCallInfoReceived(response: ApiResponse<RtcAuthInfo>) {
        joinChannel(response.data as RtcAuthInfo?)
    }

    private fun showCallInfoFailure(message: String, throwable: String) {
        showErrorDialog("连接失败", message)
    }

    private fun showCallInfoFailureWithCode(errorCode: Int, message: String) {
        showErrorDialog("连接失败", "$errorCode | $message")
    }

    /**
     * Caller side: requests a session for the student relation and the target key; the call-type
     * argument is 1 for voice and 0 for video.
     */
    private fun requestRelationInfo() {
        lifecycleScope.apiRequest<ApiResponse<RtcAuthInfo>>(
            VideophoneApi.getVideophoneSession(),
            student.relKey,
            student.userKey,
            toUserKey,
            if (!isVideoCall) 1 else 0,
            ""
        ) {
            onParams(::onRelationInfoReceived)
            onSuccess(::showRelationFailure)
            onError(::showRelationFailureWithCode)
        }
    }

    /**
     * Both branches send the bridge request that notifies the other side and then join the same
     * returned channel; only the endpoint differs, device or user.
     */
    private fun onRelationInfoReceived(it: ApiResponse<RtcAuthInfo>) {
        if (isCallDevice) {
            requestJoinAuth(it.data as RtcAuthInfo)
        } else {
            requestAnswerAuth(it.data as RtcAuthInfo)
        }
    }

    private fun showRelationFailure(message: String, throwable: String) {
        showErrorDialog("连接失败", message)
    }

    private fun showRelationFailureWithCode(errorCode: Int, message: String) {
        showErrorDialog("连接失败", "$errorCode | $message")
    }

    /**
     * Device bridge request. Its string is "0" for video and "1" for voice, the opposite mapping
     * from requestRelationInfo's integer. The raw string reply is ignored, and the join uses the
     * auth data from the relation step.
     */
    private fun requestJoinAuth(rtcAuthInfo: RtcAuthInfo) {
        lifecycleScope.apiRequest<String>(
            BridgeApi.getBridgeDeviceRequest(),
            toUserKey,
            student.relKey,
            rtcAuthInfo.channel!!,
            if (isVideoCall) "0" else "1"
        ) {
            // The join happens only after the bridge request succeeds with type 0.
            onParams { result: String ->
                joinChannel(rtcAuthInfo)
            }
            onSuccess(::showJoinFailure)
            onError(::showJoinFailureWithCode)
        }
    }

    private fun showJoinFailureWithCode(errorCode: Int, message: String) {
        showErrorDialog("连接失败", "$errorCode | $message")
    }

    private fun showJoinFailure(message: String, throwable: String) {
        showErrorDialog("连接失败", message)
    }

    /**
     * User bridge request, the same as requestJoinAuth but with the user endpoint.
     */
    private fun requestAnswerAuth(rtcAuthInfo: RtcAuthInfo) {
        lifecycleScope.apiRequest<String>(
            BridgeApi.getBridgeUserRequest(),
            toUserKey,
            student.relKey,
            rtcAuthInfo.channel!!,
            if (isVideoCall) "0" else "1"
        ) {
            onParams { result: String ->
                joinChannel(rtcAuthInfo)
            }
            onSuccess(::showAnswerFailure)
            onError(::showAnswerFailureWithCode)
        }
    }

    private fun showAnswerFailureWithCode(errorCode: Int, message: String) {
        showErrorDialog("连接失败", "$errorCode | $message")
    }

    private fun showAnswerFailure(message: String, throwable: String) {
        showErrorDialog("连接失败", message)
    }

    /**
     * Stores the auth data for monitorCallState and the foreground service, then maps it into the
     * SDK's auth object and joins; the result comes back in onJoinChannelResult.
     */
    private fun joinChannel(info: RtcAuthInfo?) {
        if (info == null) {
            showErrorToast("鉴权失败")
            return
        }
        authInfo = info
        val aliAuthInfo = AliRtcAuthInfo().apply {
            appid = authInfo?.appId
            nonce = authInfo?.nonce
            // A null timestamp throws a NullPointerException here, out of joinChannel.
            timestamp = authInfo?.timestamp!!
            userId = authInfo?.user
            // The single gslb value is wrapped into a one-element array.
            gslb = arrayOf(authInfo?.gslb)
            token = authInfo?.token
            conferenceId = authInfo?.channel
        }
        rtcEngine.joinChannel(aliAuthInfo, aliAuthInfo.userId)
    }

    /**
     * Shows a modal popup with no cancel button and back press disabled, so confirm, which
     * finishes the activity, is the only way out; it can be called from any thread.
     */
    private fun showErrorDialog(title: String, content: String?) {
        runOnUiThread {
            ConfirmPopup(activity)
                .setTitleText(title)
                .setTitleColor(R.color.popup_title_warning)
                .hideCancel()
                .disableBackPress()
                .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                    override fun onCancel() {}
                    override fun onConfirm() { finish() }
                })
                .also {
                    if (content != null) it.setContent(content)
                }
                .showConfirm()
        }
    }

    /**
     * The intent is built once, with the auth data as a parcelable extra when it is known; Android
     * O and later need startForegroundService for a service started in the background.
     */
    private fun startCallService() {
        if (foregroundServiceIntent == null) {
            foregroundServiceIntent = Intent(context.applicationContext, RtcForegroundService::class.java)
            authInfo?.let {
                val bundle = Bundle()
                bundle.putParcelable("ec_data", it)
                foregroundServiceIntent!!.putExtras(bundle)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(foregroundServiceIntent)
        } else {
            startService(foregroundServiceIntent)
        }
    }

    /**
     * The caller plays its ring sound through CallSoundHelper and the callee through a Ringtone,
     * so each side stops only its own source.
     */
    private fun stopRingtone() {
        if (isCaller) {
            CallSoundHelper.getInstance().stop()
            return
        }
        ringtone?.takeIf { it.isPlaying }?.stop()
    }

    /**
     * rtcEngine is assigned only in initEngine, so the guard avoids an uninitialized-property
     * error in onDestroy. The listeners are removed first, so no callback reaches the activity
     * while the engine leaves the channel and is destroyed.
     */
    private fun releaseEngine() {
        if (::rtcEngine.isInitialized) {
            rtcEngine.setRtcEngineNotify(null)
            rtcEngine.setRtcEngineEventListener(null)
            rtcEngine.stopPreview()
            rtcEngine.leaveChannel()
            rtcEngine.destroy()
        }
    }

    /**
     * Swaps views between the large local surface and a tapped remote row, and swaps back when the
     * same row is tapped again.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as? RtcRemoteUserInfo ?: return
        if (item.cameraCanvas == null && item.screenCanvas == null) {
            return
        }
        // A canvas whose surface is not created yet cannot take the stream, so the tap is ignored.
        if (item.cameraCanvas != null && (item.cameraCanvas?.view == null || !item.cameraCanvas!!.view.isCreate)) {
            AppLog.info("cameraCanvas is null~")
            return
        }
        if (item.screenCanvas != null && (item.screenCanvas?.view == null || !item.screenCanvas!!.view.isCreate)) {
            AppLog.info("screenCanvas is null~")
            return
        }
        // Preview is stopped around the reassignment and restarted at the end, in every branch
        // that gets this far.
        rtcEngine.stopPreview()
        // Local is in the large view: the local canvas now renders the remote camera and the row's
        // canvas renders the local camera; the position is saved for the swap back.
        if (bigViewPosition == -1609) {
            AppLog.info("大图为本地，当前本地视频Position = $bigViewPosition")
            bigViewPosition = position
            rtcEngine.setRemoteViewConfig(localCanvas, item.userId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
            if (item.cameraCanvas != null) {
                rtcEngine.setLocalViewConfig(item.cameraCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
            } else if (item.screenCanvas != null) {
                rtcEngine.setLocalViewConfig(item.screenCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
            }
        } else if (bigViewPosition == position) {
            AppLog.info("点击的ItemPosition == 大图的位置。当前本地视频Position = $bigViewPosition")
            bigViewPosition = -1609
            if (item.cameraCanvas != null) {
                rtcEngine.setRemoteViewConfig(item.cameraCanvas, item.userId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
            } else if (item.screenCanvas != null) {
                rtcEngine.setRemoteViewConfig(item.screenCanvas, item.userId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
            }
            rtcEngine.setLocalViewConfig(localCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
        } else {
            AppLog.info("点击的Item Position!=大图的位置，当前本地视频Position= $bigViewPosition")
        }
        rtcEngine.startPreview()
    }

    private fun selectLocalViewDelayed() {
        runOnUiThread { selectLocalItem() }
    }

    override fun createViewBinding(): VideoCallBinding {
        return VideoCallBinding.inflate(layoutInflater)
    }

    /**
     * Generic request runner. It dispatches by request class and method to the Retrofit-style
     * service, reads a numeric code or type field from the JSON body, and calls the matching
     * callback on the main thread: 0 to onParams, 1 to onSuccess, 12 to logout, and any other
     * value to onError. onStart and onFinally also run on Main.
     */
    private suspend inline fun <reified T : Any> request(
        configure: (RequestCallbacks<T>) -> Unit,
        requestParams: BaseApiRequest,
        additions: Array<out Any>,
        apiService: ApiService
    ) {
        val callbacks = RequestCallbacks<T>().apply(configure)
        val code: Int
        try {
            callbacks.onStart?.let { onStart ->
                withContext(Dispatchers.Main) {
                    onStart.invoke()
                }
            }
            // ApiRequest gets its values filled and is sent as GET, PUT multipart or POST JSON;
            // ApiRequestForOutdated is posted as form fields; any other type throws, which the
            // catch below turns into onError.
            val response = if (requestParams is ApiRequest) {
                requestParams.setValue(*additions)
                when (requestParams.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(
                        requestParams.function,
                        requestParams.parameters
                    )

                    RequestMethod.PUT -> apiService.uploadMultipart(
                        requestParams.function,
                        if (requestParams.isAssemblyParameters) requestParams.build<Any>() else requestParams.parameters,
                        requestParams.buildFile()
                    )

                    RequestMethod.POST -> apiService.postJson(
                        requestParams.function,
                        if (requestParams.isAssemblyParameters) requestParams.build<Any>() else requestParams.parameters
                    )

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            } else if (requestParams is ApiRequestForOutdated) {
                ApiServices.apiService.postFormStreaming(
                    requestParams.function,
                    requestParams.setValue(*additions).build() as Map<String, Any>
                )
            } else throw ParamLengthException("Unknown Request Body...")
            // The HTTP status is kept for the non-2xx branch message.
            code = response.code()
            if (response.isSuccessful) {
                val body = response.body() ?: throw ApiException2(message = "数据异常")
                val jObject = JSONObject(body)
                // code wins over type when both exist; a non-numeric value makes toInt throw,
                // which ends in onError(-1, message).
                val type =
                    if (jObject.has("code"))
                        jObject.optString("code").toInt()
                    else if (jObject.has("type"))
                        jObject.optString("type").toInt()
                    else throw ApiException2(message = "数据异常")
                withContext(Dispatchers.Main) {
                    when (type) {
                        12 -> AppHelper.logout(true)

                        1 -> callbacks.onSuccess?.invoke(
                            jObject.optString("message") ?: "数据异常", body
                        )

                        // The response is converted by the reified T: String gets the raw body;
                        // JsonResponse wraps the data array, or an empty one, with type and
                        // message; JSONObject gets the parsed object; other types are parsed with
                        // Gson from the whole body.
                        0 -> callbacks.onParams?.invoke(
                            if (T::class == String::class) body as T
                            else if (T::class == JsonResponse::class) (JsonResponse(
                                jObject.optJSONArray("data") ?: JSONArray()
                            ).apply {
                                this.type = type
                                this.code = type
                                this.message = jObject.optString("message")
                            }) as T
                            else if (T::class == JSONObject::class) jObject as T
                            else ApiServices.gson.fromJson(
                                body,
                                object : TypeToken<T>() {}.type
                            ) ?: throw ApiException2(-1, "解析数据异常")
                        )

                        else -> callbacks.onError?.invoke(type, jObject.optString("message") ?: "数据异常")
                    }
                }
            } else {
                // For a non-2xx status, for example 503, the message is "服务器异常: 503"; outside
                // 500..599 it uses the error body text, or the status code when there is no body.
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        onError.invoke(
                            -1, if (code in 500..599)
                                "服务器异常: $code"
                            else response.errorBody()?.string() ?: "网络异常：${response.code()}"
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [" + e::class.java.simpleName + "]" + e.message)
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    onError.invoke(-1, e.message ?: "未知错误")
                }
            }
            // Silent requests rethrow after onError has run, so onFinally below is skipped for
            // them.
            if (callbacks.isSilent) {
                throw e
            }
        }
        callbacks.onFinally?.let { onFinally ->
            withContext(Dispatchers.Main) {
                onFinally.invoke()
            }
        }
    }

}

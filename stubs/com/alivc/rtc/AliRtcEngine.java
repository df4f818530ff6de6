// Stand-in for the AliRTC SDK (com.aliyun.aio:AliVCSDK_ARTC, not served): an engine that records the channel, publishing and views it is asked for; no media flows.
package com.alivc.rtc;

import android.content.Context;

import org.webrtc.sdk.SophonSurfaceView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AliRtcEngine {

    public enum AliRtcRenderMode { AliRtcRenderModeAuto, AliRtcRenderModeStretch, AliRtcRenderModeFill, AliRtcRenderModeClip }

    public enum AliRtcVideoTrack { AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth }

    public enum AliRtcAudioTrack { AliRtcAudioTrackNo, AliRtcAudioTrackMic }

    public static class AliVideoCanvas {
        public SophonSurfaceView view;
        public AliRtcRenderMode renderMode = AliRtcRenderMode.AliRtcRenderModeAuto;
    }

    private static AliRtcEngine sInstance;
    private static int sH5CompatibleMode;

    private final Map<String, AliRtcRemoteUserInfo> mRemoteUsers = new HashMap<>();
    private final Set<String> mSubscribed = new HashSet<>();
    private AliRtcEngineEventListener mEventListener;
    private AliRtcEngineNotify mNotify;
    private AliVideoCanvas mLocalCanvas;
    private AliRtcAuthInfo mAuthInfo;
    private boolean mSpeakerphone;
    private boolean mAudioOnly;
    private boolean mAutoPublish;
    private boolean mAutoSubscribe;
    private boolean mPreviewing;
    private boolean mAudioCapturing = true;
    private boolean mInCall;
    private boolean mPublishing;

    public static AliRtcEngine getInstance(Context context) {
        if (sInstance == null) sInstance = new AliRtcEngine();
        return sInstance;
    }

    public static void setH5CompatibleMode(int mode) {
        sH5CompatibleMode = mode;
    }

    public static int getH5CompatibleMode() {
        return sH5CompatibleMode;
    }

    public void enableSpeakerphone(boolean enable) {
        mSpeakerphone = enable;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        mEventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        mNotify = notify;
    }

    public void setAudioOnlyMode(boolean audioOnly) {
        mAudioOnly = audioOnly;
    }

    public void setAutoPublishSubscribe(boolean autoPublish, boolean autoSubscribe) {
        mAutoPublish = autoPublish;
        mAutoSubscribe = autoSubscribe;
    }

    public boolean isAutoPublish() {
        return mAutoPublish;
    }

    public boolean isAutoSubscribe() {
        return mAutoSubscribe;
    }

    public void setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
        mLocalCanvas = canvas;
    }

    public void setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        AliRtcRemoteUserInfo user = mRemoteUsers.get(uid);
        if (user == null) return;
        if (track == AliRtcVideoTrack.AliRtcVideoTrackScreen) user.setScreenCanvas(canvas); else user.setCameraCanvas(canvas);
    }

    public void startPreview() {
        mPreviewing = true;
    }

    public void stopPreview() {
        mPreviewing = false;
    }

    /**
     * This does nothing here, whereas the AliRTC SDK switches between the front and rear cameras.
     */
    public void switchCamera() {
    }

    public int startAudioCapture() {
        mAudioCapturing = true;
        return 0;
    }

    public int stopAudioCapture() {
        mAudioCapturing = false;
        return 0;
    }

    /**
     * This records the credentials and marks the call joined at once without calling the event
     * listener, whereas the SDK joins asynchronously and reports the result through its listener.
     */
    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        mAuthInfo = authInfo;
        mInCall = true;
    }

    /** The credentials of the last join. */
    public AliRtcAuthInfo getAuthInfo() {
        return mAuthInfo;
    }

    public boolean isInCall() {
        return mInCall;
    }

    public void leaveChannel() {
        mInCall = false;
        mPublishing = false;
        mSubscribed.clear();
        mRemoteUsers.clear();
    }

    public void configLocalCameraPublish(boolean enable) {
    }

    public void configLocalScreenPublish(boolean enable) {
    }

    public void configLocalAudioPublish(boolean enable) {
    }

    public void publish() {
        mPublishing = mInCall;
    }

    public void configRemoteCameraTrack(String uid, boolean master, boolean enable) {
    }

    public void configRemoteScreenTrack(String uid, boolean enable) {
    }

    public void configRemoteAudio(String uid, boolean enable) {
    }

    public int subscribe(String uid) {
        mSubscribed.add(uid);
        return 0;
    }

    public AliRtcRemoteUserInfo getUserInfo(String uid) {
        return mRemoteUsers.get(uid);
    }

    public boolean isUserOnline(String uid) {
        return mRemoteUsers.containsKey(uid);
    }

    public void destroy() {
        leaveChannel();
        mEventListener = null;
        mNotify = null;
        sInstance = null;
    }
}

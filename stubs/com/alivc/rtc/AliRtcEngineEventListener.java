// Stand-in for the AliRTC SDK (com.aliyun.aio:AliVCSDK_ARTC, not served): told the results of the engine's own calls.
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {

    public void onJoinChannelResult(int result) {}

    public void onOccurError(int error) {}

    public void onPublishResult(int result, String publishId) {}

    public void onSubscribeResult(String uid, int result, AliRtcEngine.AliRtcVideoTrack videoTrack,
                                  AliRtcEngine.AliRtcAudioTrack audioTrack) {}

    public void onUnpublishResult(int result) {}

    public void onUnsubscribeResult(int result, String uid) {}
}

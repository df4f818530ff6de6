// Stand-in for the AliRTC SDK (com.aliyun.aio:AliVCSDK_ARTC, not served): told what the other participants do.
package com.alivc.rtc;

import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliStatusInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;

public abstract class AliRtcEngineNotify {

    public void onFirstPacketReceived(String streamLabel, String streamType, String mediaType, int subIndex) {}

    public void onFirstPacketSent(String streamLabel, String streamType, String mediaType, int subIndex) {}

    public void onFirstRemoteVideoFrameDrawn(String uid, AliRtcEngine.AliRtcVideoTrack videoTrack) {}

    public void onParticipantStatusNotify(AliStatusInfo[] statusInfoList, int count) {}

    public void onParticipantSubscribeNotify(AliSubscriberInfo[] subscribeInfoList, int count) {}

    public void onParticipantUnsubscribeNotify(AliParticipantInfo[] unsubscribeInfoList, int count) {}

    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                             AliRtcEngine.AliRtcVideoTrack videoTrack) {}

    public void onRemoteUserOffLineNotify(String uid) {}

    public void onRemoteUserOnLineNotify(String uid) {}

    public void onRemoteUserUnPublish(AliRtcEngine engine, String uid) {}
}

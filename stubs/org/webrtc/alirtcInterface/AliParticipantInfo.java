// Stand-in for the AliRTC SDK (com.aliyun.aio:AliVCSDK_ARTC, not served): a participant.
package org.webrtc.alirtcInterface;

public class AliParticipantInfo {
    public String user_id;
}

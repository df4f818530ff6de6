// Stand-in for the AliRTC SDK (com.aliyun.aio:AliVCSDK_ARTC, not served): a participant's status.
package org.webrtc.alirtcInterface;

public class AliStatusInfo {
    public String user_id;
}

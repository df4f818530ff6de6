// Stand-in for the AliRTC SDK (com.aliyun.aio:AliVCSDK_ARTC, not served): a participant that subscribed.
package org.webrtc.alirtcInterface;

public class AliSubscriberInfo {
    public String user_id;
}

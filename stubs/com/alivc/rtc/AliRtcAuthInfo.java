// Stand-in for the AliRTC SDK (com.aliyun.aio:AliVCSDK_ARTC, not served): what a join needs to authenticate.
package com.alivc.rtc;

public class AliRtcAuthInfo {
    public String appid;
    public String nonce;
    public long timestamp;
    public String userId;
    public String[] gslb;
    public String token;
    public String conferenceId;
}

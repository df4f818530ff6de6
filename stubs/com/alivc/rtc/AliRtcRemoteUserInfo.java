// Stand-in for the AliRTC SDK (com.aliyun.aio:AliVCSDK_ARTC, not served): a remote user in the channel.
package com.alivc.rtc;

public class AliRtcRemoteUserInfo {

    private final String mUserID;
    private final String mDisplayName;
    private AliRtcEngine.AliVideoCanvas mCameraCanvas;
    private AliRtcEngine.AliVideoCanvas mScreenCanvas;

    public AliRtcRemoteUserInfo(String userID, String displayName) {
        mUserID = userID;
        mDisplayName = displayName;
    }

    public String getUserID() {
        return mUserID;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public AliRtcEngine.AliVideoCanvas getCameraCanvas() {
        return mCameraCanvas;
    }

    public void setCameraCanvas(AliRtcEngine.AliVideoCanvas canvas) {
        mCameraCanvas = canvas;
    }

    public AliRtcEngine.AliVideoCanvas getScreenCanvas() {
        return mScreenCanvas;
    }

    public void setScreenCanvas(AliRtcEngine.AliVideoCanvas canvas) {
        mScreenCanvas = canvas;
    }
}

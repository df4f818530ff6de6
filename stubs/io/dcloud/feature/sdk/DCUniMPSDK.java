// Stand-in for the uni-app mini-program SDK (io.dcloud uni-MP, not served): an SDK that records the packages released and the mini programs opened; it runs none.
package io.dcloud.feature.sdk;

import android.content.Context;

import org.json.JSONObject;

import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DCUniMPSDK {

    public interface IDCUniMPPreInitCallback {
        void onInitFinished(boolean success);
    }

    public interface IDCUniMPOnDefMenuButtonClickCallBack {
        void onClick(String appId, String id);
    }

    public interface IDCUniMPOnCapsuleMenuButtontCallBack {
        void menuButtonClicked(String appId);
    }

    public interface ICallBack {
        void onCallBack(int code, Object data);
    }

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private final Map<String, UniMPReleaseConfiguration> mReleased = new HashMap<>();
    private final List<String> mOpened = new ArrayList<>();
    private DCSDKInitConfig mConfig;
    private IDCUniMPOnDefMenuButtonClickCallBack mDefMenuCallBack;
    private IDCUniMPOnCapsuleMenuButtontCallBack mCapsuleCallBack;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        mConfig = config;
        if (callback != null) callback.onInitFinished(true);
    }

    public void setDefMenuButtonClickCallBack(IDCUniMPOnDefMenuButtonClickCallBack callBack) {
        mDefMenuCallBack = callBack;
    }

    public void setCapsuleMenuButtonClickCallBack(IDCUniMPOnCapsuleMenuButtontCallBack callBack) {
        mCapsuleCallBack = callBack;
    }

    public boolean isExistsApp(String appId) {
        return mReleased.containsKey(appId);
    }

    /** The version of a released package is in its manifest, which this stand-in does not read: null. */
    public JSONObject getAppVersionInfo(String appId) {
        return null;
    }

    public void releaseWgtToRunPath(String appId, UniMPReleaseConfiguration config, ICallBack callBack) {
        mReleased.put(appId, config);
        if (callBack != null) callBack.onCallBack(1, null);
    }

    public IUniMP openUniMP(Context context, final String appId, UniMPOpenConfiguration config) {
        mOpened.add(appId);
        return () -> appId;
    }

    /** The ids of the mini programs opened so far, in order. */
    public List<String> getOpenedApps() {
        return mOpened;
    }
}

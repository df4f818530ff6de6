// Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location, not served): records its listeners and start state; with no positioning, it reports only what deliver() is given.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static boolean sAgreePrivacy;

    private final Context mContext;
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public LocationClient(Context context) {
        mContext = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Only sets the flag; no fixes arrive on their own, unlike Baidu's client, so listeners hear
     * only what deliver passes.
     */
    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    /** Hands a fix to every listener, as the positioning service would. */
    public void deliver(BDLocation location) {
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }
}

// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): which gestures the map takes.
package com.baidu.mapapi.map;

public class UiSettings {

    private boolean mAllGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        mAllGesturesEnabled = enabled;
    }

    public boolean isAllGesturesEnabled() {
        return mAllGesturesEnabled;
    }
}

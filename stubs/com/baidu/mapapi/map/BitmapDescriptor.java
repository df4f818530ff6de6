// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): a marker icon.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }

    /**
     * Does nothing here; Baidu's frees the icon's bitmap.
     */
    public void recycle() {
    }
}

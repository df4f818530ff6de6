// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): what to look up at a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    private LatLng mLocation;
    private int mNewVersion;
    private int mRadius;
    private int mPageNum;

    public ReverseGeoCodeOption location(LatLng location) {
        mLocation = location;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int newVersion) {
        mNewVersion = newVersion;
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        mRadius = radius;
        return this;
    }

    public ReverseGeoCodeOption pageNum(int pageNum) {
        mPageNum = pageNum;
        return this;
    }

    public LatLng getLocation() {
        return mLocation;
    }
}

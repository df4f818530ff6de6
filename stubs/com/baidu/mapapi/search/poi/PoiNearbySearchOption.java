// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): what to search for around a point.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {

    private LatLng mLocation;
    private String mKeyword;
    private int mRadius;
    private boolean mRadiusLimit;
    private int mScope;
    private int mPageNum;

    public PoiNearbySearchOption location(LatLng location) {
        mLocation = location;
        return this;
    }

    public PoiNearbySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        mRadius = radius;
        return this;
    }

    public PoiNearbySearchOption radiusLimit(boolean radiusLimit) {
        mRadiusLimit = radiusLimit;
        return this;
    }

    public PoiNearbySearchOption scope(int scope) {
        mScope = scope;
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        mPageNum = pageNum;
        return this;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public String getKeyword() {
        return mKeyword;
    }
}

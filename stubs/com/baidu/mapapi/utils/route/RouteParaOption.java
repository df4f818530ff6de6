// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): the two ends of a route.
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {

    private LatLng mStartPoint;
    private LatLng mEndPoint;

    public RouteParaOption startPoint(LatLng startPoint) {
        mStartPoint = startPoint;
        return this;
    }

    public RouteParaOption endPoint(LatLng endPoint) {
        mEndPoint = endPoint;
        return this;
    }

    public LatLng getStartPoint() {
        return mStartPoint;
    }

    public LatLng getEndPoint() {
        return mEndPoint;
    }
}

// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): a change of map status.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}

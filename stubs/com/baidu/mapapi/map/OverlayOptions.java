// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): what can be added to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}

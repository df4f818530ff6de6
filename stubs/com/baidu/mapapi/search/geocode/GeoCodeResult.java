// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): the answer to an address lookup.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}

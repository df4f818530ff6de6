// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): one kind of place search result.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}

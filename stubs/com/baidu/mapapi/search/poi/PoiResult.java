// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): the places a nearby search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

    private List<PoiInfo> mAllPoi = new ArrayList<>();

    public List<PoiInfo> getAllPoi() {
        return mAllPoi;
    }

    public void setAllPoi(List<PoiInfo> allPoi) {
        mAllPoi = allPoi;
    }
}

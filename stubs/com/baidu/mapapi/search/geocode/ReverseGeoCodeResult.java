// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): the places found at a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    private List<PoiInfo> mPoiList = new ArrayList<>();

    public List<PoiInfo> getPoiList() {
        return mPoiList;
    }

    public void setPoiList(List<PoiInfo> poiList) {
        mPoiList = poiList;
    }
}

// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): records each search; with no service, it answers none.
package com.baidu.mapapi.search.poi;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final List<PoiNearbySearchOption> mRequests = new ArrayList<>();
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /**
     * The SDK sends this search to Baidu's service; this stub only stores the option, so the
     * listener hears only what deliver hands it.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        mRequests.add(option);
        return true;
    }

    /** The searches asked for so far. */
    public List<PoiNearbySearchOption> getRequests() {
        return mRequests;
    }

    /** Hands a result to the listener, as the service would. */
    public void deliver(PoiResult result) {
        if (mListener != null) mListener.onGetPoiResult(result);
    }

    public void destroy() {
        mListener = null;
    }
}

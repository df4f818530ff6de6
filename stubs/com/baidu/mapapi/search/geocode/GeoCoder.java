// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): records each lookup; with no service, it answers none.
package com.baidu.mapapi.search.geocode;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private final List<ReverseGeoCodeOption> mRequests = new ArrayList<>();
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * The SDK sends this lookup to Baidu's service; this stub only stores the option, so the
     * listener hears only what deliver hands it.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        mRequests.add(option);
        return true;
    }

    /** The lookups asked for so far. */
    public List<ReverseGeoCodeOption> getRequests() {
        return mRequests;
    }

    /** Hands a result to the listener, as the service would. */
    public void deliver(ReverseGeoCodeResult result) {
        if (mListener != null) mListener.onGetReverseGeoCodeResult(result);
    }

    public void destroy() {
        mListener = null;
    }
}

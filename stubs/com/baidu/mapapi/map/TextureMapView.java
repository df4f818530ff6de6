// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): the map view; it shows nothing, its map records what it is asked.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap();
    private boolean mZoomControls = true;
    private boolean mScaleControl = true;

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * Only stores the flag; no control is shown or hidden, unlike Baidu's view.
     */
    public void showZoomControls(boolean show) {
        mZoomControls = show;
    }

    public void showScaleControl(boolean show) {
        mScaleControl = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
    }
}

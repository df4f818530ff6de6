// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): a map that records its status, overlays and own-location data.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi poi);
    }

    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private MapStatus mMapStatus = new MapStatus.Builder().build();
    private OnMapClickListener mClickListener;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;

    public void clear() {
        mOverlays.clear();
    }

    /**
     * Only stores the options and returns no Overlay, unlike Baidu's addOverlay.
     */
    public void addOverlay(OverlayOptions options) {
        mOverlays.add(options);
    }

    /** What was added since the last clear, in order. */
    public List<OverlayOptions> getOverlays() {
        return mOverlays;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.status;
    }

    /**
     * Sets the status at once with no animation; setMapStatus does the same, and neither moves a
     * visible map, unlike Baidu's.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mMapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mClickListener = listener;
    }

    /** Hands a tap at latLng to the click listener, as the map view would. */
    public void performMapClick(LatLng latLng) {
        if (mClickListener != null) mClickListener.onMapClick(latLng);
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mMyLocationData;
    }
}

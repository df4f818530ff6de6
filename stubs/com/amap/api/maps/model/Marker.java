// Stand-in for AMap's Marker (com.amap.api:3dmap, native): a marker the stand-in AMap holds.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private LatLng position;
    private String title;

    /**
     * Only position and title are kept; icon, snippet and anchor are dropped.
     */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public void remove() {
        map.markers.remove(this);
    }
}

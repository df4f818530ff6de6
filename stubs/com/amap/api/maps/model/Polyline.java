// Stand-in for AMap's Polyline (com.amap.api:3dmap, native): a line the stand-in AMap holds.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final AMap map;
    private List<LatLng> points;

    /**
     * Only the points are kept; width and colour are dropped.
     */
    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> points) { this.points = points; }

    public void remove() {
        map.polylines.remove(this);
    }
}

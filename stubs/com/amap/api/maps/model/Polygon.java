// Stand-in for AMap's Polygon (com.amap.api:3dmap, native): an area the stand-in AMap holds.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import java.util.ArrayList;
import java.util.List;

public class Polygon {
    private final AMap map;
    private List<LatLng> points;

    /**
     * Only the points are kept; colours are dropped.
     */
    public Polygon(AMap map, PolygonOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> points) { this.points = points; }

    public void remove() {
        map.polygons.remove(this);
    }
}

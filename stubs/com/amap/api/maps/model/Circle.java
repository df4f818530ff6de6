// Stand-in for AMap's Circle (com.amap.api:3dmap, native): a circle the stand-in AMap holds.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Circle {
    private final AMap map;
    private LatLng center;
    private double radius;

    /**
     * Only centre and radius are kept; colours and stroke width are dropped.
     */
    public Circle(AMap map, CircleOptions options) {
        this.map = map;
        this.center = options.getCenter();
        this.radius = options.getRadius();
    }

    public LatLng getCenter() { return center; }
    public void setCenter(LatLng center) { this.center = center; }
    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }

    public void remove() {
        map.circles.remove(this);
    }
}

/*
 * Holds a cubic Bezier segment of four timed points; point evaluates one coordinate at a parameter
 * t, and length approximates the arc length from sampled points.
 */
package com.lorrovex.hyxs.widget.signature;

public class Bezier {

    // Endpoints of bezier curve
    public TimedPoint startPoint;
    public TimedPoint endPoint;

    // Control point of bezier curve
    public TimedPoint control1;
    public TimedPoint control2;


    public Bezier(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;
    }

    public float length() {
        // Samples 11 points at t = 0, 0.1 up to 1 and sums the 10 straight chords between
        // neighbours.
        int steps = 10;
        int length = 0;
        double cx, cy, px = 0, py = 0, xd, yd;
        for (int i = 0; i <= steps; i++) {
            float t = (float) i / steps;
            cx = point(t, startPoint.x, control1.x, control2.x, endPoint.x);
            cy = point(t, startPoint.y, control1.y, control2.y, endPoint.y);
            if (i > 0) {
                xd = cx - px;
                yd = cy - py;
                length += Math.sqrt(xd * xd + yd * yd);
            }
            px = cx;
            py = cy;
        }
        return length;
    }

    /**
     * 贝塞尔曲线
     * Equation of bezier curve:
     * (1-t)^3 * p0 + 3 * t * (1-t)^2 * p1 + 3 * t^2 * (1-t) * p2 + t^3 * p3
     */
    public double point(float t, float start, float control1, float control2, float end) {
        // At t = 0 this gives start and at t = 1 end; at t = 0.5 the weights are 0.125, 0.375,
        // 0.375, 0.125, so start 0, controls 0 and 0, end 8 give 1.
        return (1.0 - t) * (1.0 - t) * (1.0 - t) * start
                + 3.0 * t * (1.0 - t) * (1.0 - t) * control1
                + 3.0 * t * t * (1.0 - t) * control2
                + end * t * t * t;
    }
}

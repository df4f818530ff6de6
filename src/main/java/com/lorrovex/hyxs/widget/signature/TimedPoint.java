/*
 * Holds a fixed touch position together with the wall-clock time, in milliseconds, at which it was
 * created.
 */
package com.lorrovex.hyxs.widget.signature;

/**
 * One touch point of a signature stroke and when it was made.
 */
public class TimedPoint {

    public final float x;
    public final float y;
    public final long timestamp;

    public TimedPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
    }
}

/*
 * Draws a speech-bubble shape: a rounded rectangle whose left edge carries a triangular arrow
 * pointing left. onResize stores the bounds and builds two identical paths from them, one to fill
 * and one to stroke. draw paints the fill and then the outline with the caller's Paint, which it
 * reconfigures each time. When mirror is 1 the canvas is flipped horizontally about the shape's
 * centre so the arrow points right. The path depends on the size, so onResize must run before draw
 * shows anything.
 */
package com.lorrovex.hyxs.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

class BubbleShape extends Shape {
    /**
     * Fixed 3-pixel offsets: the body starts this far right of left, the arrow tip sits at this x,
     * and the right, bottom and top edges are pulled in by this much so the stroke stays inside
     * the bounds.
     */
    private final float edgeInset = 3.0f;
    private final float tipInset = 3.0f;
    private final float strokeInset = 3.0f;
    private final Path outlinePath = new Path();
    private final Path fillPath = new Path();
    private final int strokeWidth;
    /**
     * Not final because buildPath overwrites it when centerVertically is set.
     */
    private int top;
    private final int left;
    private final int arrowHeight;
    private float shapeWidth;
    private float shapeHeight;
    private final int cornerRadius;
    private final boolean centerVertically;
    private final int mirror;
    private final int strokeColor;
    private final int fillColor;

    BubbleShape(int left, int arrowHeight, boolean centerVertically, int strokeWidth, int mirror, int top, int cornerRadius, int strokeColor, int fillColor) {
        this.left = left;
        this.arrowHeight = arrowHeight;
        this.centerVertically = centerVertically;
        this.strokeWidth = strokeWidth;
        this.mirror = mirror;
        this.top = top;
        this.cornerRadius = cornerRadius;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
    }

    /**
     * Sets the shared Paint to fill style before drawing; these settings stay on the Paint
     * afterwards.
     */
    private void drawFill(Canvas canvas, Paint paint) {
        paint.setColor(this.fillColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(this.strokeWidth);
        canvas.drawPath(this.fillPath, paint);
    }

    private void drawStroke(Canvas canvas, Paint paint) {
        paint.setColor(this.strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(this.strokeWidth);
        canvas.drawPath(this.outlinePath, paint);
    }

    /**
     * right and bottom are the inset far edges. The arrow is traced first, then the body
     * clockwise, each arc a quarter turn in a box cornerRadius wide: 180° top-left, 270°
     * top-right, 0° bottom-right, 90° bottom-left.
     */
    private void buildPath(float right, float bottom, Path path) {
        if (this.centerVertically) {
            // Centres the arrow on the height; with bottom 97 and arrowHeight 20, top is
            // (int)(48.5 - 10) = 38, so the arrow spans 38 to 58 with its tip at 48.
            this.top = (int) ((bottom / (float) 2) - (this.arrowHeight / 2));
        }
        RectF rectF = new RectF();
        path.reset();
        path.moveTo(this.left + this.edgeInset, this.top + this.arrowHeight);
        // The tip is at absolute x tipInset, not relative to left, so a larger left makes a longer
        // arrow.
        path.lineTo(this.tipInset, this.top + (this.arrowHeight / 2));
        path.lineTo(this.left + this.edgeInset, this.top);
        path.lineTo(this.left + this.edgeInset, this.cornerRadius);
        rectF.set(this.left + this.edgeInset, this.strokeInset, this.left + this.edgeInset + this.cornerRadius, this.cornerRadius);
        path.arcTo(rectF, 180.0f, 90.0f);
        path.lineTo(right - this.cornerRadius, this.strokeInset);
        rectF.set(right - this.cornerRadius, this.strokeInset, right, this.cornerRadius);
        path.arcTo(rectF, 270.0f, 90.0f);
        path.lineTo(right, bottom - this.cornerRadius);
        rectF.set(right - this.cornerRadius, bottom - this.cornerRadius, right, bottom);
        path.arcTo(rectF, 0.0f, 90.0f);
        path.lineTo(this.left + this.edgeInset + this.cornerRadius, bottom);
        rectF.set(this.left + this.edgeInset, bottom - this.cornerRadius, this.left + this.edgeInset + this.cornerRadius, bottom);
        path.arcTo(rectF, 90.0f, 90.0f);
        // close() adds the last edge from the bottom-left arc up to the lower end of the arrow.
        path.close();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.save();
        if (this.mirror == 1) {
            // Flipping about the centre keeps the shape in the same bounds; save and restore keep
            // the flip from reaching later drawing on the canvas.
            canvas.scale(-1.0f, 1.0f, this.shapeWidth / 2.0f, this.shapeHeight / 2.0f);
        }
        // Fill first, so the outline is drawn over the fill's edge.
        drawFill(canvas, paint);
        drawStroke(canvas, paint);
        canvas.restore();
    }

    @Override
    protected void onResize(float width, float height) {
        super.onResize(width, height);
        this.shapeWidth = width;
        this.shapeHeight = height;
        // Subtracting strokeInset from both sizes leaves room for the stroke on the right and
        // bottom.
        float adjustedWidth = width - this.strokeInset;
        float adjustedHeight = height - this.strokeInset;
        buildPath(adjustedWidth, adjustedHeight, this.outlinePath);
        buildPath(adjustedWidth, adjustedHeight, this.fillPath);
    }
}

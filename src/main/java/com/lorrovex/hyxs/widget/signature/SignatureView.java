/*
 * Collects touch points into a short buffer and turns each group of four into a cubic segment of
 * one shared Path. onDraw paints that path, and getTransparentSignatureBitmap copies it into a
 * bitmap. The empty flag records whether a move or a lift has drawn, and clear resets the path,
 * the buffer and the flag together.
 */
package com.lorrovex.hyxs.widget.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pad to sign on with a finger. Each stroke is drawn through its touch points as Bezier
 * segments; the signature can be read as a bitmap with a transparent background.
 */
public class SignatureView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Points of the current stroke not yet drawn; between events the list holds at most three.
     */
    private final List<TimedPoint> mStroke = new ArrayList<>();
    private boolean mEmpty = true;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // Strokes 3dp wide at any screen density.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        TimedPoint point = new TimedPoint(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the gesture while the user signs.
                getParent().requestDisallowInterceptTouchEvent(true);
                mStroke.clear();
                mStroke.add(point);
                // Starts a new sub-path, so this stroke is not joined to the previous one.
                mPath.moveTo(point.x, point.y);
                break;
            case MotionEvent.ACTION_MOVE:
                mStroke.add(point);
                if (mStroke.size() == 4) {
                    Bezier curve = new Bezier(mStroke.get(0), mStroke.get(1), mStroke.get(2), mStroke.get(3));
                    mPath.cubicTo(curve.control1.x, curve.control1.y, curve.control2.x, curve.control2.y,
                            curve.endPoint.x, curve.endPoint.y);
                    // The first three points are dropped and the fourth stays as the first of the
                    // next group: p0..p3 make one segment, then p3..p6 the next.
                    mStroke.subList(0, 3).clear();
                }
                mEmpty = false;
                break;
            case MotionEvent.ACTION_UP:
                // Points still buffered when the finger lifts are joined with straight lines.
                for (TimedPoint rest : mStroke) mPath.lineTo(rest.x, rest.y);
                mStroke.clear();
                mEmpty = false;
                break;
            default:
                // Other actions are not handled and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    /** True until something is drawn, and again after clear. */
    public boolean isEmpty() {
        return mEmpty;
    }

    public void clear() {
        mPath.reset();
        mStroke.clear();
        mEmpty = true;
        invalidate();
    }

    /** The signature on a transparent background, the size of the view. */
    public Bitmap getTransparentSignatureBitmap() {
        // A zero-size bitmap cannot be created, so a view not yet laid out still gives a 1x1
        // bitmap; a new ARGB_8888 bitmap starts fully transparent.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPath(mPath, mPaint);
        return bitmap;
    }
}

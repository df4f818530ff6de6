// Stand-in for TimelineView (com.github.vipulasri:timelineview, not served): a marker with a line above and below it, cut at the first and last row.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    /** Line types given to initLine. */
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLineType = NORMAL;

    public TimelineView(Context context) {
        this(context, null);
    }

    /**
     * Ignores the XML attributes, so the marker is always a gray 6 dp circle with 2 dp gray lines,
     * where the library draws its marker drawable and line colours.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
    }

    public void initLine(int viewType) {
        mLineType = viewType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float x = getWidth() / 2f, y = getHeight() / 2f, radius = 6 * density;
        mPaint.setStrokeWidth(2 * density);
        if (mLineType != START && mLineType != ONLYONE) canvas.drawLine(x, 0, x, y - radius, mPaint);
        if (mLineType != END && mLineType != ONLYONE) canvas.drawLine(x, y + radius, x, getHeight(), mPaint);
        canvas.drawCircle(x, y, radius, mPaint);
    }
}

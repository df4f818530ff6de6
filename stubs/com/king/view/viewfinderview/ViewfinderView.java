// Stand-in for ViewfinderView (com.github.jenly1314:viewfinderview, not served): the scan frame with its label text under it.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mLabelText = "";

    public ViewfinderView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are ignored here, unlike the library view, which reads its frame, laser and
     * label styling from them; no laser line moves either.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelText(String labelText) {
        mLabelText = labelText == null ? "" : labelText;
        invalidate();
    }

    public String getLabelText() {
        return mLabelText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight()) * 0.625f;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + size, top + size, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(14 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mLabelText, getWidth() / 2f, top + size + 24 * density, mPaint);
    }
}

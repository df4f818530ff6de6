// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): a rounded block behind the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;

public class WrapPagerIndicator extends PagerIndicatorView {

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public int getFillColor() {
        return mPaint.getColor();
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    @Override
    protected void drawMark(Canvas canvas, float left, float right) {
        float radius = getHeight() / 4f;
        canvas.drawRoundRect(left, getHeight() / 4f, right, getHeight() * 3 / 4f, radius, radius, mPaint);
    }
}

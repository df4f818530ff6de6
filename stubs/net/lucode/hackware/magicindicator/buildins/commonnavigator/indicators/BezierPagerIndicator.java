// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): a dot under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;

public class BezierPagerIndicator extends PagerIndicatorView {

    public BezierPagerIndicator(Context context) {
        super(context);
    }

    /**
     * Only the first color is used here; the library picks and blends colors by page position.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) mPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    protected void drawMark(Canvas canvas, float left, float right) {
        float radius = 3.5f * getResources().getDisplayMetrics().density;
        canvas.drawCircle((left + right) / 2, getHeight() - radius * 2, radius, mPaint);
    }
}

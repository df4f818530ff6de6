// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): a line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;

public class LinePagerIndicator extends PagerIndicatorView {

    public LinePagerIndicator(Context context) {
        super(context);
    }

    /**
     * Only the first color counts here; the library blends colors by page position.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) mPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    protected void drawMark(Canvas canvas, float left, float right) {
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), mPaint);
    }
}

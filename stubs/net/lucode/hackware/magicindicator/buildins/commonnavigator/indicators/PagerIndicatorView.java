// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): shared drawing of the indicators below.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

abstract class PagerIndicatorView extends View implements IPagerIndicator {

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Rect> mPositions = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    PagerIndicatorView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        mPositions.clear();
        mPositions.addAll(positions);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPosition < 0 || mPosition >= mPositions.size()) return;
        Rect current = mPositions.get(mPosition);
        Rect next = mPosition + 1 < mPositions.size() ? mPositions.get(mPosition + 1) : current;
        float left = current.left + (next.left - current.left) * mOffset;
        float right = current.right + (next.right - current.right) * mOffset;
        drawMark(canvas, left, right);
    }

    /** Draws the mark under the title that spans left..right. */
    protected abstract void drawMark(Canvas canvas, float left, float right);
}

/*
 * Draws a horizontal row of grey dots across the full view width as a divider. The radius comes
 * from the xPoint styleable with a default of 4, and the dot centres are spaced 12 px apart. The
 * view reports a fixed height of 12.
 */
package com.lorrovex.hyxs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrovex.hyxs.R;

public class PointDividerView extends View {
    private Paint paint;
    /**
     * Fixed colour; there is no attribute or setter for it.
     */
    private final int dividerColor = Color.parseColor("#d1d1d1");
    private float radius;
    private float spacing;
    private Context context;

    public PointDividerView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    protected void initAttrs(Context context, AttributeSet attrs) {

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.xPoint);

        // Index 0 of the xPoint attributes is read as an int radius and defaults to 4 when no
        // attribute set is given.
        int radius = array.getInt(0, 4);
        this.context=context;
        paint = new Paint();
        this.radius = radius;
        int itemWidth = 12;
        // The step between dot centres is fixed at 12 whatever the radius, so a radius above 6
        // makes the dots overlap.
        spacing = itemWidth;
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setAntiAlias(true);

        paint.setColor(dividerColor);

        int y = getMeasuredHeight() / 2;//圆心位置
        int measuredWidth = getMeasuredWidth();
        // The first centre sits at x = radius so the first dot is not cut off. For width 100 and
        // radius 4, the centres are 4, 16, …, 88, which makes 8 dots.
        for (float i = radius; i < measuredWidth; i += spacing) {
            canvas.drawCircle(i, y, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height is fixed at 12, so y in onDraw is 6. Any radius above 6 clips the dots at the
        // top and bottom.
        int height = 12;

        setMeasuredDimension(widthMeasureSpec, height);
    }

    public PointDividerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public PointDividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }
}

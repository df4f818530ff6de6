/*
 * Text view that gives its text a moving metallic shine. On the first size change with a usable
 * size it puts a diagonal gray linear gradient and a small magenta shadow on the view's own text
 * Paint and creates the matrix. Each onDraw then shifts that gradient sideways and asks for
 * another draw 25 ms later, so the shine loops for as long as the view keeps being drawn.
 */
package com.lorrovex.hyxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TwinkleTextView extends AppCompatTextView {
    private int loverTextHeight = 0;
    private int loverTextWidth = 0;
    private Paint mPaint;
    private Matrix mMatrix;
    private int mTranslate = 0;
    private RadialGradient mRadialGradient;
    private LinearGradient mLinearGradient;

    public TwinkleTextView(Context context) {
        super(context);
    }

    public TwinkleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TwinkleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMatrix != null) {
            // Slide the gradient across the text and wrap around to animate the shine
            mTranslate += loverTextWidth / 10;
            // With a width of 300 the shift grows by 30 per frame up to 600, and at 630 it jumps
            // back to -300, so the band sweeps in from the left again.
            if (mTranslate > 2 * loverTextWidth) {
                mTranslate = -loverTextWidth;
            }

            mMatrix.setTranslate(mTranslate, 0);
            mLinearGradient.setLocalMatrix(mMatrix);
            // Runs only after onSizeChanged has created the matrix; the new offset shows on the
            // next draw.
            postInvalidateDelayed(25);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Setup runs only while a stored size is still zero; once both are known, later resizes
        // leave the gradient as it was built.
        if (loverTextWidth == 0 || loverTextHeight == 0) {
            loverTextWidth = getMeasuredWidth();
            loverTextHeight = getMeasuredHeight();
            // One positive dimension is enough to go ahead.
            if (loverTextWidth > 0 || loverTextHeight > 0) {
                mPaint = getPaint();
                final int RADIAL_COLORS[] ={0x11FEB726, 0xFFFEB726, 0x33FEB726};
                float RADIAL_POSITIONS[] = {0f, 0.5f, 1.0f};
                mRadialGradient = new RadialGradient(50, 50, 30, RADIAL_COLORS, RADIAL_POSITIONS, Shader.TileMode.CLAMP);

                final int LINEAR_COLORS[]={0xFFBDC3C7, 0xFF7F8C8D, 0xFFBDC3C7};
                float LINEAR_POSITIONS[] = {0f, 0.5f, 1.0f};
                // From (-width/3, 0) to (0, height) gives a diagonal band; CLAMP paints everything
                // past the ends in the light end color, so only the darker middle stands out as it
                // moves.
                mLinearGradient = new LinearGradient(-loverTextWidth / 3.0f, 0, 0, loverTextHeight, LINEAR_COLORS, LINEAR_POSITIONS, Shader.TileMode.CLAMP);
                mPaint.setShader(mLinearGradient);
                // With a shader on the Paint only this color's alpha counts, so opaque black keeps
                // the text fully opaque.
                mPaint.setColor(0xFF000000);
                mPaint.setShadowLayer(2, 1, 1, 0xFFFF00FF);
                mMatrix = new Matrix();
            }
        }
    }
}

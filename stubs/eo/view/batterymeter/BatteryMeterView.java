// Stand-in for BatteryMeterView (eo.view:batterymeter, not served): a battery outline filled to the charge level.
package eo.view.batterymeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BatteryMeterView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer mChargeLevel;

    public BatteryMeterView(Context context) {
        super(context);
    }

    public BatteryMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Integer getChargeLevel() {
        return mChargeLevel;
    }

    /** 0 to 100, or null when unknown. */
    public void setChargeLevel(Integer level) {
        mChargeLevel = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density;
        float w = getWidth(), h = getHeight(), tip = w / 10;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawRect(stroke, stroke, w - tip - stroke, h - stroke, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(w - tip, h / 3, w, h * 2 / 3, mPaint);
        if (mChargeLevel == null) return;
        int level = Math.max(0, Math.min(100, mChargeLevel));
        mPaint.setColor(level <= 20 ? Color.RED : Color.rgb(0x2E, 0x9E, 0x44));
        canvas.drawRect(stroke * 2, stroke * 2, stroke * 2 + (w - tip - stroke * 4) * level / 100f, h - stroke * 2, mPaint);
    }
}

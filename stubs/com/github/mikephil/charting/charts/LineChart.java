// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a line chart that draws its data sets, limit lines and x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private Description mDescription = new Description();
    private IMarker mMarker;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = 0xFF000000;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawGridBackground = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mPinchZoom;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Called once from each constructor; subclasses set the chart up here. */
    protected void init() {
        setWillNotDraw(false);
    }

    /**
     * Only redraws here, while the library animates the values in over the given durations.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /**
     * This flag and the other touch, drag, zoom and highlight flags are only stored, and the stub
     * handles no touch at all, while the library acts on them.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    /**
     * The description and marker are stored but never drawn here, while the library draws both.
     */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(10 * density);
        if (mData == null || mData.getDataSetCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float top = 16 * density, bottom = getHeight() - 20 * density;
        float left = 24 * density, right = getWidth() - 16 * density;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE, maxX = 1;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
                maxX = Math.max(maxX, e.getX());
            }
        }
        // Every data set is scaled by the left axis, and no grid, axis lines or y labels are
        // drawn, while the library also uses the right axis and draws these.
        if (mAxisLeft.getAxisMinimumOrNull() != null) min = mAxisLeft.getAxisMinimumOrNull();
        if (mAxisLeft.getAxisMaximumOrNull() != null) max = mAxisLeft.getAxisMaximumOrNull();
        if (max <= min) max = min + 1;
        float scaleY = (bottom - top) / (max - min);
        // Here the x range always starts at zero and spans at least 1, while the library spans the
        // data's own smallest to largest x.
        float scaleX = (right - left) / maxX;
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = bottom - (line.getLimit() - min) * scaleY;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(line.getLineWidth() * density);
            float[] dash = line.getDash();
            mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            canvas.drawLine(left, y, right, y, mPaint);
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(line.getTextColor());
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(line.getLabel(), left, y - 2 * density, mPaint);
        }
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            LineDataSet style = set instanceof LineDataSet ? (LineDataSet) set : new LineDataSet(null, "");
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + e.getX() * scaleX, y = bottom - (e.getY() - min) * scaleY;
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                mPaint.setStyle(Paint.Style.FILL);
                if (style.isDrawCirclesEnabled()) {
                    mPaint.setColor(style.getCircleColor());
                    canvas.drawCircle(x, y, style.getCircleRadius() * density / 2, mPaint);
                }
                mPaint.setColor(style.getValueTextColor());
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(style.getValueFormatter().getFormattedValue(e.getY()), x, y - 4 * density, mPaint);
                if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                    mPaint.setColor(mXAxis.getTextColor());
                    // An x label is drawn under each entry, while the library places labels at
                    // computed steps, on top by default.
                    canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(e.getX()), x, getHeight() - 4 * density, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(style.getColor());
            mPaint.setStrokeWidth(style.getLineWidth() * density);
            canvas.drawPath(path, mPaint);
        }
    }
}

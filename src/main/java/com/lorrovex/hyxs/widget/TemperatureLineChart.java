/*
 * A LineChart fixed up for showing temperatures. All touch and zoom are off, the left axis is
 * pinned to 34–42 with a dashed 37.3℃ line, and it draws one filled bezier series. The base
 * constructors call init(), which runs initChart and creates the single LineDataSet. setLabel and
 * setNewData then change that same set. X-axis labels come from each entry's data object, not from
 * its x value.
 */
package com.lorrovex.hyxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorrovex.hyxs.R;

import java.util.ArrayList;
import java.util.Locale;

public class TemperatureLineChart extends LineChart {
    private LineDataSet dataSet;
    private static final int LINE_COLOR = Color.parseColor("#54a0ff");
    private static final int FILL_COLOR = Color.parseColor("#48dbfb");
    private static final int AXIS_COLOR = Color.parseColor("#10ac84");
    /**
     * Holds the last list passed to setNewData, the same list the data set now uses.
     */
    private ArrayList<Entry> entries;

    public TemperatureLineChart(Context context) {
        super(context);
    }

    /**
     * Called from the init() override during chart setup, so dataSet exists before setLabel or
     * setNewData is used.
     */
    private void initChart() {
        // Animation is set before any data exists, and the chart is invalidated once so the
        // no-data text is drawn.
        animateXY(0, 500);
        invalidate();
        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setDrawGridBackground(false);
        setHighlightPerDragEnabled(false);
        setPinchZoom(false);
        setBackgroundColor(Color.WHITE);
        setNoDataText("暂无数据");
        setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

        Description description = new Description();
        description.setText("示例平台");
        description.setTextColor(ContextCompat.getColor(getContext(), R.color.md_red_300));
        setDescription(description);
        // A marker whose draw and refreshContent do nothing, so nothing is drawn for a highlight
        // even if one occurs.
        setMarker(new IMarker() {
            @Override
            public void draw(Canvas canvas, float x, float y) {

            }

            @Override
            public void refreshContent(Entry e, Highlight highlight) {

            }
        });

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    // The axis value is used as an entry index, so entries must have x values 0,
                    // 1, 2, … for the labels to line up.
                    ILineDataSet chartDataSet = getData().getDataSetByIndex(0);
                    String[] date = chartDataSet.getEntryForIndex((int) value).getData().toString().split("-");
                    // A three-part "a-b-c" data string is cut down to "b-c". Other data is
                    // returned as-is, so it must be a String.
                    if (date.length == 3) {
                        return date[1] + "-" + date[2];
                    }
                    return (String) getData().getDataSetByIndex(0).getEntryForIndex((int) value).getData();
                } catch (Exception e) {
                    // A missing chart, an out-of-range index, null data, or data that is not a
                    // String all give an empty label instead of an exception.
                    return "";
                }

            }
        });
        getXAxis().setDrawGridLines(false);
        // Despite the variable name, the line is added to the left Y axis as a horizontal marker
        // at 37.3.
        LimitLine llXAxis = new LimitLine(37.3f);
        llXAxis.setLineWidth(1f);
        llXAxis.setLineColor(AXIS_COLOR);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        llXAxis.setLabel("37.3℃");
        llXAxis.setTextColor(AXIS_COLOR);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        getAxisLeft().addLimitLine(llXAxis);
        getAxisLeft().setDrawLabels(true);
        getAxisLeft().setDrawAxisLine(true);
        getAxisLeft().setDrawGridLines(false);
        getAxisLeft().setDrawZeroLine(false);
        // The range is fixed at 34 to 42 and does not change to fit the data.
        getAxisLeft().setAxisMinimum(34f);
        getAxisLeft().setAxisMaximum(42f);


        getAxisRight().setEnabled(false);

        // Created with no values. setNewData fills it later, and the label stays empty until
        // setLabel is called.
        dataSet = new LineDataSet(null, "");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(LINE_COLOR);
        dataSet.setCircleColor(LINE_COLOR);
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircles(true);
        dataSet.setValueTextSize(9f);
        dataSet.setDrawFilled(true);

        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(5f);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_line_fill));
        dataSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.grey500));
        dataSet.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Zero is treated as "no reading" and gets no label. Other values are rounded to
                // one decimal, so 37.25 shows as "37.3℃".
                return value == 0 ? "" : String.format(Locale.getDefault(), "%.1f", value) + "℃";
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        // initChart must run after super.init(), which sets up the axes it configures.
        initChart();
    }

    public void setLabel(String label) {
        dataSet.setLabel(label);
    }

    public void setNewData(ArrayList<Entry> datum) {
        this.entries = datum;
        // The same data set is refilled and wrapped in a new LineData each time, so earlier values
        // are replaced, not appended.
        dataSet.setValues(entries);

        ILineDataSet[] dataSets = {dataSet};
        LineData data = new LineData(dataSets);
        setData(data);
    }

    public TemperatureLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemperatureLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

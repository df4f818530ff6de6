package com.lorrovex.hyxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k_2;
import com.github.mikephil.charting.data.l_2;
import com.lorrovex.hyxs.R;

import java.util.ArrayList;
import java.util.Locale;

import k3.c_2;
import k3.d_2;
import k3.g_2;
import k3.h;
import k3.i_2;

import l3.e_2;

import o3.b_2;

public class TemperatureLineChart extends LineChart {
    private l_2 dataSet;
    private static final int LINE_COLOR = Color.parseColor("#54a0ff");
    private static final int FILL_COLOR = Color.parseColor("#48dbfb");
    private static final int AXIS_COLOR = Color.parseColor("#10ac84");
    private ArrayList<Entry> entries;

    public TemperatureLineChart(Context context) {
        super(context);
    }

    /**
     * Called from the m() override during chart setup, so dataSet exists before setLabel or
     * setNewData is used.
     */
    private void initChart() {
        b(0, 500);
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

        c_2 description = new c_2();
        description.l("示例平台");
        description.h(ContextCompat.getColor(getContext(), R.color.md_red_300));
        setDescription(description);
        setMarker(new d_2() {
            @Override
            public void a(Canvas canvas, float x, float y) {

            }

            @Override
            public void b(Entry e, m3.d_2 highlight) {

            }
        });

        h xAxis = getXAxis();
        xAxis.V(h.a_2.BOTTOM);
        getXAxis().Q(new e_2() {
            @Override
            public String b(float value) {
                try {
                    // The x value is used as an entry index into the first data set; entries whose
                    // data is "yyyy-mm-dd" are shown as "mm-dd", others as their raw data string.
                    b_2 chartDataSet = (o3.c_2) ((k_2) getData()).e(0);
                    String[] date = chartDataSet.n((int) value).getData().toString().split("-");
                    if (date.length == 3) {
                        return date[1] + "-" + date[2];
                    }
                    return (String) ((o3.c_2) ((k_2) getData()).e(0)).n((int) value).getData();
                } catch (Exception e) {
                    return "";
                }

            }
        });
        getXAxis().J(false);
        // Reference line at 37.3 ℃ with a dashed pattern of 10 on and 10 off.
        g_2 llXAxis = new g_2(37.3f);
        llXAxis.t(1f);
        llXAxis.s(AXIS_COLOR);
        llXAxis.r(g_2.a_2.LEFT_TOP);
        llXAxis.q("37.3℃");
        llXAxis.h(AXIS_COLOR);
        llXAxis.i(10f, 10f, 0f);
        getAxisLeft().i(llXAxis);
        getAxisLeft().K(true);
        getAxisLeft().I(true);
        getAxisLeft().J(false);
        getAxisLeft().g0(false);
        // The left axis is fixed to 34–42 ℃, so readings outside that range fall off the chart.
        getAxisLeft().H(34f);
        getAxisLeft().G(42f);


        getAxisRight().g(false);

        dataSet = new l_2(null, "");
        dataSet.o0(i_2.a_2.LEFT);
        dataSet.p0(LINE_COLOR);
        dataSet.J0(LINE_COLOR);
        dataSet.G0(1f);
        dataSet.K0(3f);
        dataSet.L0(true);
        dataSet.x0(9f);
        dataSet.E0(true);

        dataSet.s0(1f);
        dataSet.t0(5f);
        dataSet.M0(l_2.a_2.HORIZONTAL_BEZIER);
        dataSet.F0(ContextCompat.getDrawable(getContext(), R.drawable.shape_line_fill));
        dataSet.w0(ContextCompat.getColor(getContext(), R.color.grey500));
        dataSet.V(new e_2() {

            @Override
            public String b(float value) {
                // Zero values get no label, so missing readings stored as 0 show no text.
                return value == 0 ? "" : String.format(Locale.getDefault(), "%.1f", value) + "℃";
            }
        });
    }

    @Override
    protected void m() {
        super.m();
        initChart();
    }

    public void setLabel(String label) {
        dataSet.v0(label);
    }

    /**
     * The same data set object is reused and its entries are replaced, so the label and styling
     * from initChart are kept.
     */
    public void setNewData(ArrayList<Entry> datum) {
        this.entries = datum;
        dataSet.C0(entries);

        o3.c_2[] dataSets = {dataSet};
        k_2 data = new k_2(dataSets);
        setData(data);
    }

    public TemperatureLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemperatureLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

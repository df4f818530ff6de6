package app.chart.format;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import app.chart.axis.AxisBase;

/**
 * Subclasses only need to implement format, and axis, pie and entry values then share its text.
 * Override a specific method to change one of them.
 */
public abstract class ValueFormatter {

    /**
     * Changes numbers into formatted strings.
     */
    public abstract String format(float value);

    // default implementations

    /**
     * Formats an axis value, calls {@link #format(float)} by default.
     */
    public String formatAxisValue(float value, AxisBase axis) {
        return format(value);
    }

    /**
     * Formats a pie value, calls {@link #format(float)} by default.
     */
    public String formatPieValue(float value, PieEntry pieEntry) {
        return format(value);
    }

    /**
     * Formats the y value of an entry, calls {@link #format(float)} by default.
     */
    public String formatEntry(Entry e) {
        // Only the y value is formatted, and x is ignored.
        return format(e.getY());
    }

}

/*
 * Formats floats with grouping and a precision that can change later: setDecimals rebuilds the
 * DecimalFormat, and the constructor goes through it so both paths build the same pattern.
 */
package app.chart.format;

import java.text.DecimalFormat;

public class ResettableDecimalFormatter extends ValueFormatter {

    protected DecimalFormat formatter;

    protected int decimals;

    public ResettableDecimalFormatter(int digits) {
        setDecimals(digits);
    }

    @Override
    public String format(float value) {
        return formatter.format(value);
    }

    /**
     * E.g. 3 gives ###,###,###,##0.000; the previous formatter is replaced, not modified.
     */
    public void setDecimals(int newDecimals) {
        this.decimals = newDecimals;
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < newDecimals; i++) {
            if (i == 0)
                b.append(".");
            b.append("0");
        }

        String format = "###,###,###,##0" + b.toString();

        formatter = new DecimalFormat(format);
    }
}

/*
 * Formats floats with grouping separators and a fixed number of decimals, building the
 * DecimalFormat pattern once in the constructor.
 */
package app.chart.format;

import java.text.DecimalFormat;

public class DecimalFormatter extends ValueFormatter {

    protected DecimalFormat formatter;
    protected int decimals;

    public DecimalFormatter(int digits) {
        this.decimals = digits;

        // E.g. digits 2 gives ###,###,###,##0.00; digits 0 or negative adds nothing, so values
        // print as whole numbers.
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < digits; i++) {
            if (i == 0)
                b.append(".");
            b.append("0");
        }

        String format = "###,###,###,##0" + b.toString();

        formatter = new DecimalFormat(format);
    }

    @Override
    public String format(float value) {
        return formatter.format(value);
    }

    public int getDecimals() {
        return decimals;
    }
}

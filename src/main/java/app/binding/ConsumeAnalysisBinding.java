/*
 * Wraps the consume_analysis layout and holds direct references to its line and pie charts, six
 * text views and two side panels. inflate builds the view tree and passes its root to bind. bind
 * looks up each required child by id in turn, then either builds the holder or throws a
 * NullPointerException naming the first id it could not find. bind casts the root, so it must be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.ConsumeAnalysisLineChart;
import com.lorrovex.hyxs.widget.ConsumeAnalysisPieChart;

public final class ConsumeAnalysisBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot.
     */
    private final LinearLayout rootView;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final ConsumeAnalysisLineChart lineChart;

    public final ConsumeAnalysisPieChart pieChart;

    public final TextView textFive;

    public final TextView textFour;

    public final TextView textOne;

    public final TextView textSix;

    public final TextView textThree;

    public final TextView textTwo;

    /**
     * The parameter order differs from the field order, and bind passes arguments in this order.
     * Six parameters share the TextView type, so a swapped pair would compile and bind the wrong
     * view.
     */
    private ConsumeAnalysisBinding(LinearLayout rootView, ConsumeAnalysisLineChart lineChart,
            ConsumeAnalysisPieChart pieChart, TextView textFive, TextView textFour, TextView textOne,
            TextView textSix, TextView textThree, TextView textTwo, LinearLayout leftPanel,
            LinearLayout rightPanel) {
        this.rootView = rootView;
        this.lineChart = lineChart;
        this.pieChart = pieChart;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textSix = textSix;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConsumeAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, while parent still
        // supplies layout params. The view is attached by hand below, so attachToParent true with
        // a null parent throws.
        View root = inflater.inflate(R.layout.consume_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConsumeAnalysisBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // id is overwritten before each lookup, so a break leaves it holding the missing child's
        // id for the message below.
        missingId: {
            id = R.id.lineChart;
            ConsumeAnalysisLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.pieChart;
            ConsumeAnalysisPieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.textFive;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.textFour;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textSix;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.textThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.leftPanel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.rightPanel;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            // This line is reached only when all ten children were found. A root of any other type
            // throws ClassCastException here.
            return new ConsumeAnalysisBinding((LinearLayout) rootView, lineChart, pieChart,
                    textFive, textFour, textOne, textSix, textThree, textTwo, leftPanel,
                    rightPanel);
        }
        // getResourceName turns the numeric id into its readable package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

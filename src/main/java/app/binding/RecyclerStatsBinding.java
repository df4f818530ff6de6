/*
 * Holds typed references to the views of R.layout.recycler_stats: a RecyclerView, three TextViews
 * and three nested LinearLayouts, under a LinearLayout root. inflate creates the layout and passes
 * its root to bind. bind resolves the seven IDs in a fixed order and passes them to the private
 * constructor, which stores them in final fields. getRoot returns the outer LinearLayout, a
 * separate view from the three nested layouts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

public final class RecyclerStatsBinding implements ViewBinding {
    /**
     * Filled from R.id.firstText3. secondText and thirdText come from R.id.secondText4 and
     * R.id.thirdText5.
     */
    public final TextView firstText;

    /**
     * Filled from R.id.shadowLayout. secondLayout and thirdLayout come from IDs matching their
     * names.
     */
    public final LinearLayout firstLayout;

    public final RecyclerView recyclerView;

    private final LinearLayout rootView;

    public final LinearLayout secondLayout;

    public final TextView secondText;

    public final LinearLayout thirdLayout;

    public final TextView thirdText;

    /**
     * The arguments are the list, then three TextViews, then three LinearLayouts, in bind's lookup
     * order. Swapping two of the same type still compiles but binds the wrong view.
     */
    private RecyclerStatsBinding(LinearLayout linearLayout, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.firstLayout = linearLayout2;
        this.secondLayout = linearLayout3;
        this.thirdLayout = linearLayout4;
    }

    /**
     * The seven lookups are nested, so the first null ends the search. i always holds the ID being
     * searched. For example, if the list and the three texts resolve but R.id.shadowLayout does
     * not, the message names shadowLayout, and secondLayout and thirdLayout are never searched.
     * The root cast requires a LinearLayout.
     */
    public static RecyclerStatsBinding bind(View view) {
        int i = R.id.recyclerView;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView2 != null) {
            i = R.id.firstText3;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.firstText3);
            if (textView != null) {
                i = R.id.secondText4;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.secondText4);
                if (textView2 != null) {
                    i = R.id.thirdText5;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.thirdText5);
                    if (textView3 != null) {
                        i = R.id.shadowLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shadowLayout);
                        if (linearLayout != null) {
                            i = R.id.secondLayout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.secondLayout);
                            if (linearLayout2 != null) {
                                i = R.id.thirdLayout;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.thirdLayout);
                                if (linearLayout3 != null) {
                                    return new RecyclerStatsBinding((LinearLayout) view, recyclerView2, textView, textView2, textView3, linearLayout, linearLayout2, linearLayout3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RecyclerStatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached so bind gets the new root; the parent is needed only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.recycler_stats, viewGroup, false);
        // Calling addView with a null viewGroup throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Wraps a LinearLayout that is already inflated and holds three of its TextView children. bind
 * looks them up in a fixed order and passes them to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

public final class ThreeTextBinding implements ViewBinding {
    public final TextView firstText;

    private final LinearLayout rootView;

    public final TextView secondText;

    public final TextView thirdText;

    private ThreeTextBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    /**
     * firstText is filled from R.id.stockView, secondText from R.id.secondText7 and thirdText from
     * R.id.thirdText4. The search stays inside the given root, so the same stockView ID used by
     * other bindings does not clash. i tracks the current ID, so if stockView resolves but
     * secondText7 does not, the exception names secondText7.
     */
    public static ThreeTextBinding bind(View view) {
        int i = R.id.stockView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.stockView);
        if (textView != null) {
            i = R.id.secondText7;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.secondText7);
            if (textView2 != null) {
                i = R.id.thirdText4;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.thirdText4);
                if (textView3 != null) {
                    return new ThreeTextBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * View binding over an already inflated view: bind finds a SwitchCompat, three TextViews, a
 * LinearLayout and a divider View under a LinearLayout root and exposes them as final fields.
 * Instances come only from bind, once every lookup has succeeded.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

public final class SwitchFormBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final SwitchCompat switchView;

    /**
     * Any view type is accepted for the divider, since it is looked up as a plain View.
     */
    public final View divider;

    public final TextView firstText;

    public final TextView thirdText;

    public final LinearLayout layout;

    public final TextView secondText;

    /**
     * The parameters run switch, texts, layout, divider, not in field declaration order; bind
     * passes them in this order.
     */
    private SwitchFormBinding2(LinearLayout rootView, SwitchCompat switchView, TextView firstText,
            TextView secondText, TextView thirdText, LinearLayout layout, View divider) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.layout = layout;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SwitchFormBinding2 bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // switchView is checked first, so with several views missing the error names the
            // earliest in this order.
            id = R.id.switchView;
            SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            // firstText comes from R.id.titleView and thirdText from R.id.stockView.
            id = R.id.titleView;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText5;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.stockView;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new SwitchFormBinding2((LinearLayout) rootView, switchView, firstText,
                    secondText, thirdText, layout, divider);
        }
        // id names the first missing view, for example divider2 when only the divider is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding over an already inflated view whose root is a FrameLayout: bind finds four
 * TextViews and two LinearLayouts by id and exposes them as final fields. There is no inflate
 * here, so callers must supply the view themselves.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FrameFourTextBinding implements ViewBinding {
    /**
     * The FrameLayout passed to bind, returned unchanged by getRoot.
     */
    private final FrameLayout rootView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    private FrameFourTextBinding(FrameLayout rootView, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, LinearLayout firstLayout,
            LinearLayout secondLayout) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order firstText2, secondText2, thirdText3, fourthText, firstLayout3,
     * secondLayout2; the first that returns null stops the rest.
     */
    public static FrameFourTextBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets each null check jump straight to the shared error path below
        // instead of repeating the throw.
        missingId: {
            id = R.id.firstText2;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText2;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText3;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.firstLayout3;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.secondLayout2;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new FrameFourTextBinding((FrameLayout) rootView, firstText, secondText,
                    thirdText, fourthText, firstLayout, secondLayout);
        }
        // id keeps the failing lookup, so a missing fourthText puts that resource name into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the three_text2 layout: inflate builds the view tree, and bind finds its three
 * TextViews under the LinearLayout root and exposes them as final fields, failing on the first one
 * missing.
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

public final class ThreeTextBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    private ThreeTextBinding2(LinearLayout rootView, TextView firstText, TextView secondText,
            TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root is not attached and gets no layout params from a parent.
     */
    public static ThreeTextBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThreeTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.three_text2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThreeTextBinding2 bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Checks run firstText, secondText, thirdText; the first null ends the block.
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, else ClassCastException.
            return new ThreeTextBinding2((LinearLayout) rootView, firstText, secondText, thirdText);
        }
        // Reached only through a break, so id is the missing view's id, for example thirdText when
        // only that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

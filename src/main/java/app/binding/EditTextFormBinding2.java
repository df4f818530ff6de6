/*
 * View binding for the edit_text_form2 layout: inflate builds the view tree, and bind finds an
 * EditText, two LinearLayouts and two TextViews under the LinearLayout root and exposes them as
 * final fields. The private constructor is reached only through bind, after each lookup has
 * succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class EditTextFormBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText editText;

    public final LinearLayout firstLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final LinearLayout secondLayout;

    private EditTextFormBinding2(LinearLayout rootView, EditText editText,
            LinearLayout firstLayout, TextView firstText, TextView secondText,
            LinearLayout secondLayout) {
        this.rootView = rootView;
        this.editText = editText;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondLayout = secondLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * parent.
     */
    public static EditTextFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditTextFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the parent only lends layout params; addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.edit_text_form2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditTextFormBinding2 bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            // firstText is looked up under R.id.textLabel4, and the second text and layout under
            // R.id.secondText6 and R.id.secondLayout3, so field names and ids differ.
            id = R.id.textLabel4;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText6;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.secondLayout3;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout with another root type fails here with
            // ClassCastException.
            return new EditTextFormBinding2((LinearLayout) rootView, editText, firstLayout,
                    firstText, secondText, secondLayout);
        }
        // Reached only by break; id still holds the first lookup that came back null, so a missing
        // firstLayout reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to a LinearLayout that is already inflated, holding two EditText children and
 * one TextView. bind looks up the three child IDs in a fixed order and passes them to the private
 * constructor. The constructor stores them in final fields, so a binding stays tied to the view
 * tree it was built from.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class EditTextFormBinding implements ViewBinding {
    public final EditText firstInput;

    /**
     * Filled from R.id.stockView, the third lookup in bind. The ID does not follow the field name.
     */
    public final TextView label;

    private final LinearLayout rootView;

    public final EditText secondInput;

    private EditTextFormBinding(LinearLayout linearLayout, EditText editText, EditText editText2, TextView textView) {
        this.rootView = linearLayout;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.label = textView;
    }

    /**
     * Returns a binding only when all three IDs resolve. i is set before each lookup so the
     * exception names the first one that is missing. For example, if firstInput2 is found but
     * secondInput2 is not, i holds R.id.secondInput2 and the message carries its resource name.
     * The root itself must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static EditTextFormBinding bind(View view) {
        int i = R.id.firstInput2;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.firstInput2);
        if (editText != null) {
            i = R.id.secondInput2;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.secondInput2);
            if (editText2 != null) {
                i = R.id.stockView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.stockView);
                if (textView != null) {
                    return new EditTextFormBinding((LinearLayout) view, editText, editText2, textView);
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

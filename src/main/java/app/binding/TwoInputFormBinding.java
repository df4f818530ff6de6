/*
 * Binds an already inflated LinearLayout tree holding two EditTexts and three TextViews. Only bind
 * is provided, so the caller must inflate the view. bind resolves the two inputs and then the
 * three labels by id, returning a binding only when all five are found and otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

/**
 * A view tree with a root {@code LinearLayout} and the following five children.
 * <ol>
 *   <li>{@link #firstInput}
 *   <li>{@link #secondInput}
 *   <li>{@link #firstLabel}
 *   <li>{@link #secondLabel}
 *   <li>{@link #thirdLabel}
 * </ol>
 */
public final class TwoInputFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    private TwoInputFormBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput,
            @NonNull EditText secondInput, @NonNull TextView firstLabel,
            @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoInputFormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // A missing view breaks out of this block; id was set just before the failed lookup, so it
        // names that view.
        missingId: {
            // firstInput is found under the id et_content and secondInput under field3; each
            // constant must match the layout regardless of the field names.
            id = R.id.et_content;
            EditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.field3;
            EditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            // firstLabel uses the plain id titleText, unlike the numbered titleText ids in the
            // other bindings here.
            id = R.id.titleText;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            // secondLabel and thirdLabel reuse the ids stockView and primaryText, which other
            // bindings here also look up; since R.id values are app-wide, these are the same
            // integers there.
            id = R.id.stockView;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens after all five lookups, so a root of another
            // type fails here with ClassCastException.
            return new TwoInputFormBinding((LinearLayout) rootView, firstInput, secondInput,
                    firstLabel, secondLabel, thirdLabel);
        }
        // getResourceName converts the first missing id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a form layout with two EditText inputs and four text views under a LinearLayout root. The
 * view tree comes from R.layout.form_detail through inflate or inflateWithParent. bind then looks
 * up the six children in order and throws for the first one that is missing. After that, the
 * fields give direct access to the inputs and labels.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FormDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    private FormDetailBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull EditText nameInput,
            @NonNull EditText emailInput,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView hintText,
            @NonNull TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    @NonNull
    public static FormDetailBinding bind(@NonNull View view) {
        // Tracks the id of the current lookup, in this order: nameInput, emailInput, titleText5,
        // subtitleText, hintText, footerText. If hintText is absent, missingId holds R.id.hintText
        // when the ifs fall through, and footerText is never searched.
        int missingId;

        missingId = R.id.nameInput;
        EditText nameInput = ViewBindings.findChildViewById(view, R.id.nameInput);
        if (nameInput != null) {

            missingId = R.id.emailInput;
            EditText emailInput = ViewBindings.findChildViewById(view, R.id.emailInput);
            if (emailInput != null) {

                missingId = R.id.titleText5;
                TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText5);
                if (titleText != null) {

                    missingId = R.id.subtitleText;
                    TextView subtitleText = ViewBindings.findChildViewById(view, R.id.subtitleText);
                    if (subtitleText != null) {

                        missingId = R.id.hintText;
                        TextView hintText = ViewBindings.findChildViewById(view, R.id.hintText);
                        if (hintText != null) {

                            missingId = R.id.footerText;
                            TextView footerText = ViewBindings.findChildViewById(view, R.id.footerText);
                            if (footerText != null) {

                                // Built only after all six lookups succeed. The root must be a
                                // LinearLayout or the cast throws ClassCastException.
                                return new FormDetailBinding((LinearLayout) view, nameInput, emailInput,
                                        titleText, subtitleText, hintText, footerText);

                            }

                        }

                    }

                }

            }

        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    @NonNull
    public static FormDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is detached and inflated without container layout
        // params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FormDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the form's own root, not parent, reaches bind.
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.form_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}

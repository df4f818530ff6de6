/*
 * Binds a form row with four EditText fields, two icons and two labels under a LinearLayout root.
 * bind looks up the eight children in a fixed order and stops at the first absent one, reporting
 * its id. inflate and inflateWithParent build the tree from R.layout.form_item2 and pass the root
 * to bind. The public fields are then the only handles this class gives to the children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FormItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    /**
     * Taken from R.id.et_content.
     */
    @NonNull
    public final EditText thirdInput;

    /**
     * Taken from R.id.field3.
     */
    @NonNull
    public final EditText fourthInput;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    /**
     * Taken from R.id.stockView; secondLabel comes from R.id.tagView.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    private FormItemBinding2(
            @NonNull LinearLayout rootLayout,
            @NonNull EditText firstInput,
            @NonNull EditText secondInput,
            @NonNull EditText thirdInput,
            @NonNull EditText fourthInput,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel
    ) {
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    public static FormItemBinding2 bind(@NonNull View view) {
        // Holds the id being searched at each step so the throw below can name it. The order is
        // firstInput, secondInput, et_content, field3, firstIcon, secondIcon, stockView, tagView.
        // If firstIcon is missing, the message names R.id.firstIcon and the last three ids are
        // never checked.
        int missingId;

        missingId = R.id.firstInput;
        EditText firstInput = ViewBindings.findChildViewById(view, R.id.firstInput);
        if (firstInput != null) {

            missingId = R.id.secondInput;
            EditText secondInput = ViewBindings.findChildViewById(view, R.id.secondInput);
            if (secondInput != null) {

                missingId = R.id.et_content;
                EditText thirdInput = ViewBindings.findChildViewById(view, R.id.et_content);
                if (thirdInput != null) {

                    missingId = R.id.field3;
                    EditText fourthInput = ViewBindings.findChildViewById(view, R.id.field3);
                    if (fourthInput != null) {

                        missingId = R.id.firstIcon;
                        ImageView firstIcon = ViewBindings.findChildViewById(view, R.id.firstIcon);
                        if (firstIcon != null) {

                            missingId = R.id.secondIcon;
                            ImageView secondIcon = ViewBindings.findChildViewById(view, R.id.secondIcon);
                            if (secondIcon != null) {

                                missingId = R.id.stockView;
                                TextView firstLabel = ViewBindings.findChildViewById(view, R.id.stockView);
                                if (firstLabel != null) {

                                    missingId = R.id.tagView;
                                    TextView secondLabel = ViewBindings.findChildViewById(view, R.id.tagView);
                                    if (secondLabel != null) {

                                        // Reached only when all eight children were found. The
                                        // root is cast to LinearLayout, so a root of another type
                                        // throws ClassCastException here.
                                        return new FormItemBinding2((LinearLayout) view,
                                                firstInput, secondInput, thirdInput, fourthInput,
                                                firstIcon, secondIcon, firstLabel, secondLabel);

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // Reached only after a lookup returned null; getResourceName turns the numeric id in
        // missingId into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    @NonNull
    public static FormItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FormItemBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row's root and not parent. Attaching
        // happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.form_item2, parent, false);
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

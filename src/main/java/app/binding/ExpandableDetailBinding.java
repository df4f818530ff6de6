/*
 * Inflates the expandable_detail layout and gathers eleven TextViews and one ExpandableTextView
 * from under its LinearLayout root into public final fields. inflate() builds the view tree and
 * hands its root to bind(). bind() looks up each child by id in a fixed order and either returns a
 * complete binding or throws, naming the first id it could not find. The binding only holds
 * references, so it reflects the view tree it was bound to and nothing more.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.ExpandableTextView;

/**
 * 包含一个ExpandableTextView和多个TextView的布局绑定
 */
public final class ExpandableDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView labelText1;

    public final TextView labelText2;

    public final TextView labelText3;

    public final TextView labelText4;

    public final TextView labelText5;

    public final TextView labelText6;

    /**
     * This field sits between labelText6 and labelText7 in the field list, the lookup order and
     * the constructor parameters, so keep all three in step.
     */
    public final ExpandableTextView expandableText;

    public final TextView labelText7;

    public final TextView labelText8;

    public final TextView labelText9;

    public final TextView labelText10;

    public final TextView labelText11;

    /**
     * Being private, this constructor is reached only from bind() after every lookup succeeded, so
     * no argument is null.
     */
    private ExpandableDetailBinding(LinearLayout rootView, TextView labelText1, TextView labelText2,
            TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6,
            ExpandableTextView expandableText, TextView labelText7, TextView labelText8,
            TextView labelText9, TextView labelText10, TextView labelText11) {
        this.rootView = rootView;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.expandableText = expandableText;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from the
        // parent without attaching the view. The result is always this layout's own root, not the
        // parent, so bind() searches the right tree.
        View root = inflater.inflate(R.layout.expandable_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableDetailBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Each step sets id before its lookup, and a break jumps straight to the throw after this
        // block. Finding all twelve views returns from inside the block, so the throw is never
        // reached.
        missingId: {
            id = R.id.labelText1;
            TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
            if (labelText1 == null) {
                break missingId;
            }

            id = R.id.labelText2;
            TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }

            id = R.id.labelText3;
            TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
            if (labelText3 == null) {
                break missingId;
            }

            id = R.id.labelText4;
            TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
            if (labelText4 == null) {
                break missingId;
            }

            id = R.id.labelText5;
            TextView labelText5 = ViewBindings.findChildViewById(rootView, id);
            if (labelText5 == null) {
                break missingId;
            }

            id = R.id.labelText6;
            TextView labelText6 = ViewBindings.findChildViewById(rootView, id);
            if (labelText6 == null) {
                break missingId;
            }

            id = R.id.expandableText;
            // findChildViewById is generic and its result is cast to the variable's type. A view
            // with this id that is not an ExpandableTextView therefore throws ClassCastException
            // instead of yielding null.
            ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
            if (expandableText == null) {
                break missingId;
            }

            id = R.id.labelText7;
            TextView labelText7 = ViewBindings.findChildViewById(rootView, id);
            if (labelText7 == null) {
                break missingId;
            }

            id = R.id.labelText8;
            TextView labelText8 = ViewBindings.findChildViewById(rootView, id);
            if (labelText8 == null) {
                break missingId;
            }

            id = R.id.labelText9;
            TextView labelText9 = ViewBindings.findChildViewById(rootView, id);
            if (labelText9 == null) {
                break missingId;
            }

            id = R.id.labelText10;
            TextView labelText10 = ViewBindings.findChildViewById(rootView, id);
            if (labelText10 == null) {
                break missingId;
            }

            id = R.id.labelText11;
            TextView labelText11 = ViewBindings.findChildViewById(rootView, id);
            if (labelText11 == null) {
                break missingId;
            }

            // Even when all children were found, the root must itself be a LinearLayout, or this
            // cast throws ClassCastException.
            return new ExpandableDetailBinding((LinearLayout) rootView, labelText1, labelText2,
                    labelText3, labelText4, labelText5, labelText6, expandableText, labelText7,
                    labelText8, labelText9, labelText10, labelText11);
        }
        // For example, if labelText5 is absent, the lookups stop there and the message ends in
        // id/labelText5.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

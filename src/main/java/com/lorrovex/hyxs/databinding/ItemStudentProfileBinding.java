/*
 * Binds the item_student_profile layout to its title and value TextViews. inflate builds the root,
 * optionally attaches it to a parent and calls bind. bind looks up both children by their
 * camel-case IDs and throws naming the first one missing.
 */
package com.lorrovex.hyxs.databinding;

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

public final class ItemStudentProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvStudentTitle;

    @NonNull
    public final TextView tvStudentValue;

    /**
     * Called only from bind once both TextViews are found, so neither field is ever null.
     */
    private ItemStudentProfileBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvStudentTitle, @NonNull TextView tvStudentValue) {
        this.rootView = rootView;
        this.tvStudentTitle = tvStudentTitle;
        this.tvStudentValue = tvStudentValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent, so the root carries no parent-derived layout parameters until a caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the returned view is the item root bind expects. When
        // attachToParent is true, parent must be non-null for the add that follows.
        View root = inflater.inflate(R.layout.item_student_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudentProfileBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id naming that view, which sends control to
        // the exception below.
        missingId: {
            id = R.id.tvStudentTitle;
            // The assignment casts the found view to TextView, so a different widget under this ID
            // throws ClassCastException.
            TextView tvStudentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentTitle == null) {
                break missingId;
            }

            id = R.id.tvStudentValue;
            TextView tvStudentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentValue == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemStudentProfileBinding((LinearLayout) rootView, tvStudentTitle, tvStudentValue);
        }
        // Example: if tvStudentValue is absent, tvStudentTitle is found first, id ends as
        // R.id.tvStudentValue, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

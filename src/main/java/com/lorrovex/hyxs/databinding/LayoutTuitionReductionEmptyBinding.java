/*
 * Binds layout_tuition_reduction_empty, whose LinearLayout root is also exposed as vContainer.
 * bind performs no child lookups, so it never fails because of a missing id. Both inflate
 * overloads pass the inflated root to bind.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

public final class LayoutTuitionReductionEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as getRoot(), because bind assigns the root to both fields.
     */
    @NonNull
    public final LinearLayout vContainer;

    private LayoutTuitionReductionEmptyBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout vContainer) {
        this.rootView = rootView;
        this.vContainer = vContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTuitionReductionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTuitionReductionEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because the inflater is told not to
        // attach and addView does it instead.
        View root = inflater.inflate(R.layout.layout_tuition_reduction_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTuitionReductionEmptyBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast and be stored in both fields. Here
        // it fails at once with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout vContainer = (LinearLayout) rootView;
        return new LayoutTuitionReductionEmptyBinding((LinearLayout) rootView, vContainer);
    }
}

/*
 * Binds layout_state_empty, whose LinearLayout root is also exposed as vStateEmpty. The binding
 * has no child lookups, so bind cannot fail because of a missing id. Both inflate overloads hand
 * the inflated root to bind.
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

public final class LayoutStateEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same view as getRoot(), because bind assigns the root to both fields.
     */
    @NonNull
    public final LinearLayout vStateEmpty;

    private LayoutStateEmptyBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout vStateEmpty) {
        this.rootView = rootView;
        this.vStateEmpty = vStateEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_state_empty, parent, false);
        // A true attachToParent requires a non-null parent, because the inflater itself never
        // attaches the view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateEmptyBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast and be stored in both fields. Here
        // it fails at once with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout vStateEmpty = (LinearLayout) rootView;
        return new LayoutStateEmptyBinding((LinearLayout) rootView, vStateEmpty);
    }
}

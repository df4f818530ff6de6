/*
 * Binds layout_state_error, a LinearLayout root that contains a refresh TextView. The root is also
 * exposed as vStateError. inflate inflates the layout and passes the root to bind. bind makes a
 * single lookup, for layout_state_refresh, and throws a NullPointerException naming that id if it
 * is absent.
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

public final class LayoutStateErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView layoutStateRefresh;

    /**
     * The same object as rootView, because bind reuses the root rather than searching for it.
     */
    @NonNull
    public final LinearLayout vStateError;

    private LayoutStateErrorBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView layoutStateRefresh,
                                    @NonNull LinearLayout vStateError) {
        this.rootView = rootView;
        this.layoutStateRefresh = layoutStateRefresh;
        this.vStateError = vStateError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params. Attaching is left to addView, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_state_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateErrorBinding bind(@NonNull View rootView) {
        // The id that failed to resolve is reported in the exception below.
        int id;
        // If layout_state_refresh is missing, the block breaks with id still set to it, and the
        // message ends in id/layout_state_refresh.
        missingId: {
            id = R.id.layout_state_refresh;
            TextView layoutStateRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutStateRefresh == null) {
                break missingId;
            }

            // The root is reused and cast without a lookup. A root that is not a LinearLayout
            // throws ClassCastException.
            LinearLayout vStateError = (LinearLayout) rootView;

            return new LayoutStateErrorBinding((LinearLayout) rootView, layoutStateRefresh, vStateError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

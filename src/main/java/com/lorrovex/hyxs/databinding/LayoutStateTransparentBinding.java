/*
 * Binds layout_state_transparent, a LinearLayout root holding empty, error and loading containers,
 * a refresh TextView and a SpinKitView. It mirrors the layout_state binding but has no empty-state
 * info text. inflate passes the inflated root to bind. bind resolves five child ids in a fixed
 * order and throws on the first one missing. The root is exposed both through getRoot() and
 * through layoutStateMain.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

public final class LayoutStateTransparentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutStateEmpty;

    @NonNull
    public final LinearLayout layoutStateError;

    @NonNull
    public final LinearLayout layoutStateLoading;

    /**
     * Holds the same object as rootView, assigned in bind from the root rather than found by id.
     */
    @NonNull
    public final LinearLayout layoutStateMain;

    @NonNull
    public final TextView layoutStateRefresh;

    @NonNull
    public final SpinKitView spinKit;

    private LayoutStateTransparentBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout layoutStateEmpty,
                                          @NonNull LinearLayout layoutStateError,
                                          @NonNull LinearLayout layoutStateLoading,
                                          @NonNull LinearLayout layoutStateMain,
                                          @NonNull TextView layoutStateRefresh,
                                          @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.layoutStateEmpty = layoutStateEmpty;
        this.layoutStateError = layoutStateError;
        this.layoutStateLoading = layoutStateLoading;
        this.layoutStateMain = layoutStateMain;
        this.layoutStateRefresh = layoutStateRefresh;
        this.spinKit = spinKit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStateTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateTransparentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes the root's layout params without attaching it. Attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_state_transparent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateTransparentBinding bind(@NonNull View rootView) {
        // The id that failed to resolve is reported in the exception below.
        int id;
        // Lookups stop at the first null, with id holding that id. For example, if the empty and
        // error containers resolve but layout_state_loading does not, the refresh text and the
        // spinner are never searched, and the message ends in id/layout_state_loading.
        missingId: {
            id = R.id.layout_state_empty;
            LinearLayout layoutStateEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutStateEmpty == null) {
                break missingId;
            }

            id = R.id.layout_state_error;
            LinearLayout layoutStateError = ViewBindings.findChildViewById(rootView, id);
            if (layoutStateError == null) {
                break missingId;
            }

            id = R.id.layout_state_loading;
            LinearLayout layoutStateLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutStateLoading == null) {
                break missingId;
            }

            // The root is reused, so this step has no id and cannot miss. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout layoutStateMain = (LinearLayout) rootView;

            id = R.id.layout_state_refresh;
            TextView layoutStateRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutStateRefresh == null) {
                break missingId;
            }

            id = R.id.spin_kit;
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            return new LayoutStateTransparentBinding((LinearLayout) rootView, layoutStateEmpty,
                    layoutStateError, layoutStateLoading, layoutStateMain, layoutStateRefresh,
                    spinKit);
        }
        // The int id is turned into its package:id/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

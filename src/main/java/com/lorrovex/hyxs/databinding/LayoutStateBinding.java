/*
 * Binds the layout_state layout, a LinearLayout root that holds separate empty, error and loading
 * containers, an empty-state text, a refresh text and a SpinKitView spinner. inflate inflates the
 * layout and passes the root to bind. bind resolves six child ids in a fixed order and throws on
 * the first one that is absent. The root is exposed twice, through getRoot() and through
 * layoutStateMain, so both refer to the same view object.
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

public final class LayoutStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutStateEmpty;

    @NonNull
    public final TextView layoutStateEmptyInfoText;

    @NonNull
    public final LinearLayout layoutStateError;

    @NonNull
    public final LinearLayout layoutStateLoading;

    /**
     * Holds the same object as rootView, because bind assigns the root here instead of looking up
     * a child.
     */
    @NonNull
    public final LinearLayout layoutStateMain;

    @NonNull
    public final TextView layoutStateRefresh;

    @NonNull
    public final SpinKitView spinKit;

    private LayoutStateBinding(@NonNull LinearLayout rootView,
                               @NonNull LinearLayout layoutStateEmpty,
                               @NonNull TextView layoutStateEmptyInfoText,
                               @NonNull LinearLayout layoutStateError,
                               @NonNull LinearLayout layoutStateLoading,
                               @NonNull LinearLayout layoutStateMain,
                               @NonNull TextView layoutStateRefresh,
                               @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.layoutStateEmpty = layoutStateEmpty;
        this.layoutStateEmptyInfoText = layoutStateEmptyInfoText;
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
    public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent gives the root matching layout params without attaching it. Attaching
        // happens only through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateBinding bind(@NonNull View rootView) {
        // The id that failed to resolve is reported in the exception below.
        int id;
        // A null lookup breaks out with id holding the failed id, and later ids are never looked
        // up. For example, if the empty container, the info text and the error container resolve
        // but layout_state_loading does not, the message ends in id/layout_state_loading.
        missingId: {
            id = R.id.layout_state_empty;
            LinearLayout layoutStateEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutStateEmpty == null) {
                break missingId;
            }

            id = R.id.layout_state_empty_info_text;
            TextView layoutStateEmptyInfoText = ViewBindings.findChildViewById(rootView, id);
            if (layoutStateEmptyInfoText == null) {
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

            // No id is searched here because the root is reused, so this step cannot miss. The
            // cast throws ClassCastException if the root is not a LinearLayout.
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

            return new LayoutStateBinding((LinearLayout) rootView, layoutStateEmpty,
                    layoutStateEmptyInfoText, layoutStateError, layoutStateLoading,
                    layoutStateMain, layoutStateRefresh, spinKit);
        }
        // getResourceName turns the int id into its package:id/name form so the message shows a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

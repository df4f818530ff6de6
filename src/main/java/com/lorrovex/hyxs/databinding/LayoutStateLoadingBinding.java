/*
 * Binds layout_state_loading, a LinearLayout root containing a SpinKitView spinner. The root is
 * also exposed as vStateLoading. inflate inflates the layout and passes the root to bind. bind
 * resolves the spinner by id and throws a NullPointerException naming spin_kit if it cannot be
 * found.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

public final class LayoutStateLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SpinKitView spinKit;

    /**
     * The same object as rootView, assigned from the root in bind.
     */
    @NonNull
    public final LinearLayout vStateLoading;

    private LayoutStateLoadingBinding(@NonNull LinearLayout rootView,
                                      @NonNull SpinKitView spinKit,
                                      @NonNull LinearLayout vStateLoading) {
        this.rootView = rootView;
        this.spinKit = spinKit;
        this.vStateLoading = vStateLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. A true attachToParent adds the view through
        // addView and so needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_state_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateLoadingBinding bind(@NonNull View rootView) {
        // The id that failed to resolve is reported in the exception below.
        int id;
        // The only lookup is spin_kit, so a miss always leaves id equal to R.id.spin_kit, and the
        // message ends in id/spin_kit.
        missingId: {
            id = R.id.spin_kit;
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            // No lookup is needed because the root itself is the container. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout vStateLoading = (LinearLayout) rootView;

            return new LayoutStateLoadingBinding((LinearLayout) rootView, spinKit, vStateLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

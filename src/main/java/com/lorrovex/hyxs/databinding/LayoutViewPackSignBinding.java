/*
 * Binds layout_view_pack_sign, a RelativeLayout root holding an ImageView and a SignatureView.
 * inflate inflates the layout and passes the root to bind. bind resolves iv_clean and then
 * sv_sign. If either is absent, it throws a NullPointerException naming the id it failed on.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.signature.SignatureView;

public final class LayoutViewPackSignBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClean;

    @NonNull
    public final SignatureView svSign;

    private LayoutViewPackSignBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageView ivClean, @NonNull SignatureView svSign) {
        this.rootView = rootView;
        this.ivClean = ivClean;
        this.svSign = svSign;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewPackSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewPackSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent sets the root's layout params only. addView does the attaching, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_view_pack_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewPackSignBinding bind(@NonNull View rootView) {
        // The id that failed to resolve is reported in the exception below.
        int id;
        // Lookups run in order and stop at the first miss. If iv_clean is missing, sv_sign is
        // never searched and the message ends in id/iv_clean. If only sv_sign is missing, the
        // message ends in id/sv_sign.
        missingId: {
            id = R.id.iv_clean;
            ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
            if (ivClean == null) {
                break missingId;
            }

            id = R.id.sv_sign;
            SignatureView svSign = ViewBindings.findChildViewById(rootView, id);
            if (svSign == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new LayoutViewPackSignBinding((RelativeLayout) rootView, ivClean, svSign);
        }
        // getResourceName turns the int id into its package:id/name form, so the exception shows a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

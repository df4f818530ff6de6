/*
 * Binds the fragment_webview layout, whose root LinearLayout is also its only named view,
 * vWebView. bind does no lookups and just wraps the root.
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

public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout vWebView;

    private FragmentWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout vWebView) {
        this.rootView = rootView;
        this.vWebView = vWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        // Casting null succeeds, so without this check a null root would pass both casts and be
        // stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // vWebView and rootView are one object; the cast throws ClassCastException if the layout
        // root is not a LinearLayout.
        LinearLayout vWebView = (LinearLayout) rootView;

        return new FragmentWebviewBinding((LinearLayout) rootView, vWebView);
    }
}

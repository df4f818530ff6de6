/*
 * Binds the fun_meiriyilian_main layout: a FrameLayout and two TextViews beneath a LinearLayout
 * root. inflate turns the layout resource into views and hands the root to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind looks up the FrameLayout first, then the
 * _dlx TextView, then the _ylx TextView. It stops at the first one that is absent and throws, so
 * an instance exists only when all three were found.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * 每日一练
 */
public final class FunMeiriyilianMainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout funMeiriyilianMainFl;
    @NonNull
    public final TextView funMeiriyilianMainTvDlx;
    @NonNull
    public final TextView funMeiriyilianMainTvYlx;

    private FunMeiriyilianMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout funMeiriyilianMainFl, @NonNull TextView funMeiriyilianMainTvDlx, @NonNull TextView funMeiriyilianMainTvYlx) {
        this.rootView = rootView;
        this.funMeiriyilianMainFl = funMeiriyilianMainFl;
        this.funMeiriyilianMainTvDlx = funMeiriyilianMainTvDlx;
        this.funMeiriyilianMainTvYlx = funMeiriyilianMainTvYlx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunMeiriyilianMainBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form: no parent is used for layout parameters and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunMeiriyilianMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater even when the root is not attached here, so the
        // root's layout attributes become layout parameters for that parent's type.
        View root = inflater.inflate(R.layout.fun_meiriyilian_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunMeiriyilianMainBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block through a break skips the return, so the code after the block
        // runs only when a lookup failed.
        missingId:
        {
            id = R.id.fun_meiriyilian_main_fl;
            FrameLayout funMeiriyilianMainFl = ViewBindings.findChildViewById(rootView, id);
            if (funMeiriyilianMainFl == null) {
                break missingId;
            }

            id = R.id.fun_meiriyilian_main_tv_dlx;
            TextView funMeiriyilianMainTvDlx = ViewBindings.findChildViewById(rootView, id);
            if (funMeiriyilianMainTvDlx == null) {
                break missingId;
            }

            id = R.id.fun_meiriyilian_main_tv_ylx;
            TextView funMeiriyilianMainTvYlx = ViewBindings.findChildViewById(rootView, id);
            if (funMeiriyilianMainTvYlx == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind only accepts trees whose root view is of
            // that class.
            return new FunMeiriyilianMainBinding((LinearLayout) rootView, funMeiriyilianMainFl, funMeiriyilianMainTvDlx,
                    funMeiriyilianMainTvYlx);
        }
        // Example: if fun_meiriyilian_main_fl exists but fun_meiriyilian_main_tv_dlx does not, id
        // still holds the second id. The exception names fun_meiriyilian_main_tv_dlx, and the
        // third lookup is skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

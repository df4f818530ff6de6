/*
 * Wraps the layout_recyclerview_page layout, whose LinearLayout root holds a PageRefreshLayout and
 * a RecyclerView. Either inflate overload inflates the layout and passes the new root to bind, and
 * bind can also be called on an already-inflated view. bind looks up each required child by id in
 * a fixed order and builds the binding only when all of them are found. The first miss ends the
 * lookup with an exception that names that id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lorrovex.hyxs.R;

public final class LayoutRecyclerviewPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PageRefreshLayout page;

    @NonNull
    public final RecyclerView rvMain;

    private LayoutRecyclerviewPageBinding(@NonNull LinearLayout rootView,
                                         @NonNull PageRefreshLayout page,
                                         @NonNull RecyclerView rvMain) {
        this.rootView = rootView;
        this.page = page;
        this.rvMain = rvMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecyclerviewPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerviewPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout params that fit it, but the inflater does
        // not attach the view. Attaching is done by the explicit addView below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_recyclerview_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerviewPageBinding bind(@NonNull View rootView) {
        // The id that failed to resolve is reported in the exception below.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id it just tried.
        // For example, if page is found but rv_main is not, id is R.id.rv_main and the message
        // ends in id/rv_main.
        missingId: {
            id = R.id.page;
            PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }

            id = R.id.rv_main;
            RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
            if (rvMain == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new LayoutRecyclerviewPageBinding((LinearLayout) rootView, page, rvMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

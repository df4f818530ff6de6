/*
 * Gives typed access to the views of the popup_sheet layout: a RecyclerView, two TextViews and the
 * LinearLayout root. The inflate overloads build the view tree and funnel into bind, which
 * resolves the three children by id and reuses the root as vSheetContainer. A missing child stops
 * bind with a NullPointerException that names that child's id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the layout popup_sheet.xml
 */
public final class PopupSheetBinding implements ViewBinding {

    /**
     * Returned by getRoot() with the narrower LinearLayout type.
     */
    private final LinearLayout rootView;

    public final RecyclerView rvSheet;

    public final TextView tvLine;

    public final TextView tvTitle;

    /**
     * Holds the root itself, not a separate child, so it is the same instance getRoot() returns.
     */
    public final LinearLayout vSheetContainer;

    private PopupSheetBinding(final LinearLayout rootView, final RecyclerView rvSheet,
                              final TextView tvLine, final TextView tvTitle,
                              final LinearLayout vSheetContainer) {
        this.rootView = rootView;
        this.rvSheet = rvSheet;
        this.tvLine = tvLine;
        this.tvTitle = tvTitle;
        this.vSheetContainer = vSheetContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSheetBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses no parent and no attaching; the caller decides where getRoot() goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSheetBinding inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup parent,
                                            final boolean attachToParent) {
        // Inflating against parent without attaching gives root parent-derived layout params; the
        // optional add is done next.
        final View root = inflater.inflate(R.layout.popup_sheet, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSheetBinding bind(@NonNull final View rootView) {
        int id;
        // The lookups run in the order rv_sheet, tv_line, tv_title, and id tracks the current one.
        // If rv_sheet is found but tv_line is not, the break leaves id at tv_line, so the error
        // names tv_line and tv_title is skipped.
        missingId: {
            id = R.id.rv_sheet;
            final RecyclerView rvSheet = ViewBindings.findChildViewById(rootView, id);
            if (rvSheet == null) {
                break missingId;
            }

            id = R.id.tv_line;
            final TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type throws ClassCastException here.
            final LinearLayout vSheetContainer = (LinearLayout) rootView;

            return new PopupSheetBinding((LinearLayout) rootView, rvSheet, tvLine, tvTitle,
                    vSheetContainer);
        }
        // Maps the failing id to its resource name for the exception text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

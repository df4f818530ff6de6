/*
 * Holds typed references to the views of the popup_s_v_record_child layout, so callers don't have
 * to look up ids again. Both inflate overloads build the view tree and then pass it to bind, and
 * callers can also hand an already inflated root to bind directly. bind resolves five child views
 * by id in a fixed order and stops at the first one that is absent. The root view itself is reused
 * as vContainer, and the object keeps no state beyond the views it captured.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the layout popup_s_v_record_child.xml
 */
public final class PopupSVRecordChildBinding implements ViewBinding {

    /**
     * Exposed through getRoot(), which narrows the ViewBinding return type from View to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivDel;

    public final RecyclerView rvMain;

    public final TextView tvSubmit;

    public final TextView tvTitle;

    /**
     * Same object as rootView, cast in bind, so vContainer and getRoot() always refer to one view.
     */
    public final LinearLayout vContainer;

    /**
     * Only bind calls this constructor, and it does so after every looked-up view has proved
     * non-null.
     */
    private PopupSVRecordChildBinding(final LinearLayout rootView, final ImageView ivBack,
                                      final ImageView ivDel, final RecyclerView rvMain,
                                      final TextView tvSubmit, final TextView tvTitle,
                                      final LinearLayout vContainer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDel = ivDel;
        this.rvMain = rvMain;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.vContainer = vContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSVRecordChildBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSVRecordChildBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup parent,
                                                    final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view; the add happens below only on request.
        final View root = inflater.inflate(R.layout.popup_s_v_record_child, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSVRecordChildBinding bind(@NonNull final View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first missing
        // view: if iv_back is found but iv_del is not, the error names iv_del and the three later
        // ids are never checked.
        missingId: {
            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_del;
            final ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.rv_main;
            final RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
            if (rvMain == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            final TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast and the one below throw
            // ClassCastException.
            final LinearLayout vContainer = (LinearLayout) rootView;

            return new PopupSVRecordChildBinding((LinearLayout) rootView, ivBack, ivDel, rvMain,
                    tvSubmit, tvTitle, vContainer);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which gives a
        // readable message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

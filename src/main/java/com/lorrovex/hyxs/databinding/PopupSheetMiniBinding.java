/*
 * Wraps the popup_sheet_mini layout in an object with typed fields for its RecyclerView, two
 * TextViews and LinearLayout root. The data path runs from an inflate overload, or a caller's own
 * inflated view, into bind. bind finds the three children by id, treats the root as
 * vSheetContainer and builds the object. If any child is absent, bind throws instead of returning
 * a partial binding.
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
 * A view binding class for the layout popup_sheet_mini.xml
 */
public final class PopupSheetMiniBinding implements ViewBinding {

    /**
     * Exposed as a LinearLayout by the getRoot() override.
     */
    private final LinearLayout rootView;

    public final RecyclerView rvSheet;

    public final TextView tvLine;

    public final TextView tvTitle;

    /**
     * Assigned from the cast root in bind, so it and rootView are one view.
     */
    public final LinearLayout vSheetContainer;

    /**
     * Reached only through bind, after all three child lookups succeeded.
     */
    private PopupSheetMiniBinding(final LinearLayout rootView, final RecyclerView rvSheet,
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
    public static PopupSheetMiniBinding inflate(@NonNull final LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSheetMiniBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToParent) {
        // The third argument is fixed to false so that inflate returns the new root; parent only
        // supplies layout params here.
        final View root = inflater.inflate(R.layout.popup_sheet_mini, parent, false);
        // Attaching needs a real parent, so a null parent with true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSheetMiniBinding bind(@NonNull final View rootView) {
        int id;
        // id is updated before each lookup, so when a break fires it names the first missing
        // child. For instance, a layout lacking tv_title passes the first two checks and breaks
        // with id equal to tv_title.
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

            // This cast and the next assume the root is a LinearLayout; otherwise
            // ClassCastException is thrown.
            final LinearLayout vSheetContainer = (LinearLayout) rootView;

            return new PopupSheetMiniBinding((LinearLayout) rootView, rvSheet, tvLine, tvTitle,
                    vSheetContainer);
        }
        // The error reports the resource name of the first missing id, not the raw integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

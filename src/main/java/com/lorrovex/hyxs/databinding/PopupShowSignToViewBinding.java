/*
 * Exposes the three child views of the popup_show_sign_to_view layout, two ImageViews and a
 * TextView, under a RelativeLayout root. Inflation through either inflate overload ends in bind,
 * which can also take a root that is already inflated. bind checks ivClose, ivSign and tvTitle in
 * that order and throws on the first that is missing. The ids are camelCase, so the field names
 * match them directly.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the layout popup_show_sign_to_view.xml
 */
public final class PopupShowSignToViewBinding implements ViewBinding {

    /**
     * getRoot() returns this typed as RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final ImageView ivClose;

    public final ImageView ivSign;

    public final TextView tvTitle;

    /**
     * Only bind creates instances, and only once all three views are non-null.
     */
    private PopupShowSignToViewBinding(final RelativeLayout rootView, final ImageView ivClose,
                                       final ImageView ivSign, final TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivSign = ivSign;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupShowSignToViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates standalone; nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupShowSignToViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     final boolean attachToParent) {
        // parent, when given, only shapes the layout params; attaching happens in the next step if
        // asked.
        final View root = inflater.inflate(R.layout.popup_show_sign_to_view, parent, false);
        // Calling with true and a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupShowSignToViewBinding bind(@NonNull final View rootView) {
        int id;
        // A failed lookup breaks out with id still set to that view's id. So if ivClose and ivSign
        // resolve but tvTitle does not, the message names tvTitle.
        missingId: {
            id = R.id.ivClose;
            final ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivSign;
            final ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
            if (ivSign == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new PopupShowSignToViewBinding((RelativeLayout) rootView, ivClose, ivSign, tvTitle);
        }
        // Resolves the failing id to its resource name for the error message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

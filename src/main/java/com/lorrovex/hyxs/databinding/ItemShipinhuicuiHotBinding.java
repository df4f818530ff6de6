/*
 * Binds the item_shipinhuicui_hot layout, whose only looked-up child is a title TextView, and
 * throws from bind if that child is absent.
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

import com.lorrovex.hyxs.R;

public final class ItemShipinhuicuiHotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemShipinhuicuiHotTitle;

    private ItemShipinhuicuiHotBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemShipinhuicuiHotTitle) {
        this.rootView = rootView;
        this.itemShipinhuicuiHotTitle = itemShipinhuicuiHotTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShipinhuicuiHotBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipinhuicuiHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the returned view is the item root. It is added to parent
        // only when attachToParent is set, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_shipinhuicui_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShipinhuicuiHotBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single required view, id can only name this title if the break is taken.
            id = R.id.item_shipinhuicui_hot_title;
            TextView itemShipinhuicuiHotTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiHotTitle == null) {
                break missingId;
            }

            // Casting to LinearLayout means a root of any other type throws ClassCastException
            // here.
            return new ItemShipinhuicuiHotBinding((LinearLayout) rootView, itemShipinhuicuiHotTitle);
        }
        // getResourceName turns the numeric ID into its package:id/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

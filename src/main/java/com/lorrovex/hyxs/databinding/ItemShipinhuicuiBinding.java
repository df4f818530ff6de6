/*
 * Wraps the item_shipinhuicui layout and exposes its comment, image, name and time views as final
 * fields. inflate creates the view tree and delegates to bind. bind looks up the four children in
 * field order and builds the binding only if each one is found. Otherwise it throws, naming the
 * first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemShipinhuicuiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemShipinhuicuiComment;

    @NonNull
    public final ImageView itemShipinhuicuiImage;

    @NonNull
    public final TextView itemShipinhuicuiName;

    @NonNull
    public final TextView itemShipinhuicuiTime;

    /**
     * Reachable only from bind, so no instance can hold a null view.
     */
    private ItemShipinhuicuiBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemShipinhuicuiComment,
            @NonNull ImageView itemShipinhuicuiImage,
            @NonNull TextView itemShipinhuicuiName,
            @NonNull TextView itemShipinhuicuiTime) {
        this.rootView = rootView;
        this.itemShipinhuicuiComment = itemShipinhuicuiComment;
        this.itemShipinhuicuiImage = itemShipinhuicuiImage;
        this.itemShipinhuicuiName = itemShipinhuicuiName;
        this.itemShipinhuicuiTime = itemShipinhuicuiTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShipinhuicuiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout parameters until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipinhuicuiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because it would then return the parent instead
        // of the item root that bind expects. Attaching happens separately just below.
        View root = inflater.inflate(R.layout.item_shipinhuicui, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null, since only this branch
            // dereferences parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShipinhuicuiBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that comes back null breaks out of the labelled block with id still set,
        // which routes control to the error path after it.
        missingId: {
            id = R.id.item_shipinhuicui_comment;
            // The returned view is cast by assignment to TextView, so an ID reused on a different
            // widget class fails with ClassCastException instead of a null check.
            TextView itemShipinhuicuiComment = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiComment == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_image;
            ImageView itemShipinhuicuiImage = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiImage == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_name;
            TextView itemShipinhuicuiName = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiName == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_time;
            TextView itemShipinhuicuiTime = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiTime == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws.
            return new ItemShipinhuicuiBinding((LinearLayout) rootView, itemShipinhuicuiComment,
                    itemShipinhuicuiImage, itemShipinhuicuiName, itemShipinhuicuiTime);
        }
        // Example: if only item_shipinhuicui_time is missing, id holds that ID at the break, and
        // the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_shipinhuicui_zj layout to its image and title views. inflate creates the
 * unattached root, optionally adds it to a parent and calls bind. bind either finds both children,
 * image first, or throws naming the first missing one.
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

public final class ItemShipinhuicuiZjBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemShipinhuicuiZjImg;

    @NonNull
    public final TextView itemShipinhuicuiZjTitle;

    /**
     * Only bind calls this, after both lookups have succeeded.
     */
    private ItemShipinhuicuiZjBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemShipinhuicuiZjImg,
            @NonNull TextView itemShipinhuicuiZjTitle) {
        this.rootView = rootView;
        this.itemShipinhuicuiZjImg = itemShipinhuicuiZjImg;
        this.itemShipinhuicuiZjTitle = itemShipinhuicuiZjTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShipinhuicuiZjBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater applies no parent-specific layout parameters to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipinhuicuiZjBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the item root itself, and bind needs that
        // root. Attaching, when requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_shipinhuicui_zj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShipinhuicuiZjBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block on a null lookup leaves id naming the missing view for the
        // message below.
        missingId: {
            id = R.id.item_shipinhuicui_zj_img;
            // The assignment casts to ImageView, so an ID reused on another widget class throws
            // ClassCastException.
            ImageView itemShipinhuicuiZjImg = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiZjImg == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_zj_title;
            TextView itemShipinhuicuiZjTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiZjTitle == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, or the cast throws.
            return new ItemShipinhuicuiZjBinding((LinearLayout) rootView, itemShipinhuicuiZjImg,
                    itemShipinhuicuiZjTitle);
        }
        // Example: with the image present but item_shipinhuicui_zj_title missing, id holds the
        // title ID, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

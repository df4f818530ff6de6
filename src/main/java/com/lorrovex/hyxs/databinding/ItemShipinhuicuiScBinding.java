/*
 * Binds the item_shipinhuicui_sc layout. It holds its CheckBox, three TextViews in the middle of
 * the field order plus a title, and an ImageView. inflate produces an unattached root, optionally
 * adds it to a parent, and passes it to bind. bind resolves six children in a fixed order and
 * either returns a fully populated binding or throws an exception naming the first missing child.
 * Instances are immutable and come only from bind.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemShipinhuicuiScBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CheckBox, so the layout's view with this ID must be a CheckBox or a subclass of it,
     * or bind throws ClassCastException.
     */
    @NonNull
    public final CheckBox itemShipinhuicuiScCk;

    @NonNull
    public final TextView itemShipinhuicuiScContent;

    @NonNull
    public final ImageView itemShipinhuicuiScImg;

    @NonNull
    public final TextView itemShipinhuicuiScNum;

    @NonNull
    public final TextView itemShipinhuicuiScPl;

    @NonNull
    public final TextView itemShipinhuicuiScTitle;

    /**
     * Private, so every binding is built from views bind has confirmed are present.
     */
    private ItemShipinhuicuiScBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox itemShipinhuicuiScCk,
            @NonNull TextView itemShipinhuicuiScContent,
            @NonNull ImageView itemShipinhuicuiScImg,
            @NonNull TextView itemShipinhuicuiScNum,
            @NonNull TextView itemShipinhuicuiScPl,
            @NonNull TextView itemShipinhuicuiScTitle) {
        this.rootView = rootView;
        this.itemShipinhuicuiScCk = itemShipinhuicuiScCk;
        this.itemShipinhuicuiScContent = itemShipinhuicuiScContent;
        this.itemShipinhuicuiScImg = itemShipinhuicuiScImg;
        this.itemShipinhuicuiScNum = itemShipinhuicuiScNum;
        this.itemShipinhuicuiScPl = itemShipinhuicuiScPl;
        this.itemShipinhuicuiScTitle = itemShipinhuicuiScTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShipinhuicuiScBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that never attaches and supplies no parent for layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipinhuicuiScBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always asked not to attach, so it returns the item root for bind rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_shipinhuicui_sc, parent, false);
        // When attachToParent is true, parent must be non-null, and the root is added at the end
        // of its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShipinhuicuiScBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried, which after a break is exactly the one whose view was missing.
        int id;
        // Labelled block whose breaks skip the return and fall into the exception below. Control
        // reaches the return only after all six lookups succeed.
        missingId: {
            id = R.id.item_shipinhuicui_sc_ck;
            // Returns null when no descendant of the root carries this ID. The result is cast on
            // assignment to the field's widget type.
            CheckBox itemShipinhuicuiScCk = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiScCk == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_sc_content;
            TextView itemShipinhuicuiScContent = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiScContent == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_sc_img;
            ImageView itemShipinhuicuiScImg = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiScImg == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_sc_num;
            TextView itemShipinhuicuiScNum = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiScNum == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_sc_pl;
            TextView itemShipinhuicuiScPl = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiScPl == null) {
                break missingId;
            }

            // Last lookup, so a missing title is reported only when the other five children are
            // present.
            id = R.id.item_shipinhuicui_sc_title;
            TextView itemShipinhuicuiScTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiScTitle == null) {
                break missingId;
            }

            // The root cast is the final check. A root that is not a LinearLayout throws
            // ClassCastException even though every child was found.
            return new ItemShipinhuicuiScBinding((LinearLayout) rootView, itemShipinhuicuiScCk, itemShipinhuicuiScContent,
                    itemShipinhuicuiScImg, itemShipinhuicuiScNum, itemShipinhuicuiScPl, itemShipinhuicuiScTitle);
        }
        // Example: if item_shipinhuicui_sc_img is missing, the checkbox and content lookups pass,
        // id holds the img ID, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

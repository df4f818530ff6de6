/*
 * Binds the item_shipinhuicui_main layout. It exposes its content, image, num, pl and title views
 * through final public fields and the LinearLayout root through getRoot. inflate builds the tree
 * unattached, optionally adds it to a parent, and then calls bind. bind looks up the five children
 * in field order and either constructs the binding with all of them or throws naming the first one
 * it could not find.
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

public final class ItemShipinhuicuiMainBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the view it receives. Callers must therefore bind
     * only views whose root is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemShipinhuicuiMainContent;

    @NonNull
    public final ImageView itemShipinhuicuiMainImg;

    @NonNull
    public final TextView itemShipinhuicuiMainNum;

    @NonNull
    public final TextView itemShipinhuicuiMainPl;

    @NonNull
    public final TextView itemShipinhuicuiMainTitle;

    /**
     * Private constructor, called only after bind has found every child, so the fields are never
     * null.
     */
    private ItemShipinhuicuiMainBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemShipinhuicuiMainContent,
            @NonNull ImageView itemShipinhuicuiMainImg,
            @NonNull TextView itemShipinhuicuiMainNum,
            @NonNull TextView itemShipinhuicuiMainPl,
            @NonNull TextView itemShipinhuicuiMainTitle) {
        this.rootView = rootView;
        this.itemShipinhuicuiMainContent = itemShipinhuicuiMainContent;
        this.itemShipinhuicuiMainImg = itemShipinhuicuiMainImg;
        this.itemShipinhuicuiMainNum = itemShipinhuicuiMainNum;
        this.itemShipinhuicuiMainPl = itemShipinhuicuiMainPl;
        this.itemShipinhuicuiMainTitle = itemShipinhuicuiMainTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShipinhuicuiMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout attributes cannot be turned into layout
        // parameters at inflate time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipinhuicuiMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the inflated item as the return value, whereas true
        // would return parent. The parent is still used to produce matching layout parameters.
        View root = inflater.inflate(R.layout.item_shipinhuicui_main, parent, false);
        // parent is dereferenced only here, so a null parent is accepted only when attachToParent
        // is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShipinhuicuiMainBinding bind(@NonNull View rootView) {
        // Declared outside the block so the code after it can still read the ID of the failed
        // lookup.
        int id;
        // Labelled block: a break from any lookup jumps past the return to the exception code, so
        // success and failure paths share one exit.
        missingId: {
            id = R.id.item_shipinhuicui_main_content;
            // Lookups run in field order. When several views are missing, the error names the
            // earliest one in this sequence, not all of them.
            TextView itemShipinhuicuiMainContent = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiMainContent == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_main_img;
            // The assignment casts to ImageView, so a different widget type under this ID throws
            // ClassCastException, not the missing-view exception.
            ImageView itemShipinhuicuiMainImg = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiMainImg == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_main_num;
            TextView itemShipinhuicuiMainNum = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiMainNum == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_main_pl;
            TextView itemShipinhuicuiMainPl = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiMainPl == null) {
                break missingId;
            }

            id = R.id.item_shipinhuicui_main_title;
            TextView itemShipinhuicuiMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemShipinhuicuiMainTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new ItemShipinhuicuiMainBinding((LinearLayout) rootView, itemShipinhuicuiMainContent,
                    itemShipinhuicuiMainImg, itemShipinhuicuiMainNum, itemShipinhuicuiMainPl,
                    itemShipinhuicuiMainTitle);
        }
        // Example: if item_shipinhuicui_main_num and item_shipinhuicui_main_title are both absent,
        // the break happens at num, so only num's resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

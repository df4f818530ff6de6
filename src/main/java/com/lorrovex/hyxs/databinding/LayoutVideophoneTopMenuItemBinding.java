/*
 * Binds layout_videophone_top_menu_item, a RelativeLayout root holding a TextView, two ImageViews
 * and an inner RelativeLayout. inflate inflates the layout and passes the root to bind. bind
 * resolves four ids in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Unlike the bindings whose container is the root itself, vTopMenuContainer is looked
 * up among the root's descendants, so it is a separate view inside the root.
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

public final class LayoutVideophoneTopMenuItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView heyunVisualText;

    @NonNull
    public final ImageView ivTopMenu;

    @NonNull
    public final ImageView ivTopMenuBackground;

    /**
     * A descendant of rootView found by id, not the root itself.
     */
    @NonNull
    public final RelativeLayout vTopMenuContainer;

    private LayoutVideophoneTopMenuItemBinding(@NonNull RelativeLayout rootView,
                                               @NonNull TextView heyunVisualText,
                                               @NonNull ImageView ivTopMenu,
                                               @NonNull ImageView ivTopMenuBackground,
                                               @NonNull RelativeLayout vTopMenuContainer) {
        this.rootView = rootView;
        this.heyunVisualText = heyunVisualText;
        this.ivTopMenu = ivTopMenu;
        this.ivTopMenuBackground = ivTopMenuBackground;
        this.vTopMenuContainer = vTopMenuContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideophoneTopMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideophoneTopMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives the root matching layout params but does not attach it. addView
        // attaches it, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_videophone_top_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideophoneTopMenuItemBinding bind(@NonNull View rootView) {
        // The id that failed to resolve is reported in the exception below.
        int id;
        // A null lookup breaks out with id holding the failed id. For example, if
        // heyun_visual_text and ivTopMenu resolve but ivTopMenuBackground does not,
        // vTopMenuContainer is never searched, and the message ends in id/ivTopMenuBackground.
        missingId: {
            id = R.id.heyun_visual_text;
            TextView heyunVisualText = ViewBindings.findChildViewById(rootView, id);
            if (heyunVisualText == null) {
                break missingId;
            }

            id = R.id.ivTopMenu;
            ImageView ivTopMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivTopMenu == null) {
                break missingId;
            }

            id = R.id.ivTopMenuBackground;
            ImageView ivTopMenuBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTopMenuBackground == null) {
                break missingId;
            }

            // Found through ViewBindings.findChildViewById, which searches the root's children and
            // their subtrees but not the root itself.
            id = R.id.vTopMenuContainer;
            RelativeLayout vTopMenuContainer = ViewBindings.findChildViewById(rootView, id);
            if (vTopMenuContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new LayoutVideophoneTopMenuItemBinding((RelativeLayout) rootView,
                    heyunVisualText, ivTopMenu, ivTopMenuBackground, vTopMenuContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

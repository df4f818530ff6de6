/*
 * Binds layout_titlebar, a LinearLayout root that holds a TitleBar. inflate inflates the layout
 * and passes the root to bind. bind resolves tb_title by id and returns the binding, or throws a
 * NullPointerException naming that id when it is absent.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.lorrovex.hyxs.R;

public final class LayoutTitlebarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar tbTitle;

    private LayoutTitlebarBinding(@NonNull LinearLayout rootView, @NonNull TitleBar tbTitle) {
        this.rootView = rootView;
        this.tbTitle = tbTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without attaching the view. addView does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitlebarBinding bind(@NonNull View rootView) {
        // The id that failed to resolve is reported in the exception below.
        int id;
        // With one lookup, a miss always leaves id equal to R.id.tb_title, and the message ends in
        // id/tb_title.
        missingId: {
            id = R.id.tb_title;
            TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutTitlebarBinding((LinearLayout) rootView, tbTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

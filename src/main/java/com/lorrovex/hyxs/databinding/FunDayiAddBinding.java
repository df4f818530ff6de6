/*
 * Binds the fun_dayi_add layout: inflate creates the tree from the resource and passes the root to
 * bind. bind finds five descendants (an image view, two text inputs, a text view and a nested
 * LinearLayout) and keeps them with the LinearLayout root in final fields. Resource ids use
 * underscores while fields use camelCase.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FunDayiAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView funDayiAddImg;

    @NonNull
    public final EditText funDayiAddInfo;

    @NonNull
    public final TextView funDayiAddKemu;

    /**
     * A LinearLayout found by id inside the root, not the root itself.
     */
    @NonNull
    public final LinearLayout funDayiAddSub;

    @NonNull
    public final EditText funDayiAddTitle;

    private FunDayiAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView funDayiAddImg,
            @NonNull EditText funDayiAddInfo, @NonNull TextView funDayiAddKemu,
            @NonNull LinearLayout funDayiAddSub, @NonNull EditText funDayiAddTitle) {
        this.rootView = rootView;
        this.funDayiAddImg = funDayiAddImg;
        this.funDayiAddInfo = funDayiAddInfo;
        this.funDayiAddKemu = funDayiAddKemu;
        this.funDayiAddSub = funDayiAddSub;
        this.funDayiAddTitle = funDayiAddTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunDayiAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunDayiAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, so bind's cast to LinearLayout
        // applies to it.
        View root = inflater.inflate(R.layout.fun_dayi_add, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunDayiAddBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups follow field order (img, info, kemu, sub, title), and the first absent id is
        // left in id for the throw.
        missingId: {
            id = R.id.fun_dayi_add_img;
            ImageView funDayiAddImg = ViewBindings.findChildViewById(rootView, id);
            if (funDayiAddImg == null) {
                break missingId;
            }

            id = R.id.fun_dayi_add_info;
            EditText funDayiAddInfo = ViewBindings.findChildViewById(rootView, id);
            if (funDayiAddInfo == null) {
                break missingId;
            }

            id = R.id.fun_dayi_add_kemu;
            TextView funDayiAddKemu = ViewBindings.findChildViewById(rootView, id);
            if (funDayiAddKemu == null) {
                break missingId;
            }

            id = R.id.fun_dayi_add_sub;
            // Must be a LinearLayout or a subclass under fun_dayi_add_sub; another class throws
            // ClassCastException at this assignment.
            LinearLayout funDayiAddSub = ViewBindings.findChildViewById(rootView, id);
            if (funDayiAddSub == null) {
                break missingId;
            }

            id = R.id.fun_dayi_add_title;
            EditText funDayiAddTitle = ViewBindings.findChildViewById(rootView, id);
            if (funDayiAddTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FunDayiAddBinding((LinearLayout) rootView, funDayiAddImg, funDayiAddInfo,
                    funDayiAddKemu, funDayiAddSub, funDayiAddTitle);
        }
        // Example: if only fun_dayi_add_title is absent, the four earlier lookups succeed and the
        // message names fun_dayi_add_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fun_notice_details layout to twelve typed fields under a LinearLayout root: an
 * ImageGridView, an ImageView, seven TextViews, two LinearLayouts and a RelativeLayout. Either
 * inflate overload creates the tree from the layout and routes it through bind, the only place an
 * instance is made. bind resolves the ids one by one in a fixed order. It returns a binding with
 * every field filled, or throws naming the first id it could not find.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

/**
 * 通知详情
 */
public final class FunNoticeDetailsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as the project's ImageGridView, so the view with id igv_image must be that class or a
     * subclass. Otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ImageGridView igvImage;
    @NonNull
    public final ImageView ivSign;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvSignTime;
    @NonNull
    public final TextView tvSignTitle;
    @NonNull
    public final TextView tvTimeAndUser;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout vNoticeRich;
    @NonNull
    public final LinearLayout vNoticeText;
    @NonNull
    public final RelativeLayout vShowSign;

    /**
     * Private, with bind as the only caller, so every public field is non-null once an instance
     * exists.
     */
    private FunNoticeDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageGridView igvImage, @NonNull ImageView ivSign, @NonNull TextView tvLine, @NonNull TextView tvNotice, @NonNull TextView tvSign, @NonNull TextView tvSignTime, @NonNull TextView tvSignTitle, @NonNull TextView tvTimeAndUser, @NonNull TextView tvTitle, @NonNull LinearLayout vNoticeRich, @NonNull LinearLayout vNoticeText, @NonNull RelativeLayout vShowSign) {
        this.rootView = rootView;
        this.igvImage = igvImage;
        this.ivSign = ivSign;
        this.tvLine = tvLine;
        this.tvNotice = tvNotice;
        this.tvSign = tvSign;
        this.tvSignTime = tvSignTime;
        this.tvSignTitle = tvSignTitle;
        this.tvTimeAndUser = tvTimeAndUser;
        this.tvTitle = tvTitle;
        this.vNoticeRich = vNoticeRich;
        this.vNoticeText = vNoticeText;
        this.vShowSign = vShowSign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is neither given parent layout parameters nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true, the root is added with
        // addView before bind runs.
        View root = inflater.inflate(R.layout.fun_notice_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunNoticeDetailsBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so the failure path can report exactly which view
        // broke the chain.
        int id;
        missingId:
        {
            id = R.id.igv_image;
            ImageGridView igvImage = ViewBindings.findChildViewById(rootView, id);
            if (igvImage == null) {
                break missingId;
            }

            id = R.id.iv_sign;
            ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
            if (ivSign == null) {
                break missingId;
            }

            // This id is camel case, unlike most ids here. The lookup matches R.id.tvLine exactly,
            // so renaming it in the layout means changing this line too.
            id = R.id.tvLine;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_sign_time;
            TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSignTime == null) {
                break missingId;
            }

            // Another camel-case id; like tvLine, it must match the layout's id spelling exactly.
            id = R.id.tvSignTitle;
            TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSignTitle == null) {
                break missingId;
            }

            id = R.id.tv_time_and_user;
            TextView tvTimeAndUser = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeAndUser == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_notice_rich;
            LinearLayout vNoticeRich = ViewBindings.findChildViewById(rootView, id);
            if (vNoticeRich == null) {
                break missingId;
            }

            id = R.id.v_notice_text;
            LinearLayout vNoticeText = ViewBindings.findChildViewById(rootView, id);
            if (vNoticeText == null) {
                break missingId;
            }

            id = R.id.v_show_sign;
            RelativeLayout vShowSign = ViewBindings.findChildViewById(rootView, id);
            if (vShowSign == null) {
                break missingId;
            }

            // All twelve views were found. The arguments follow the constructor's parameter order,
            // which is also the order of the field declarations.
            return new FunNoticeDetailsBinding((LinearLayout) rootView, igvImage, ivSign, tvLine, tvNotice, tvSign,
                    tvSignTime, tvSignTitle, tvTimeAndUser, tvTitle, vNoticeRich, vNoticeText, vShowSign);
        }
        // Example: if v_notice_rich is absent, the tenth lookup breaks out with id set to
        // R.id.v_notice_rich. Lookups eleven and twelve never run, and the message names
        // v_notice_rich.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, non-null references to the ten child views of the tuition-history item layout, so
 * callers can fill them in without repeated lookups. Either inflate overload builds the layout and
 * hands the new root to bind. bind finds each required child by ID, in field order, and only then
 * calls the private constructor. bind can also wrap a view inflated elsewhere. Fields are final,
 * and bind throws instead of returning a partly filled binding.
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

public final class ItemSchoolTuitionHistoryBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the incoming view to
     * LinearLayout, so a layout whose root has another type fails with ClassCastException before
     * any instance exists.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivNotPayTag;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvFeeName;

    @NonNull
    public final TextView tvFreeDetail;

    @NonNull
    public final TextView tvFreeTitle;

    @NonNull
    public final TextView tvNowPay;

    @NonNull
    public final TextView tvPayState;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final LinearLayout vNowPay;

    /**
     * Private so that bind is the only way in, which guarantees every field came from a successful
     * lookup under the same root.
     */
    private ItemSchoolTuitionHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull ImageView ivNotPayTag, @NonNull TextView tvAmount, @NonNull TextView tvFeeName,
            @NonNull TextView tvFreeDetail, @NonNull TextView tvFreeTitle, @NonNull TextView tvNowPay,
            @NonNull TextView tvPayState, @NonNull TextView tvPayTime, @NonNull LinearLayout vNowPay) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivNotPayTag = ivNotPayTag;
        this.tvAmount = tvAmount;
        this.tvFeeName = tvFeeName;
        this.tvFreeDetail = tvFreeDetail;
        this.tvFreeTitle = tvFreeTitle;
        this.tvNowPay = tvNowPay;
        this.tvPayState = tvPayState;
        this.tvPayTime = tvPayTime;
        this.vNowPay = vNowPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSchoolTuitionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent gives the inflater nothing to build the root's layout parameters
        // from, so its XML layout attributes take effect only once a caller adds the view to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSchoolTuitionHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true the inflater returns the
        // parent rather than the new root, and bind needs the root. Passing parent still yields
        // layout parameters that suit that parent.
        View root = inflater.inflate(R.layout.item_school_tuition_history, parent, false);
        // attachToParent true requires a non-null parent, and the root is appended as the parent's
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSchoolTuitionHistoryBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it names the first view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the error code below it; only a
        // run in which all ten lookups succeed reaches the return.
        missingId: {
            id = R.id.iv_image;
            // findChildViewById searches the root's descendants and gives null when none has this
            // ID. The assignment casts the result, so a view of another class carrying this ID
            // throws ClassCastException instead.
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_not_pay_tag;
            ImageView ivNotPayTag = ViewBindings.findChildViewById(rootView, id);
            if (ivNotPayTag == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_fee_name;
            TextView tvFeeName = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeName == null) {
                break missingId;
            }

            id = R.id.tv_free_detail;
            TextView tvFreeDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeDetail == null) {
                break missingId;
            }

            id = R.id.tv_free_title;
            TextView tvFreeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTitle == null) {
                break missingId;
            }

            id = R.id.tv_now_pay;
            TextView tvNowPay = ViewBindings.findChildViewById(rootView, id);
            if (tvNowPay == null) {
                break missingId;
            }

            id = R.id.tv_pay_state;
            TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
            if (tvPayState == null) {
                break missingId;
            }

            id = R.id.tv_pay_time;
            TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.v_now_pay;
            LinearLayout vNowPay = ViewBindings.findChildViewById(rootView, id);
            if (vNowPay == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, matching the type getRoot
            // declares.
            return new ItemSchoolTuitionHistoryBinding((LinearLayout) rootView, ivImage, ivNotPayTag, tvAmount,
                    tvFeeName, tvFreeDetail, tvFreeTitle, tvNowPay, tvPayState, tvPayTime, vNowPay);
        }
        // Example: if tv_pay_time is absent, the first eight lookups succeed and id still holds
        // R.id.tv_pay_time at the break. getResourceName then yields a name of the form
        // package:id/tv_pay_time for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at inflate or bind time, keeps a layout that lacks a view from reaching
        // later code that dereferences a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

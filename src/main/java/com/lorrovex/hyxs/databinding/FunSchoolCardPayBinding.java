/*
 * Binds the fun_school_card_pay layout: three EditTexts, an ImageView and two TextViews under a
 * LinearLayout root. inflate produces the view tree from the layout resource and passes it to
 * bind. bind can also be called on a tree that already exists. bind checks the six ids in
 * declaration order and either returns an instance holding all of them or throws, naming the first
 * missing id.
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

/**
 * 校园卡充值
 */
public final class FunSchoolCardPayBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etSmsCode;
    @NonNull
    public final ImageView ivCode;
    @NonNull
    public final TextView tvSendSms;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Only bind calls this, after checking each view for null, so the six public fields are never
     * null.
     */
    private FunSchoolCardPayBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull EditText etSmsCode, @NonNull ImageView ivCode, @NonNull TextView tvSendSms, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
        this.ivCode = ivCode;
        this.tvSendSms = tvSendSms;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunSchoolCardPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: no parent layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunSchoolCardPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root instead of parent,
        // which is what bind expects to receive.
        View root = inflater.inflate(R.layout.fun_school_card_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunSchoolCardPayBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. When a lookup returns null, the break carries control
        // past the return to the throw, and id still names that view.
        missingId:
        {
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_sms_code;
            // The generic lookup is cast to EditText on assignment. A non-EditText with id
            // et_sms_code raises ClassCastException, not the missing-view error.
            EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etSmsCode == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.tv_send_sms;
            TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSms == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a tree whose root is another view type fails
            // here even when all six children were found.
            return new FunSchoolCardPayBinding((LinearLayout) rootView, etCode, etPhone, etSmsCode, ivCode, tvSendSms,
                    tvSubmit);
        }
        // Example: if only tv_submit is missing, the first five lookups succeed, id ends as
        // R.id.tv_submit, and the message names tv_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

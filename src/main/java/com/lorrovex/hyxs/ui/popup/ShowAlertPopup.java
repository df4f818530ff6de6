/*
 * Shows a confirm/cancel alert popup with an optional title and body over a dimming overlay,
 * hosted by a context, fragment or dialog. Configuration methods return the popup so they can be
 * chained before show(). They change views that onViewCreated looks up, so they rely on that
 * having run. A tap on either button closes the popup and then calls the matching listener method.
 */
package com.lorrovex.hyxs.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorrovex.hyxs.R;

import razerdp.basepopup.BasePopupWindow;

public class ShowAlertPopup extends BasePopupWindow implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnAlertClickListener onAlertClickListener;

    public ShowAlertPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_alert));
        // Each of the three constructors inflates the same layout and turns on the overlay mask;
        // they differ only in the host passed to the base class.
        this.setOverlayMask(true);
    }

    public ShowAlertPopup(Fragment fragment) {
        super(fragment);
        setContentView(createPopupById(R.layout.popup_alert));
        this.setOverlayMask(true);
    }

    public ShowAlertPopup(Dialog dialog) {
        super(dialog);
        setContentView(createPopupById(R.layout.popup_alert));
        this.setOverlayMask(true);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @NonNull
    public ShowAlertPopup setOnAlertClickListener(OnAlertClickListener onAlertClickListener) {
        this.onAlertClickListener = onAlertClickListener;
        return this;
    }

    /**
     * Overridden only to narrow the return type so a dismiss listener can be set inside a call
     * chain.
     */
    @NonNull
    @Override
    public ShowAlertPopup setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
        return this;
    }

    @NonNull
    public ShowAlertPopup setTitleColor(@ColorRes int id) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), id));
        return this;
    }

    @NonNull
    public ShowAlertPopup setContentColor(@ColorRes int id) {
        tvContent.setTextColor(ContextCompat.getColor(getContext(), id));
        return this;
    }

    @NonNull
    public ShowAlertPopup setTitle(CharSequence title) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        return this;
    }

    /**
     * A plain String is shown without link handling; use the SpannableStringBuilder overload when
     * spans must react to taps.
     */
    @NonNull
    public ShowAlertPopup setContent(String content) {
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(content);
        return this;
    }

    @NonNull
    public ShowAlertPopup setContent(SpannableStringBuilder sp) {
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(sp);
        // LinkMovementMethod is what lets ClickableSpans in the text receive taps and scroll the
        // text.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    @NonNull
    public ShowAlertPopup setCancelText(String cancelText) {
        tvCancel.setText(cancelText);
        return this;
    }

    @NonNull
    public ShowAlertPopup setConfirmText(CharSequence confirmText) {
        tvConfirm.setText(confirmText);
        return this;
    }

    @NonNull
    public ShowAlertPopup goneCancel() {
        tvCancel.setVisibility(View.GONE);
        return this;
    }

    /**
     * Turns off closing on an outside tap. With closeBackPressDismiss and goneCancel as well, only
     * the confirm button can close the alert.
     */
    @NonNull
    public ShowAlertPopup closeOutSideDismiss() {
        this.setOutSideDismiss(false);
        return this;
    }

    @NonNull
    public ShowAlertPopup closeBackPressDismiss() {
        this.setBackPressEnable(false);
        return this;
    }

    @NonNull
    public ShowAlertPopup show() {
        super.showPopupWindow();
        return this;
    }

    /**
     * Either button closes the popup even when no listener is set. Closing by back press or
     * outside tap calls neither onConfirm nor onCancel; only the dismiss listener sees those.
     */
    @Override
    public void onClick(View view) {
        this.dismiss();
        if (this.onAlertClickListener != null) {
            if (view == tvCancel) {
                onAlertClickListener.onCancel();
            } else if (view == tvConfirm) {
                onAlertClickListener.onConfirm();
            }
        }
    }

    public interface OnAlertClickListener {
        void onConfirm();

        void onCancel();
    }
}

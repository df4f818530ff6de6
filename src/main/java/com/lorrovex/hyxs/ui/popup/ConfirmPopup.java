/*
 * A two-button confirmation popup with an optional title and message, shown over a dimmed overlay.
 * Each constructor inflates the popup_confirm layout, and onViewCreated binds the title, content,
 * cancel and confirm views and sends both button clicks to onClick. The setters return this so
 * they can be chained before showConfirm. They use the view fields that onViewCreated fills in. A
 * click always dismisses the popup first, then reports either onCancel or onConfirm to the
 * listener if one is set.
 */
package com.lorrovex.hyxs.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorrovex.hyxs.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Optional; when null, either button only dismisses the popup.
     */
    private OnConfirmListener listener;
    private TextView titleView, contentView, cancelView, confirmView;

    public ConfirmPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_confirm));
        setOverlayMask(true);
    }
    public ConfirmPopup(Fragment fragment) {
        super(fragment);
        setContentView(createPopupById(R.layout.popup_confirm));
        setOverlayMask(true);
    }
    public ConfirmPopup(Dialog dialog) {
        super(dialog);
        setContentView(createPopupById(R.layout.popup_confirm));
        setOverlayMask(true);
    }
    /**
     * Turns off back-key dismissal; returns this so the call can be chained like the other
     * setters.
     */
    public ConfirmPopup disableBackPress() {
        setBackPressEnable(false);
        return this;
    }
    public ConfirmPopup disableOutsideDismiss() {
        setOutSideDismiss(false);
        return this;
    }
    /**
     * GONE removes the cancel button from the layout, so only the confirm button can trigger a
     * callback.
     */
    public ConfirmPopup hideCancel() {
        cancelView.setVisibility(View.GONE);
        return this;
    }
    public ConfirmPopup setCancelText(String cancelText) {
        cancelView.setText(cancelText);
        return this;
    }
    public ConfirmPopup setConfirmText(CharSequence confirmText) {
        confirmView.setText(confirmText);
        return this;
    }
    /**
     * LinkMovementMethod makes clickable spans inside the builder respond to taps; setContent does
     * not install it, so plain text has no link handling.
     */
    public ConfirmPopup setSpannableContent(SpannableStringBuilder builder) {
        // The content view is made visible only here and in setContent, so a popup without content
        // text keeps the layout's own visibility for it.
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(builder);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
    public ConfirmPopup setContent(String content) {
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(content);
        return this;
    }
    /**
     * colorId is a color resource id resolved through ContextCompat, not a raw ARGB value.
     */
    public ConfirmPopup setContentColor(int colorId) {
        contentView.setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }
    public ConfirmPopup setConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     * Narrows the return type to ConfirmPopup so this setter chains with the others.
     */
    @Override
    public ConfirmPopup setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        return this;
    }
    public ConfirmPopup setTitleText(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }
    public ConfirmPopup setTitleColor(int colorId) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }
    /**
     * Wraps showPopupWindow so showing can be the last call in a setter chain.
     */
    public ConfirmPopup showConfirm() {
        super.showPopupWindow();
        return this;
    }
    @Override
    public void onClick(View v) {
        // Dismissal happens before the callback, so the popup is already closed when onCancel or
        // onConfirm runs.
        dismiss();
        if (listener != null) {
            // Identity checks against the two bound buttons; a click from any other view dismisses
            // without a callback.
            if (v == cancelView) {
                listener.onCancel();
            } else if (v == confirmView) {
                listener.onConfirm();
            }
        }
    }
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        titleView = findViewById(R.id.title);
        this.contentView = findViewById(R.id.content);
        cancelView = findViewById(R.id.cancel);
        confirmView = findViewById(R.id.confirm);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }
    /**
     * onCancel has an empty default, so a lambda can implement just onConfirm.
     */
    public interface OnConfirmListener {
        default void onCancel() {}
        void onConfirm();
    }
}

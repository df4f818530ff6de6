/*
 * Shows a popup with a title, an EditText and cancel/confirm buttons, and shifts for the soft
 * keyboard, which opens on the text field by itself. Chained setters set the text, hint, line
 * count and length limit. An input type given through setInputType is only applied in show().
 * Confirm passes the trimmed text to an optional listener; cancel just closes.
 */
package com.lorrovex.hyxs.ui.popup;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.helper.ToastHelper;
import com.lorrovex.hyxs.interfaces.OnInputListener;

import razerdp.basepopup.BasePopupWindow;

public class ShowInputPopup extends BasePopupWindow implements View.OnClickListener {

    private TextView tvTitle;
    private EditText etContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnInputListener onInputListener;
    /**
     * When true, confirm refuses blank or whitespace-only input and keeps the popup open.
     */
    private boolean mustInput = true;
    /**
     * Integer.MIN_VALUE marks that no input type was requested, so show() leaves the field's
     * current type alone.
     */
    private int inputType = Integer.MIN_VALUE;

    public ShowInputPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_input));
        this.setKeyboardAdaptive(true);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        tvTitle = findViewById(R.id.tv_title);
        etContent = findViewById(R.id.et_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        this.setAutoShowKeyboard(etContent, true);
    }

    @NonNull
    public ShowInputPopup setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
        return this;
    }

    @NonNull
    public ShowInputPopup setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    @NonNull
    public ShowInputPopup setContent(String content) {
        etContent.setText(content);
        return this;
    }

    @NonNull
    public ShowInputPopup setHintContent(String content) {
        etContent.setHint(content);
        return this;
    }

    @NonNull
    public ShowInputPopup closeOutSideDismiss() {
        this.setOutSideDismiss(false);
        return this;
    }

    @NonNull
    public ShowInputPopup setMustInput(boolean must) {
        this.mustInput = must;
        return this;
    }

    @NonNull
    public ShowInputPopup setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    /**
     * A value of 1 gives plain single-line text; any other value adds the multi-line flag, for
     * example 3 gives a three-line area that accepts line breaks.
     */
    @NonNull
    public ShowInputPopup setInputDefaultAreaLine(int lines) {
        etContent.setLines(lines);
        if (lines == 1) {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        return this;
    }

    /**
     * Replaces every existing filter on the field with one length limit.
     */
    @NonNull
    public ShowInputPopup setInputMaxLength(int length) {
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        etContent.setFilters(filters);
        return this;
    }

    /**
     * Input is trimmed before the empty check, so "  " counts as empty and shows a toast instead
     * of closing. Cancel skips the listener and goes straight to dismiss.
     */
    @Override
    public void onClick(View view) {
        if (view == tvConfirm) {
            String input = etContent.getText().toString().trim();
            if (mustInput) {
                if (StringUtils.isEmpty(input)) {
                    ToastHelper.info("请输入内容");
                    return;
                }
            }
            if (onInputListener != null) {
                onInputListener.onInputText(input);
            }
        }
        this.dismiss();
    }

    @NonNull
    public ShowInputPopup show() {
        showPopupWindow();
        // Applied after the popup is shown, so a type set here overrides the one chosen by
        // setInputDefaultAreaLine.
        if (inputType != Integer.MIN_VALUE) {
            etContent.setInputType(inputType);
        }
        return this;
    }


}

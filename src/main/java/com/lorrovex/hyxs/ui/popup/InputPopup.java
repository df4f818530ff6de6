/*
 * A text-entry popup with a title, an edit field, and cancel and confirm buttons. The builder
 * setters configure the field and return this. The input type is only stored by setInputType and
 * is applied when showInput shows the popup. On confirm, the trimmed text is checked against the
 * required flag and passed to the listener. Every click dismisses the popup except a confirm that
 * fails the required check.
 */
package com.lorrovex.hyxs.ui.popup;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.helper.ToastHelper;

import callback.OnInputConfirmListener;

import razerdp.basepopup.BasePopupWindow;

public class InputPopup  extends BasePopupWindow implements View.OnClickListener {

    private OnInputConfirmListener listener;
    /**
     * Defaults to true, so empty input is rejected unless setRequired(false) is called.
     */
    private boolean required=true;
    /**
     * Integer.MIN_VALUE marks "not set"; showInput then leaves the field's current input type
     * alone.
     */
    private int inputType = Integer.MIN_VALUE;
    private TextView titleView, cancelView, confirmView;
    private EditText inputView;
    public InputPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_input));
        setKeyboardAdaptive(true);
    }
    public InputPopup disableOutsideDismiss() {
        setOutSideDismiss(false);
        return this;
    }
    public InputPopup setInputText(String input){
        inputView.setText(input);
        return this;
    }
    public InputPopup setInputHint(String hint){
        inputView.setHint(hint);
        return this;
    }
    /**
     * One line uses plain text input; any other count adds the multi-line flag. A type from
     * setInputType, applied later in showInput, replaces either choice.
     */
    public InputPopup setLineCount(int lineCount){
        inputView.setLines(lineCount);
        if(lineCount==1){
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        }else {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        return this;
    }
    /**
     * Replaces every filter on the field with a single length filter.
     */
    public InputPopup setMaxLength(int maxLength){
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        inputView.setFilters(filters);
        return this;
    }
    /**
     * Stored rather than applied now; showInput applies it after showing, so it overrides whatever
     * setLineCount set.
     */
    public InputPopup setInputType(int inputType){
        this.inputType=inputType;
        return this;
    }
    public InputPopup setRequired(boolean required){
        this.required=required;
        return this;
    }
    public InputPopup setOnConfirmListener(OnInputConfirmListener listener){
        this.listener=listener;
        return this;
    }
    public InputPopup setTitleText(String title){
        this.titleView.setText(title);
        return this;
    }
    public InputPopup showInput(){
        showPopupWindow();
        if(inputType!=Integer.MIN_VALUE){
            inputView.setInputType(inputType);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // A cancel click skips validation and the callback, going straight to dismiss.
        if(v==confirmView){
            String content = inputView.getText().toString().trim();
            // Whitespace-only input trims to empty, so with required=true it is blocked with a
            // toast and the popup stays open. With required=false an empty string reaches the
            // listener.
            if(required&&StringUtils.isEmpty(content)){
                ToastHelper.showInfo("请输入内容");
                return;
            }
            if(listener!=null){
                listener.onInputConfirmed(content);
            }
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        titleView = findViewById(R.id.tv_title);
        inputView = findViewById(R.id.et_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // Asks the popup library to raise the soft keyboard for the input field when the popup
        // shows.
        setAutoShowKeyboard(inputView,true);
    }
}

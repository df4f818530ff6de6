/*
 * A loading popup with a message that outside taps do not dismiss. The message text is kept in
 * loadingText and written to the view by showLoading. updateMessage writes straight to the view
 * while the popup is showing, and otherwise stores the text for the next showLoading.
 */
package com.lorrovex.hyxs.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorrovex.hyxs.R;

import razerdp.basepopup.BasePopupWindow;

public class LoadingPopup extends BasePopupWindow {

    private String loadingText;
    private TextView messageView;

    public LoadingPopup(Context context) {
        // Supplies the default loading message.
        this(context, "获取数据中");
    }

    public LoadingPopup(Fragment fragment, String text) {
        super(fragment);
        this.loadingText = text;
        setOutSideDismiss(false);
        setContentView(createPopupById(R.layout.popup_loading));
    }

    public LoadingPopup(Dialog dialog, String text) {
        super(dialog);
        this.loadingText = text;
        setOutSideDismiss(false);
        setContentView(createPopupById(R.layout.popup_loading));
    }

    public LoadingPopup(Context context, String text) {
        super(context);
        this.loadingText = text;
        setOutSideDismiss(false);
        setContentView(createPopupById(R.layout.popup_loading));
    }

    public LoadingPopup disableBackPress() {
        setBackPressEnable(false);
        return this;
    }

    /**
     * The text is set before showing so the popup appears with the stored message.
     */
    public LoadingPopup showLoading() {
        messageView.setText(loadingText);
        showPopupWindow();
        return this;
    }
    public LoadingPopup updateMessage(String text){
        // While showing, only the view changes and loadingText keeps its earlier value, so a later
        // showLoading after hiding shows that stored text again.
        if(isShowing()){
            messageView.setText(text);
        }else {
            loadingText = text;
        }
        return this;
    }
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        messageView = findViewById(R.id.tv_loading_text);
    }
}

/*
 * Shares the text set by setShareString as plain text. Two buttons send it to one fixed app
 * package, one offers every app through the system chooser, and the link button copies it to the
 * clipboard instead. Each share click builds a fresh ACTION_SEND intent, launches the chooser and
 * cancels the sheet. The copy path reports through a toast and leaves the sheet open.
 */
package com.lorrovex.hyxs.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.helper.ToastHelper;

public class ShareBottomDialog extends BottomSheetDialog implements View.OnClickListener {

    private String shareString = "";

    public ShareBottomDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share);
        try {
            getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
        }

        initView();
    }


    private void initView() {
        findViewById(R.id.dialog_share_wx).setOnClickListener(this);
        findViewById(R.id.dialog_share_qq).setOnClickListener(this);
        findViewById(R.id.dialog_share_other).setOnClickListener(this);
        findViewById(R.id.dialog_share_link).setOnClickListener(this);
    }

    /**
     * 分享内容
     *
     * @param shareString 分享内容
     */
    public ShareBottomDialog setShareString(String shareString) {
        this.shareString = shareString;
        return this;
    }


    @Override
    public void onClick(View v) {

        // Built before the switch so the three share buttons differ only in the target package.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);

        switch (v.getId()) {
            case R.id.dialog_share_wx:
                // A set package limits the chooser to activities of that one package.
                shareIntent.setPackage("com.tencent.mm");
                break;
            case R.id.dialog_share_qq:
                shareIntent.setPackage("com.tencent.mobileqq");
                break;
            case R.id.dialog_share_other:
                // A null package lets every app that accepts plain text appear in the chooser.
                shareIntent.setPackage(null);
                break;
            case R.id.dialog_share_link:
                // Any exception while copying ends in the error toast instead of a crash.
                try {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cmb != null) {
                        cmb.setPrimaryClip(ClipData.newPlainText(null, shareString));
                        if (cmb.hasPrimaryClip()) {
                            ClipData data = cmb.getPrimaryClip();
                            ClipData.Item item = data.getItemAt(0);
                            CharSequence text = item.getText();
                        }
                    }
                    ToastHelper.success("分享数据已复制");
                } catch (Exception e) {
                    ToastHelper.error("分享数据复制失败");
                }
                // Returns here so the sheet stays open and no chooser starts.
                return;
            default:
                // Clicks on views this class did not register do nothing.
                return;
        }

        // createChooser shows the picker on each share instead of going straight to a saved
        // default app.
        getContext().startActivity(Intent.createChooser(shareIntent, "分享"));
        cancel();

    }
}

/*
 * Bottom-sheet share menu that sends the stored text as a plain-text ACTION_SEND through a system
 * chooser, either limited to one app package or open to all apps, or copies the text to the
 * clipboard. The text comes from setShareText, which returns the dialog for chaining, and defaults
 * to an empty string.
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

public class ShareDialog extends BottomSheetDialog implements View.OnClickListener {

    private String shareText = "";

    public ShareDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share);
        try {
            // Clears the sheet container's background so the layout's own background shows; any
            // failure is ignored.
            getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        } catch (Exception ignored) {
        }
        bindListeners();
    }

    private void bindListeners() {
        this.findViewById(R.id.id_wechat).setOnClickListener(this);
        this.findViewById(R.id.id_qq).setOnClickListener(this);
        this.findViewById(R.id.id_more).setOnClickListener(this);
        this.findViewById(R.id.id_copy).setOnClickListener(this);
    }

    public ShareDialog setShareText(String shareText) {
        this.shareText = shareText;
        return this;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
        switch (v.getId()) {
            case R.id.id_more:
                // A null package leaves the chooser open to every app that accepts plain text.
                intent.setPackage(null);
                break;
            case R.id.id_qq:
                // Restricting the package makes the chooser list only that app's share targets, if
                // it is installed.
                intent.setPackage("com.tencent.mobileqq");
                break;
            case R.id.id_wechat:
                intent.setPackage("com.tencent.mm");
                break;
            case R.id.id_copy:
                // The copy path returns without opening a chooser and without closing the dialog,
                // so the user stays on the menu after the toast.
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (null != clipboardManager) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, this.shareText));
                        if (clipboardManager.hasPrimaryClip()) {
                            clipboardManager.getPrimaryClip().getItemAt(0).getText();
                        }
                    }
                    ToastHelper.showSuccess("分享数据已复制");
                } catch (Exception e) {
                    ToastHelper.showError("分享数据复制失败");
                }
                return;
            default:
                return;
        }
        // Reached only from the three send buttons; the dialog is cancelled once the chooser is
        // launched.
        getContext().startActivity(Intent.createChooser(intent, "分享"));
        this.cancel();
    }

}

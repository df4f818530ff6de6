/*
 * Bottom sheet with two buttons. One opens LoginActivity and then finishes the activity given by
 * setActivity, if any; the other only closes the sheet. Both buttons close the sheet, and touching
 * outside it does not.
 */
package com.lorrovex.hyxs.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.activity.LoginActivity;

public class JumpLoginBottomDialog extends BottomSheetDialog implements View.OnClickListener, DialogInterface.OnShowListener {

    private Activity activity;

    public JumpLoginBottomDialog(Context context) {
        super(context);

        setContentView(R.layout.pop_jump_login);

        try {
            getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
        }

        setOnShowListener(this);

        // Only the buttons or the back key close the sheet.
        setCanceledOnTouchOutside(false);

        findViewById(R.id.pop_tologin_tologin).setOnClickListener(this);
        findViewById(R.id.pop_tologin_cancel).setOnClickListener(this);
    }

    public JumpLoginBottomDialog setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        // Any click other than the login button falls through to dismiss() alone.
        if (v.getId() == R.id.pop_tologin_tologin) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            // Without setActivity, the calling activity stays open behind LoginActivity.
            if (activity != null) {
                activity.finish();
            }
        }
        dismiss();
    }
}

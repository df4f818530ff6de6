/*
 * Shows a hold-to-record voice popup with an animated wave, and switches it to a cancel state
 * while a dragged finger is over the cancel icon. Callers call show(), pass each move of the
 * gesture to onTouchMove, then call dismissStateIsCancel on release to stop the wave, close the
 * popup and learn whether the gesture ended on the icon.
 */
package com.lorrovex.hyxs.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.FingerWaveView;

import razerdp.basepopup.BasePopupWindow;

/**
 * @fileName ShowVoiceRecordPopup
 * @description 按住录音弹窗
 */

public class ShowVoiceRecordPopup extends BasePopupWindow {

    private FingerWaveView waveView;
    private ImageView ivCancel;
    private TextView tvHoldSend;
    private TextView tvHoldCancel;

    /**
     * Screen-pixel bounds of the cancel icon; they stay zero until the posted measurement runs, so
     * until then only the point (0,0) counts as inside.
     */
    private float delViewLeft = 0, delViewRight = 0, delViewTop = 0, delViewBottom = 0 ;

    public ShowVoiceRecordPopup(Dialog dialog) {
        super(dialog);
        setContentView(createPopupById(R.layout.popup_voice_record));
    }

    public ShowVoiceRecordPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_voice_record));
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        waveView = findViewById(R.id.fingerWaveView);
        ivCancel = findViewById(R.id.ivCancel);
        tvHoldSend = findViewById(R.id.tvHoldSend);
        tvHoldCancel = findViewById(R.id.tvHoldCancel);
        // Posting defers the read until after layout, when the icon's screen position and measured
        // size are valid.
        ivCancel.post(this::initCancelImageViewLocation);
    }

    private void initCancelImageViewLocation() {
        int[] location = new int[2];
        ivCancel.getLocationOnScreen(location);
        delViewLeft = location[0];
        delViewTop = location[1];
        // For example, an icon at left 100 with width 48 gives a right edge of 148.
        delViewRight = delViewLeft + ivCancel.getMeasuredWidth();
        delViewBottom = delViewTop + ivCancel.getMeasuredHeight();
    }

    public void show() {
        showPopupWindow();
        waveView.start();
    }

    /**
     * 弹窗消失时是否被取消了
     *
     * @return 是否取消
     */
    public boolean dismissStateIsCancel() {
        waveView.stop();
        dismiss();
        // The selection state left by the last onTouchMove call is the result.
        return ivCancel.isSelected();
    }

    /**
     * Coordinates must be screen coordinates, because the bounds come from getLocationOnScreen.
     */
    public void onTouchMove(float touchX, float touchY) {
        if (isTouchPointInDeleteImageView(touchX, touchY)) {
            waveView.setVisibility(View.INVISIBLE);
            tvHoldSend.setVisibility(View.GONE);
            tvHoldCancel.setVisibility(View.VISIBLE);
            ivCancel.setSelected(true);
        } else {
            waveView.setVisibility(View.VISIBLE);
            tvHoldSend.setVisibility(View.VISIBLE);
            tvHoldCancel.setVisibility(View.GONE);
            ivCancel.setSelected(false);
        }
    }

    /**
     * 判断指定点是否在删除那个图标的区域内。
     *
     * @param x 点的x坐标
     * @param y 点的y坐标
     * @return true表示在删除图标的区域内，false表示不在该区域内
     */
    private boolean isTouchPointInDeleteImageView(float x, float y) {
        // All four edges are inclusive, so a point exactly on the border counts as inside.
        return y >= delViewTop && y <= delViewBottom && x >= delViewLeft && x <= delViewRight;
    }

}

/*
 * Guides the user to move a finger onto a target image while a FingerWaveView animation plays.
 * onViewCreated binds the views and posts a measurement of the target's on-screen bounds. The
 * caller passes touch coordinates to updateSelection. When a point falls inside the bounds, it
 * hides the wave and tip, shows the done text and marks the target selected, and it does the
 * reverse when the point is outside. finishAndGetSelected stops the wave, dismisses the popup and
 * returns the selected state from the last update. Coordinates must be in screen space, because
 * the bounds come from getLocationOnScreen.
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

public class FingerWavePopup extends BasePopupWindow {

    private FingerWaveView fingerWave;
    private ImageView targetView;
    private TextView tipText,doneText;
    /**
     * Target bounds in screen pixels; all are 0 until measureTarget runs, so before that only the
     * point (0,0) counts as inside.
     */
    private float targetLeft=0,targetRight=0,targetTop=0,targetBottom=0;

    public FingerWavePopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_finger_wave));
    }
    public FingerWavePopup(Dialog dialog) {
        super(dialog);
        setContentView(createPopupById(R.layout.popup_finger_wave));
    }
    /**
     * For example, a target at screen location (100, 400) measuring 200x80 gives left 100, top
     * 400, right 300, bottom 480.
     */
    private void measureTarget() {
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        targetLeft = location[0];
        targetTop = location[1];
        targetRight = targetLeft+targetView.getMeasuredWidth();
        targetBottom = targetTop+targetView.getMeasuredHeight();
    }
    /**
     * Edges are inclusive: with the bounds above, (300, 480) is inside and (301, 480) is not.
     */
    private boolean isInsideTarget(float x, float y){
        if(y>=targetTop&&y<=targetBottom){
            return x>=targetLeft&&x<=targetRight;
        }
        return false;
    }
    /**
     * The result is the selected flag set by the last updateSelection call, false if no point was
     * ever inside.
     */
    public boolean finishAndGetSelected(){
        fingerWave.stopWave();
        dismiss();
        return  targetView.isSelected();
    }
    public void updateSelection(float x, float y){
        if(isInsideTarget(x,y)){
            fingerWave.setVisibility(View.INVISIBLE);
            tipText.setVisibility(View.GONE);
            doneText.setVisibility(View.VISIBLE);
            targetView.setSelected(true);
        }else {
            fingerWave.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
            doneText.setVisibility(View.GONE);
            targetView.setSelected(false);
        }
    }
    public void showAndStartWave(){
        showPopupWindow();
        fingerWave.startWave();
    }
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        fingerWave = findViewById(R.id.finger_wave);
        targetView = findViewById(R.id.target);
        tipText = findViewById(R.id.tip);
        doneText = findViewById(R.id.done);
        // Posting defers the measurement to the target's message queue instead of running it
        // during view creation.
        targetView.post(()->{
            measureTarget();
        });
    }
}

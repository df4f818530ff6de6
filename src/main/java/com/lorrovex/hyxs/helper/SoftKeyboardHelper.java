/*
 * Infers soft-keyboard visibility from height changes of the activity's content view. The
 * constructor hooks onGlobalLayout onto that view's tree observer. The first non-zero height
 * becomes the full height, and each later change is compared with it and reported to the listener
 * set through setOnKeyboardChangeListener.
 */
package com.lorrovex.hyxs.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 全屏高度
     */
    private int fullHeight;

    private int previousHeight;

    public SoftKeyboardHelper(Activity activity) {
        // With a null activity or no content view nothing is registered, so onGlobalLayout never
        // runs on a null contentView.
        if (activity == null) {
            return;
        }
        this.contentView = findContentView(activity);
        if (contentView != null) {
            registerListener();
        }
    }

    private void registerListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private OnKeyboardChangeListener listener;
    private View contentView;

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener l) {
        this.listener = l;
    }
    @Override
    public void onGlobalLayout() {
        int currentHeight = contentView.getHeight();
        if (currentHeight == 0) {
            return;
        }

        // A previousHeight of zero means nothing has been measured yet; fullHeight is fixed here
        // and never updated afterwards.
        if (previousHeight == 0) {
            previousHeight = currentHeight;
            fullHeight = currentHeight;
            return;
        }

        if (previousHeight != currentHeight) {
            previousHeight = currentHeight;
            boolean isKeyboardShowing = true;
            int keyboardHeight = 0;
            // Example: with a full height of 1800, a current height of 1100 reports showing with
            // 700, and a return to 1800 reports hidden with 0.
            if (fullHeight == currentHeight) {
                //键盘收起
                isKeyboardShowing = false;
            } else {
                //键盘弹出
                keyboardHeight = fullHeight - currentHeight;
            }
            if (listener != null) {
                listener.onKeyboardChanged(isKeyboardShowing, keyboardHeight);
            }
        }
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(boolean isKeyboardShow, int keyboardHeight);
    }
}

/*
 * Shows centred, long-duration toasts through ToastUtils, with white size-14 text on a background
 * colour taken from the chosen style. Every public method ends in showToast; info, show and
 * showWarning use the info style, while success and error use their own.
 */
package com.lorrovex.hyxs.helper;

import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.TxcA;

/**
 * 显示Toast
 *
 */
public abstract class ToastHelper {
    /**
     * A new ToastUtils is configured on each call, and both colour resources are resolved at that
     * point through ContextCompat.
     */
    private static ToastUtils buildToast(ToastStyle v) {
        return ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                .setTextSize(14).setDurationIsLong(true)
                .setTextColor(ContextCompat.getColor(TxcA.requireAppContext(), android.R.color.white))
                .setBgColor(ContextCompat.getColor(TxcA.requireAppContext(), v.colorRes));
    }

    private static void showToast(ToastStyle style, String msg) {
        // Only null is dropped here; an empty string still shows a toast.
        if (msg == null) return;

        buildToast(style).show(msg);
    }

    public static void showInfo(String msg) {
        showToast(ToastStyle.info, msg);
    }

    public static void showSuccess(String msg) {
        showToast(ToastStyle.success, msg);
    }

    public static void showError(String msg) {
        showToast(ToastStyle.error, msg);
    }

    /** The same toasts under the shorter names some screens use. */
    public static void info(String msg) {
        showInfo(msg);
    }

    public static void show(String msg) {
        showInfo(msg);
    }

    /**
     * Warnings have no style of their own and look exactly like info toasts.
     */
    public static void showWarning(String msg) {
        showInfo(msg);
    }

    public static void success(String msg) {
        showSuccess(msg);
    }

    public static void error(String msg) {
        showError(msg);
    }

    enum ToastStyle {
        info(R.color.toast_info), error(R.color.toast_error), success(R.color.toast_success);

        int colorRes;

        ToastStyle(int colorRes) {
            this.colorRes = colorRes;
        }
    }
}

/*
 * Abstract holder for a single static method that takes a ConfirmPopup.OnConfirmListener and has
 * an empty body.
 */
package com.lorrovex.hyxs.ui.popup;

public abstract class PopupHelper {

    // Does nothing.
    public static void attachConfirmListener(ConfirmPopup.OnConfirmListener listener){
    }
}

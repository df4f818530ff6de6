/*
 * Uses SheetPopup's list, title and click handling with a smaller layout swapped in.
 */
package com.lorrovex.hyxs.ui.popup;

import android.content.Context;

import com.lorrovex.hyxs.R;

public class SheetMiniPopup extends SheetPopup {



    public SheetMiniPopup(Context context) {
        super(context);
        // This replaces the layout the parent constructor set, so the mini layout needs the same
        // view ids SheetPopup looks up.
        setContentView(createPopupById(R.layout.popup_sheet_mini));
    }


}

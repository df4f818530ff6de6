/*
 * Reuses all of OptionListPopup's list, title and click handling, then sets the compact option
 * list layout as content after the parent constructor runs.
 */
package com.lorrovex.hyxs.ui.popup;

import android.content.Context;

import com.lorrovex.hyxs.R;

public class CompactOptionListPopup extends OptionListPopup{
    public CompactOptionListPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_option_list_compact));
    }
}

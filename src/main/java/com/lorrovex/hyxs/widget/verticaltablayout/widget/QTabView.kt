/*
 * Recolours its text each time its selected state changes, after the base has applied the change;
 * unselected text is dark grey.
 */
package com.lorrovex.hyxs.widget.verticaltablayout.widget

import android.content.Context
import android.graphics.Color

/**
 * The plain tab: dark text, blue when selected.
 */
class QTabView(context: Context, title: CharSequence, data: Any?) : TabView(context, title, data) {

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setTextColor(if (selected) Color.parseColor("#449AFD") else Color.parseColor("#333333"))
    }
}

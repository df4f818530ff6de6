/*
 * Sets the title, centres it and pads all four sides by 12dp once, at construction; the data
 * passed in is kept unchanged for whoever handles the tab.
 */
package com.lorrovex.hyxs.widget.verticaltablayout.widget

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One tab of VerticalTabLayout: its title, and the data it stands for.
 */
open class TabView(context: Context, title: CharSequence, val data: Any?) : AppCompatTextView(context), ITabView {

    init {
        text = title
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
}

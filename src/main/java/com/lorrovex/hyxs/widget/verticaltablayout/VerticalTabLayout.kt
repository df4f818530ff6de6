/*
 * Keeps tabs in a vertical container inside the scroll view and tracks one selected index, which
 * starts at -1 for none. Each tab's click selects its own index. Selecting flips the selected
 * state of the old tab and the new tab and tells the listener; selecting the current tab again
 * calls onTabReselected instead.
 */
package com.lorrovex.hyxs.widget.verticaltablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import com.lorrovex.hyxs.widget.verticaltablayout.widget.TabView

/**
 * A scrolling column of tabs; tapping one selects it and tells the listener.
 */
class VerticalTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(tab: TabView, position: Int)
        fun onTabReselected(tab: TabView, position: Int)
    }

    private val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val tabs = mutableListOf<TabView>()
    private var selected = -1
    private var listener: OnTabSelectedListener? = null

    init {
        addView(container)
    }

    /**
     * Set the listener before adding tabs to hear about the first tab's automatic selection.
     */
    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

    fun addTab(tab: TabView) {
        val position = tabs.size
        tabs.add(tab)
        container.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // Each click handler keeps the index the tab had when it was added.
        tab.setOnClickListener { setTabSelected(position) }
        tab.isSelected = false
        if (position == 0) setTabSelected(0)
    }

    fun clearTabs() {
        container.removeAllViews()
        tabs.clear()
        // Set back to -1, so the next first tab is selected again when it is added.
        selected = -1
    }

    fun setTabSelected(position: Int) {
        // An index out of range is ignored.
        val tab = tabs.getOrNull(position) ?: return
        if (position == selected) {
            listener?.onTabReselected(tab, position)
            return
        }
        tabs.getOrNull(selected)?.isSelected = false
        selected = position
        tab.isSelected = true
        listener?.onTabSelected(tab, position)
    }
}

/*
 * Lays itself out vertically, with a tab bar on top and a frame holding the content with a panel
 * holder stacked over it. setDropDownMenu must be called first: it creates the tabs and moves the
 * content and panels into place. Opening a tab shows the holder with only that tab's panel, and
 * current records which tab is open, or -1 when none is.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of filter tabs over a content view; tapping a tab opens its panel over the content, and
 * closeMenu or another tap closes it.
 */
class DropDownMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The tabs share the bar's width equally, each with weight 1.
     */
    private val tabBar = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val body = FrameLayout(context)
    /**
     * Added after the content in body, so it is drawn above the content; a tap on the holder
     * outside a panel closes the menu.
     */
    private val panelHolder = FrameLayout(context).apply {
        setBackgroundColor(Color.parseColor("#88888888"))
        visibility = View.GONE
        setOnClickListener { closeMenu() }
    }
    private val tabs = mutableListOf<TextView>()
    private val panels = mutableListOf<View>()
    /**
     * Index of the open tab, or -1 when the menu is closed; the tab toggle and setTabText both
     * read it.
     */
    private var current = -1

    init {
        orientation = VERTICAL
        addView(tabBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(body, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Clears everything from any earlier call before rebuilding, so it can be called again. Titles
     * and popupViews are matched by index: a title with no panel opens only the backdrop, and a
     * panel with no title is never shown.
     */
    fun setDropDownMenu(titles: List<String>, popupViews: List<View>, contentView: View) {
        tabBar.removeAllViews()
        body.removeAllViews()
        panelHolder.removeAllViews()
        tabs.clear()
        panels.clear()
        val padding = (10 * resources.displayMetrics.density).toInt()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, padding)
                // Tapping the open tab closes it; tapping any other tab switches straight to that
                // tab's panel.
                setOnClickListener { if (current == index) closeMenu() else openMenu(index) }
            }
            tabs.add(tab)
            tabBar.addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        body.addView(contentView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        body.addView(panelHolder, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        for (panel in popupViews) {
            (panel.parent as? ViewGroup)?.removeView(panel)
            panel.visibility = View.GONE
            panels.add(panel)
            // Panels take the full width but only their own height, and sit at the top of the
            // holder.
            panelHolder.addView(panel, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun openMenu(index: Int) {
        current = index
        // Hides every other panel, so switching tabs leaves only one panel visible.
        panels.forEachIndexed { i, panel -> panel.visibility = if (i == index) View.VISIBLE else View.GONE }
        panelHolder.visibility = View.VISIBLE
    }

    /** Sets the title of the open tab. */
    fun setTabText(text: String) {
        // Does nothing when no tab is open, because getOrNull(-1) returns null.
        tabs.getOrNull(current)?.text = text
    }

    fun closeMenu() {
        current = -1
        panelHolder.visibility = View.GONE
    }
}

/*
 * Turns off nested scrolling once, at construction, so the list passes none of its scrolls to a
 * scrolling parent, and the parent then moves the whole list with the page.
 */
package com.lorrovex.hyxs.widget.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView nested in a scrolling page: it does not scroll on its own, so the page scrolls
 * it along.
 */
class IRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        isNestedScrollingEnabled = false
    }
}

/*
 * Wraps a horizontal RecyclerView that fills the frame. The snap helper, attached once at
 * construction, settles each fling on one item, so full-width items turn like pages.
 */
package com.lorrovex.hyxs.widget.recyclerbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A banner of pages given by a RecyclerView adapter, swiped one page at a time.
 */
class BannerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        // Attached only once; attaching to a RecyclerView that already holds a fling listener
        // would throw.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Reads and writes go straight to the inner list, so setting null empties the banner.
     */
    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) {
            recyclerView.adapter = value
        }
}

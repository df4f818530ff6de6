/*
 * Gates both touch interception and touch handling on scrollEnable, so while it is off the view
 * neither takes drags from its children nor scrolls.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView whose scrolling can be switched off, for instance while a child takes the
 * finger.
 */
class EnableStateNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    private var scrollEnable = true

    fun setScrollEnable(enable: Boolean) {
        scrollEnable = enable
    }

    /**
     * Returning false leaves the touch with the children; super is asked only while scrolling is
     * on.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollEnable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollEnable && super.onTouchEvent(ev)
}

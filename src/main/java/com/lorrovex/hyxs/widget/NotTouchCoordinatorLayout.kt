/*
 * Always returns false from onInterceptTouchEvent, so this layout never takes a touch from its
 * children before they see it; its own touch handling stays as in CoordinatorLayout.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The coordinator under a bottom sheet that takes no touches itself, so a tap outside the sheet
 * does not reach the sheet's behaviour.
 */
class NotTouchCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}

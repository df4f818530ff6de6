/*
 * Animation listener that hides the owning fragment's fab once an animation ends; its start,
 * repeat and cancel callbacks do nothing.
 */
package com.lorrovex.app.ui.fragment

import android.animation.Animator
import android.view.View

// ==================== FAB动画监听器 ====================

/**
 * 隐藏FAB监听器
 */
internal class FabHideListener(private val fragment: CloudDriveFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // GONE also takes the view out of layout.
        fragment.binding.fab.visibility = View.GONE
    }
}

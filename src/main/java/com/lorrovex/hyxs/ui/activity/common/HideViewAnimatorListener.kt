/*
 * Animator listener that shows selectLayout when the animation starts and hides contentLayout with
 * GONE when it ends, but only while the activity reports the select panel as visible, so both
 * views are on screen during the transition.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.view.View

class HideViewAnimatorListener(private val activity: OnlineServiceDetailsActivity) :
    AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (activity.isSelectVisible()) {
            activity.binding.selectLayout.apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so contentLayout stops taking space once the swap completes.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (activity.isSelectVisible()) {
            activity.binding.contentLayout.apply {
                visibility = View.GONE
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

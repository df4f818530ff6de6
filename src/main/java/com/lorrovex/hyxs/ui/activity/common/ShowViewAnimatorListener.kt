/*
 * Animator listener that shows contentLayout when the animation starts and hides selectLayout with
 * GONE when it ends, but only while the activity reports the select panel as not visible, so both
 * views stay on screen while the animation runs.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.view.View

class ShowViewAnimatorListener(private val activity: OnlineServiceDetailsActivity) :
    AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (!activity.isSelectVisible()) {
            activity.binding.contentLayout.apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The flag is read again here, so the hide is skipped if the panel became visible during the
     * animation.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (!activity.isSelectVisible()) {
            activity.binding.selectLayout.apply {
                visibility = View.GONE
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

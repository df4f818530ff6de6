/*
 * Shows or hides the activity's vBackTopSetting view around an animator run, with two flags
 * choosing whether the start reveals it and whether the end removes it.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.animation.Animator
import android.view.View

private class BackTopVisibilityListener(
    private val activity: ECardFenceAddOrModifyActivity,
    private val hideAtStart: Boolean,
    private val hideAtEnd: Boolean
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        if (!hideAtStart) {
            activity.binding.vBackTopSetting.visibility = View.VISIBLE
        }
    }

    /**
     * Android also calls this after a cancel, so a cancelled run still hides the view.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (hideAtEnd) {
            activity.binding.vBackTopSetting.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

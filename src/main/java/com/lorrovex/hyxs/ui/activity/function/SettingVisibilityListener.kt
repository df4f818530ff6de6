/*
 * Shows or hides the activity's vSetting view around an animator run: a true showAtStart reveals
 * it on start, and a false showAtEnd removes it on end.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.animation.Animator
import android.view.View

private class SettingVisibilityListener(
    private val activity: ECardFenceAddOrModifyActivity,
    private val showAtStart: Boolean,
    private val showAtEnd: Boolean
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        if (showAtStart) {
            activity.binding.vSetting.visibility = View.VISIBLE
        }
    }

    /**
     * Android also calls this after a cancel.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (!showAtEnd) {
            activity.binding.vSetting.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

/*
 * Hides the fragment's fabAdd button by setting it to GONE when an animation it listens to ends;
 * the start, repeat and cancel callbacks are left empty.
 */
package com.lorrovex.hyxs.ui.fragment

import android.animation.Animator
import android.view.View

class CloudDrivePublicAnimatorListener(
    private val fragment: CloudDrivePublicFragment
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        fragment.binding.fabAdd.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {

    }
}

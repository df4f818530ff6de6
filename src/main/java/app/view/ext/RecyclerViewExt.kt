/*
 * Turns off change animations so updated items redraw without cross-fading.
 */
package app.view.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Has no effect if the animator is not a SimpleItemAnimator, and returns the same view for
 * chaining.
 */
fun RecyclerView.disableChangeAnimations(): RecyclerView {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    return this
}

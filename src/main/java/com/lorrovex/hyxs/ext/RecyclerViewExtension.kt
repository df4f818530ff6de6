/*
 * Turns off change animations when the animator is a SimpleItemAnimator, returning the
 * RecyclerView for chaining.
 */
package com.lorrovex.hyxs.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView.removeItemChangeAnimations(): RecyclerView {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    return this
}

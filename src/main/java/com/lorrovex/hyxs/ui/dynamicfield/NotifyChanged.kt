/*
 * Refreshes the holder's row in the adapter, reading its model position only when invoked.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import com.drake.brv.BindingAdapter

internal class NotifyChanged(
	private val setup: BindingAdapter,
	private val holder: BindingAdapter.BindingViewHolder
) : () -> Unit {

	override fun invoke() {
		setup.notifyItemChanged(holder.modelPosition)
	}
}

/*
 * Removes the last entry of a child-table field's list and refreshes its row in the adapter.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import com.drake.brv.BindingAdapter

internal class RemoveLastChild(
	private val model: DynamicField<*>,
	private val setup: BindingAdapter,
	private val holder: BindingAdapter.BindingViewHolder
) : () -> Unit {
	override fun invoke() {
		(model as DynamicField.IChild<*>).childTableList.removeLast()
		setup.notifyItemChanged(holder.modelPosition)
	}
}

/*
 * Removes one child row from a child-table field, refreshes the parent row that shows it, then
 * reports the change.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import com.drake.brv.BindingAdapter

internal class ChildRemoveAction(
    private val field: DynamicField<*>,
    private val childHolder: BindingAdapter.BindingViewHolder,
    private val parentAdapter: BindingAdapter,
    private val parentVH: BindingAdapter.BindingViewHolder,
    private val onModifyCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        (field as DynamicField.IChild<*>).childTableList.removeAt(childHolder.modelPosition)
        parentAdapter.notifyItemChanged(parentVH.modelPosition)
        onModifyCallback()
    }
}

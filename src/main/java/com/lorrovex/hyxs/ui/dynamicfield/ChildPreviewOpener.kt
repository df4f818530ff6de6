/*
 * Opens a popup editor for one child row of a child-table field when that row's preview container
 * is clicked. The popup sits one nesting level deeper than the current list, and it is given
 * actions for removing the row and for reporting edits.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import androidx.lifecycle.LifecycleOwner
import com.drake.brv.BindingAdapter

internal class ChildPreviewOpener(
    private val host: LifecycleOwner,
    private val field: DynamicField<*>,
    private val childLevel: Int,
    private val enable: Boolean,
    private val parentAdapter: BindingAdapter,
    private val parentVH: BindingAdapter.BindingViewHolder,
    private val onModifyCallback: () -> Unit
) : (BindingAdapter.BindingViewHolder, List<DynamicField<*>>) -> Unit {
    /**
     * The popup gets this row's child fields and the same enable flag the parent list was bound
     * with.
     */
    override fun invoke(
        childHolder: BindingAdapter.BindingViewHolder,
        childFields: List<DynamicField<*>>
    ) {
        // The popup's remove action removes this child row, and its edits are reported through
        // the parent's modify callback.
        DynamicFieldChildPopup(host, field.title, childFields, childLevel + 1, enable)
            .show (
                false,
                onRemoveCallback = ChildRemoveAction(field, childHolder, parentAdapter, parentVH, onModifyCallback),
                onModifyCallback = ChildModifyNotify(onModifyCallback)
            )
    }
}

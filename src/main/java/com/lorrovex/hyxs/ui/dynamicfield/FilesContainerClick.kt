/*
 * Forwards a container click, replacing the received position with the holder's current model
 * position before calling the wrapped callback.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import com.drake.brv.BindingAdapter

internal class FilesContainerClick(
    private val onContainerClickCallback: (adapter: BindingAdapter.BindingViewHolder, position: Int) -> Unit,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        adapter: BindingAdapter.BindingViewHolder,
        position: Int
    ) {
        onContainerClickCallback(adapter, adapter.modelPosition)
    }
}

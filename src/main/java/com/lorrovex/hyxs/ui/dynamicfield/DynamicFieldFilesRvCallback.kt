/*
 * Accepts a view holder and an Int and returns without doing anything.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import com.drake.brv.BindingAdapter

object DynamicFieldFilesRvCallback : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {

    }
}

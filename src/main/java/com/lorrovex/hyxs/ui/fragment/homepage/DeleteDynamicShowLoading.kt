/*
 * Start callback that shows the "删除动态中..." loading popup until the finish step dismisses it.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class DeleteDynamicShowLoading(private val fragment: DynamicFragment) : () -> Unit {

    override fun invoke() {
        fragment.showLoadingPopupWithMessage("删除动态中...")
    }
}

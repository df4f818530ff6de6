/*
 * Function object that shows the fragment's loading popup with a deleting message.
 */
package com.lorrovex.hyxs.ui.fragment

internal class DeleteDynamicShowLoading(private val fragment: ClassDynamicFragment) : () -> Unit {

    override fun invoke() {
        fragment.showLoadingPopupWithMessage("删除动态中...")
    }
}

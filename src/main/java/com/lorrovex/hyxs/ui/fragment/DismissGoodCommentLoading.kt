/*
 * Finish callback that closes the fragment's loading popup.
 */
package com.lorrovex.hyxs.ui.fragment

/** 取消加载 */
class DismissGoodCommentLoading(private val fragment: ClassDynamicFragment) : () -> Unit {
    override fun invoke() = fragment.dismissLoadingPopup()
}

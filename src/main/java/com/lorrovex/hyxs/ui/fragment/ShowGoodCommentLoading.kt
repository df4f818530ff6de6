/*
 * Likes show nothing; the popup appears only when isGood is false.
 */
package com.lorrovex.hyxs.ui.fragment

/** 提交评论时显示加载框 */
class ShowGoodCommentLoading(private val isGood: Boolean, private val fragment: ClassDynamicFragment) : () -> Unit {
    override fun invoke() {
        if (!isGood) fragment.showLoadingPopupWithMessage("评论提交中...")
    }
}

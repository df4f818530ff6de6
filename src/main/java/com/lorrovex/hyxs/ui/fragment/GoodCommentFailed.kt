/*
 * Failure callback that toasts the code, whether a like or a comment failed, and the error text,
 * then reports false through call.
 */
package com.lorrovex.hyxs.ui.fragment

class GoodCommentFailed(private val fragment: ClassDynamicFragment, private val isGood: Boolean, private val call: (boolean: Boolean) -> Unit) : (Int, String) -> Unit {
    override fun invoke(i: Int, error: String) {
        fragment.toastError("$i , ${if (isGood) "点赞" else "评论"}失败 , $error")
        call(false)
    }
}

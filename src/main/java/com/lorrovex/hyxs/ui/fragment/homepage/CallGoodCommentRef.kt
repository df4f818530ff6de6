package com.lorrovex.hyxs.ui.fragment.homepage

/**
 * Wraps the fragment's callGoodComment as a six-argument function value, passing every argument
 * through unchanged.
 */
class CallGoodCommentRef(private val receiver: UserDynamicFragment) :
    (String, Boolean, String, Int, Int, Function1<Any?, Unit>) -> Unit {
    override fun invoke(p1: String, p2: Boolean, p3: String, p4: Int, p5: Int, p6: Function1<Any?, Unit>) {
        receiver.submitComment(p1, p2, p3, p4, p5, p6)
    }
}

/*
 * Wraps UserDynamicFragment.submitComment as a six-argument function value; invoke forwards every
 * argument, in the same order, to the fragment given at construction.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

class CallGoodCommentRef(private val receiver: UserDynamicFragment) :
    (String, Boolean, String, Int, Int, Function1<Any?, Unit>) -> Unit {
    override fun invoke(dynamicKey: String, isGood: Boolean, comment: String, bindPosition: Int, dataPosition: Int, call: Function1<Any?, Unit>) {
        receiver.submitComment(dynamicKey, isGood, comment, bindPosition, dataPosition, call)
    }
}

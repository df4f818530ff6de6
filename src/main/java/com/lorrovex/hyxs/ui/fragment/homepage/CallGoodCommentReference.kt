/*
 * Binds a fragment as a six-argument function value that forwards every argument, in order, to
 * DynamicFragment.callGoodComment.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CallGoodCommentReference(
    fragment: Any
) : FunctionReferenceImpl(
    6,
    fragment,
    DynamicFragment::class.java,
    "callGoodComment",
    "callGoodComment(Ljava/lang/String;ZLjava/lang/String;IILkotlin/jvm/functions/Function1;)V",
    0
), Function6<String, Boolean, String, Int, Int, (Boolean) -> Unit, Unit> {
    /**
     * Argument order matches the descriptor string: id, flag, content, two ints, callback; a
     * receiver that is not a DynamicFragment fails the cast.
     */
    override fun invoke(
        id: String,
        isGood: Boolean,
        content: String,
        index: Int,
        count: Int,
        onResult: (Boolean) -> Unit
    ) {
        (receiver as DynamicFragment).callGoodComment(id, isGood, content, index, count, onResult)
    }
}

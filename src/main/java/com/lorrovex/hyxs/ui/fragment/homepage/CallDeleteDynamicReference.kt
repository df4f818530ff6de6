/*
 * Binds a fragment as a two-argument function value that forwards to
 * DynamicFragment.callDeleteDynamic.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CallDeleteDynamicReference(
    fragment: Any
) : FunctionReferenceImpl(
    2,
    fragment,
    DynamicFragment::class.java,
    "callDeleteDynamic",
    "callDeleteDynamic(Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V",
    0
), Function2<String, (Boolean) -> Unit, Unit> {
    /**
     * The bound receiver must be a DynamicFragment, otherwise the cast throws ClassCastException
     * on each call.
     */
    override fun invoke(id: String, onResult: (Boolean) -> Unit) {
        (receiver as DynamicFragment).callDeleteDynamic(id, onResult)
    }
}

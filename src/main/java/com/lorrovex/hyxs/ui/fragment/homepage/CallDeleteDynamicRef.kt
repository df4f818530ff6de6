/*
 * Adapts UserDynamicFragment.deleteDynamic to a two-argument function value, passing the key and
 * post-delete callback through unchanged.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

class CallDeleteDynamicRef(private val receiver: UserDynamicFragment) :
    Function2<String, Function1<Any?, Unit>, Unit> {
    override fun invoke(dynamicKey: String, callbackAfterDelete: Function1<Any?, Unit>) {
        receiver.deleteDynamic(dynamicKey, callbackAfterDelete)
    }
}

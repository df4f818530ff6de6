/*
 * Wraps a no-argument callback so that invoking the handler runs it.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

class GetVipCompletionHandler(
    private val action: () -> Unit
) {
    operator fun invoke() {
        action.invoke()
    }
}

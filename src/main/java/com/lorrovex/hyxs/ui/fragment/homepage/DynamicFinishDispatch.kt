/*
 * Wraps a completion callback so that it can run as a dispatch step.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

class DynamicFinishDispatch(
    private val onFinish: () -> Unit
) {
    fun run() {
        onFinish.invoke()
    }
}

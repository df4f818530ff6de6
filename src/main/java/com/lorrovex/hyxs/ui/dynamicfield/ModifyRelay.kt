/*
 * Forwards each invocation unchanged to the wrapped modification callback.
 */
package com.lorrovex.hyxs.ui.dynamicfield

internal class ModifyRelay(private val onModifyCallback: () -> Unit) : () -> Unit {
	override fun invoke() {
		onModifyCallback()
	}
}

/*
 * Returns the same layout for every item and position, ignoring both arguments.
 */
package com.lorrovex.hyxs.ui.dynamicfield

class ItemLayout10(private val layout: Int) : (Any, Int) -> Int {
	override fun invoke(item: Any, position: Int): Int = layout
}

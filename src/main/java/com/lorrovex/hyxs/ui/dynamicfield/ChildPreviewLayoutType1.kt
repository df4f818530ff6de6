/*
 * Layout chooser that ignores model and position, always returning the fixed layout.
 */
package com.lorrovex.hyxs.ui.dynamicfield

class ChildPreviewLayoutType1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}

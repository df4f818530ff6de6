/*
 * Returns the layout given at construction, whatever model or position is passed.
 */
package com.lorrovex.hyxs.ui.dynamicfield

class ChildPreviewLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}

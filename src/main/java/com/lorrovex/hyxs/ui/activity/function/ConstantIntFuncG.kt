/*
 * Yields the stored constant, disregarding the item and index passed in.
 */
package com.lorrovex.hyxs.ui.activity.function

class ConstantIntFuncG(private val value: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, index: Int): Int {
        return value
    }
}

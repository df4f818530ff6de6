/*
 * Generic single-method callback that receives a picked item together with its list position.
 */
package com.lorrovex.hyxs.interfaces

/** Called with the position and the item picked in a sheet dialog (written from its callers). */
fun interface OnSelectListener<T> {
    fun onSelect(position: Int, data: T)
}

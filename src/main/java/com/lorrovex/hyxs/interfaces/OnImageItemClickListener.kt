/*
 * Callbacks for tapping or long-pressing an image item, passing the item, its position and both
 * lists.
 */
package com.lorrovex.hyxs.interfaces

interface OnImageItemClickListener<T> {

    /**
     * 界面单击
     */
    fun onSelectImageClick(d: T, position: Int, data: MutableList<T>, strData: MutableList<String>)

    /**
     * 界面长按
     */
    fun onSelectImageLongClick(d: T, position: Int, data: MutableList<T>, strData: MutableList<String>)
}

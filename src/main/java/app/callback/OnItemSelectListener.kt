/*
 * Lambda-friendly fun interface; the item argument may be null.
 */
package app.callback

/** Called with the position and the item picked in a list dialog (written from its callers). */
fun interface OnItemSelectListener {
    fun onItemSelect(position: Int, item: Any?)
}

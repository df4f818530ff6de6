/*
 * Single-method callback that receives the text an input popup hands back.
 */
package com.lorrovex.hyxs.interfaces

/** Called with the trimmed text an input popup confirms (written from its callers: ShowInputPopup). */
fun interface OnInputListener {
    fun onInputText(text: String)
}

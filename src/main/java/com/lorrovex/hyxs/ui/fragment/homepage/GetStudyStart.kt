/*
 * Calls the given callback at once, on the caller's thread, and does nothing else.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal fun getStudyStart(callback: (() -> Unit)) {
    callback()
}

package com.lorrovex.hyxs.ui.fragment

/**
 * Runs the start callback directly, with no work of its own.
 */
private suspend inline fun ClassDynamicFragment.goodCommentStart(callback: () -> Unit) {
    callback()
}

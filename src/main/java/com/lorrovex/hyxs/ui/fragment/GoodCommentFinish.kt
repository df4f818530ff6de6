/*
 * Invokes the finish callback directly; nothing else happens at request end.
 */
package com.lorrovex.hyxs.ui.fragment

private suspend inline fun ClassDynamicFragment.goodCommentFinish(callback: () -> Unit) {
    callback()
}

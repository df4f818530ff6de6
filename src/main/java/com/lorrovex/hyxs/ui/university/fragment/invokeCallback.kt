/*
 * Calls the lambda at once; inline, so its body is copied into each caller.
 */
package com.lorrovex.hyxs.ui.university.fragment

private inline fun invokeCallback(callback: () -> Unit) = callback()

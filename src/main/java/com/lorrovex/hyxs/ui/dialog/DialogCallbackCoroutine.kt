/*
 * Runs the given callback inline and immediately, adding no dispatching.
 */
package com.lorrovex.hyxs.ui.dialog

internal inline fun dialogCallback(callback: () -> Unit) = callback()

/*
 * Invokes the given callback synchronously on the caller's thread, without scheduling.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal fun runBannerAction(function: () -> Unit) = function.invoke()

/*
 * Runs the given callback immediately, without any check or wrapping.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

@JvmName("checkAgreementCallback")
fun checkAgreementCallback(function: () -> Unit) {
    function()
}

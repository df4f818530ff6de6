/*
 * Shows a news request message as an info toast and discards the second argument.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class GetNewsOnMessage(private val fragment: UniversityChoiceFragment) : (String, String) -> Unit {
    override fun invoke(message: String, ignored: String) {
        fragment.toastInfo(message)
    }
}

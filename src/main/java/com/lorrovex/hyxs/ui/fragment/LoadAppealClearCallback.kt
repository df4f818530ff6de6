/*
 * Callback taking two strings, ignoring both and emptying the fragment's adapter list.
 */
package com.lorrovex.hyxs.ui.fragment

internal class LoadAppealClearCallback(val fragment: StudentPunishmentAppealFragment) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        fragment.adapter.setNewInstance(null)
    }
}

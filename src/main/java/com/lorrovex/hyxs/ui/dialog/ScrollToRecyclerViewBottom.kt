/*
 * Ignores its string argument and scrolls the chat dialog's list to its bottom.
 */
package com.lorrovex.hyxs.ui.dialog

internal class ScrollToRecyclerViewBottom(private val dialog: HomeworkChatBottomDialog) : (String) -> Unit {
    override fun invoke(it: String) {
        dialog.toRecyclerViewBottom()
    }
}

/*
 * Passes a thrown error to the callback as code -1 with its message, or a fixed fallback when the
 * message is null.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

class StudyFragmentGetLiveListApiRequest4(
    private val callback: (Int, String) -> Unit,
    private val error: Throwable
) {
    operator fun invoke() {
        callback(-1, error.message ?: "未知错误")
    }
}

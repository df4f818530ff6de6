/*
 * Runs a no-argument callback each time the instance is invoked.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

class StudyFragmentGetLiveListApiRequest5(
    private val callback: () -> Unit
) {

    operator fun invoke() {
        callback()
    }
}

/*
 * Activity-result callback: only RESULT_OK triggers getVip(3); other result codes and the returned
 * intent are ignored.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.app.Activity
import android.content.Intent

internal class CreateHeaderVipResultHandler(
    private val fragment: UniversityChoiceFragment
) : Function2<Int, Intent?, Unit> {
    override fun invoke(code: Int, intent: Intent?) {
        if (code == Activity.RESULT_OK) {
            fragment.getVip(3)
        }
    }
}

/*
 * Header action that opens UniversityAnalysisActivity through the fragment's openActivity, passing
 * no extras.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.ui.university.UniversityAnalysisActivity

internal class CreateHeaderAnalysisAction(
    private val fragment: UniversityChoiceFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.openActivity(UniversityAnalysisActivity::class.java)
    }
}

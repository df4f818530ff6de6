/*
 * Header action that starts UniversityMatchActivity by casting the fragment to
 * IManageStartActivity and filling the new intent through putAchievementExtras.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.brarelia.msa.IManageStartActivity
import com.lorrovex.hyxs.ui.university.UniversityMatchActivity

internal class CreateHeaderMatchAction(
    private val fragment: UniversityChoiceFragment
) : Function0<Unit> {
    override fun invoke() {
        (fragment as IManageStartActivity).startActivity(UniversityMatchActivity::class) {
            UniversityMatchActivity.putAchievementExtras(this, false, "")
        }
    }
}

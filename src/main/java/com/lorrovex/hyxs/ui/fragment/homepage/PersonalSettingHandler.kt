/*
 * Callback for a successful personal-settings load: it stores the response data through
 * UniversityPersonalHelper, then copies the user's score, rank and province/type into three
 * TextViews in the fragment's view.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.widget.TextView

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.UniversityUserSettingData
import com.lorrovex.hyxs.helper.UniversityPersonalHelper

private class PersonalSettingHandler(private val fragment: UniversityChoiceFragment) :
    (ApiResponse<UniversityUserSettingData>) -> Unit {
    override fun invoke(it: ApiResponse<UniversityUserSettingData>) {
        // Caching comes first so the stored setting is updated even if a later view lookup throws.
        UniversityPersonalHelper.setPersonalSettingCache(it.data)
        fragment.view!!.findViewById<TextView>(R.id.tvScore).text =
            it.data.user.score
        fragment.view!!.findViewById<TextView>(R.id.tvRankType).text =
            "位次: ${it.data.user.rank}"
        fragment.view!!.findViewById<TextView>(R.id.tvProvinceType).text =
            "${it.data.user.provinceText}  ${it.data.user.typeText}"
    }
}

/*
 * Callback for a failed personal-settings load: it ignores both string arguments, clears the
 * cached setting and blanks the score, rank and province fields in the fragment's view.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.widget.TextView

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.UniversityPersonalHelper

private class PersonalSettingFailureHandler(private val fragment: UniversityChoiceFragment) :
    (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        UniversityPersonalHelper.setPersonalSettingCache(null)
        // The view must still exist, since each lookup uses view!! and throws if the fragment's
        // view is gone.
        fragment.view!!.findViewById<TextView>(R.id.tvScore).text = ""
        fragment.view!!.findViewById<TextView>(R.id.tvRankType).text = ""
        fragment.view!!.findViewById<TextView>(R.id.tvProvinceType).text = ""
    }
}

/*
 * Builds a shared-element scene transition that pairs the normal title bar with "container" and
 * the tvHyx text with "search_input".
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.lorrovex.hyxs.R

internal class TitleTransitionOptions(private val fragment: HomepageFragment) : Function0<ActivityOptionsCompat> {
    /**
     * requireActivity and view!! throw unless the fragment is attached and its view exists.
     */
    override fun invoke(): ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
        fragment.requireActivity(),
        Pair.create(fragment.view!!.findViewById<LinearLayout>(R.id.vHomePageTitleNormal), "container"),
        Pair.create(fragment.view!!.findViewById<TextView>(R.id.tvHyx), "search_input"))
}

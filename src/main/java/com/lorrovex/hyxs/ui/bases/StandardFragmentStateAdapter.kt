/*
 * Wraps a fixed fragment list in a ViewPager2 adapter hosted by the calling activity.
 */
package com.lorrovex.hyxs.ui.bases

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

fun FragmentActivity.createFragmentAdapter(fragments: List<Fragment>) = StandardFragmentStateAdapter(this, fragments)

/** ViewPager2 adapter over a fixed list of fragments. */
class StandardFragmentStateAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {
    // An empty list yields zero pages.
    override fun getItemCount(): Int = fragments.size

    // Hands back the list's own instance rather than building a new fragment.
    override fun createFragment(position: Int): Fragment = fragments[position]
}

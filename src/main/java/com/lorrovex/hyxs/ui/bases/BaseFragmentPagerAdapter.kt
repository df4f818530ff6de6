/*
 * Base pager adapter that serves fragments from one mutable list: getCount and getItem read it
 * directly, and setFragments swaps in a copy of the given list.
 */
package com.lorrovex.hyxs.ui.bases

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager adapter over a list of fragments that the subclass sets while it is constructed; only the
 * visible page is resumed.
 */
abstract class BaseFragmentPagerAdapter<T : Fragment>(activity: FragmentActivity) :
    FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var fragments: MutableList<T> = mutableListOf()

    /**
     * The JVM name keeps this method from clashing with the property's own generated setter; Java
     * code calls it as replaceFragments.
     */
    @JvmName("replaceFragments")
    fun setFragments(list: List<T>) {
        fragments = list.toMutableList()
    }

    fun getAllFragment(): List<T> = fragments

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}

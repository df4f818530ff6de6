/*
 * Base ViewPager adapter backed by a mutable fragment list that subclasses fill through
 * addFragments, and pages and count come straight from that list. Under the resume-only-current
 * behavior, the pager reports the visible page through setPrimaryItem, which caches it for
 * getPrimaryFragment. Titles fall back to the superclass when the title list is empty.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class FragmentTabAdapter(fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    constructor(activity: FragmentActivity): this(activity.supportFragmentManager)

    val fragments: MutableList<Fragment> = arrayListOf()
    private var currentPrimary : Fragment? = null
    private var titles : List<CharSequence> = arrayListOf()

    override fun getCount(): Int {
        return fragments.size
    }

    fun getPrimaryFragment(): Fragment?{
        return currentPrimary
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A non-empty title list needs an entry for every position, or indexing throws.
        return if (titles.isNotEmpty()) titles[position] else super.getPageTitle(position)
    }

    protected fun addFragments(fragments: List<Fragment>){
        this.fragments.addAll(fragments)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        // The reference comparison skips the cast when the same object is reported again.
        if(currentPrimary !== any){
            currentPrimary = any as Fragment;
        }
        super.setPrimaryItem(container, position, any)
    }
}

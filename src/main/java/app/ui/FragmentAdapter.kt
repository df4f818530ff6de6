/*
 * Wraps a fragment list in a ViewPager2 state adapter bound to this activity.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.toFragmentAdapter(fragments: List<Fragment>) = FragmentListStateAdapter(this, fragments)

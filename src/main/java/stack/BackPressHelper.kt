/*
 * Both entry points walk a fragment manager's list from the end and stop at the first visible
 * BaseFragment whose onBackPressed returns true; hidden fragments and fragments of other types are
 * never asked.
 */
package stack

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lorrovex.hyxs.ui.bases.BaseFragment

/**
 * Offers a back press to the visible BaseFragments, the last added first; true when one of them took it.
 */
object BackPressHelper {
    fun handle(activity: FragmentActivity): Boolean = dispatch(activity.supportFragmentManager)

    fun onBackPressed(fragment: Fragment): Boolean = dispatch(fragment.childFragmentManager)

    private fun dispatch(manager: FragmentManager): Boolean =
        manager.fragments.asReversed().any { it is BaseFragment && it.isVisible && it.onBackPressed() }
}

/*
 * Supplies the host activity's default ViewModel factory when invoked, reading it from the
 * activity on each call.
 */
package com.lorrovex.hyxs.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ECardSettingFragmentFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

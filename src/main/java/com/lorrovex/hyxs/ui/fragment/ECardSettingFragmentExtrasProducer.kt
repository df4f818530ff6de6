package com.lorrovex.hyxs.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to the activity's default extras when no producer is given or it yields null
class ECardSettingFragmentExtrasProducer(
    private val producer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws IllegalStateException if called before the fragment is attached, so
     * this must only run once the fragment has an activity.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

package com.lorrovex.app.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import kotlinx.coroutines.Job

/**
 * Supplies the hosting activity's default factory, so view models built with it follow the
 * activity's rules rather than the fragment's.
 */
class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws if the fragment is not attached when the factory is requested.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

// Stops the running tracking job when confirmed while tracking, otherwise starts tracking.
class ConfirmPopupListener internal constructor(
    private val fragment: ECardLocationFragment
) : ConfirmPopup.OnConfirmListener {
    override fun onConfirm() {
        if (fragment.isTracking) {
            // Clearing the flag before cancelling means a second confirm starts tracking even if
            // the job is still finishing.
            fragment.isTracking = false
            fragment.job?.cancel()
        } else {
            fragment.startTracking()
        }
    }

    override fun onCancel() = Unit
}

/*
 * Supplies ViewModel creation extras. It uses the producer's result when that is non-null and
 * otherwise the host activity's defaults; requireActivity throws when the fragment is detached.
 */
package com.lorrovex.hyxs.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SpecialActivityViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

/*
 * Success callback: reports true, then starts the reload check in the fragment's lifecycleScope,
 * so it is cancelled with the fragment's lifecycle.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class DeleteDynamicOnSuccess(
    private val call: (Boolean) -> Unit,
    private val fragment: DynamicFragment
) : (String) -> Unit {

    override fun invoke(it: String) {
        call.invoke(true)
        fragment.lifecycleScope.launch { deleteDynamicReload(fragment) }
    }
}

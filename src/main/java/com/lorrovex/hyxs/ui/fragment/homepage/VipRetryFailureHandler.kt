/*
 * Failure callback that retries the VIP request. Each call lowers the remaining count by one and,
 * while it stays above zero, calls getVip again after five seconds.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class VipRetryFailureHandler(
    private val retryCount: Int,
    private val fragment: UniversityChoiceFragment
) : (Int, String) -> Unit {
    override fun invoke(code: Int, body: String) {
        val mRetryCount = retryCount - 1
        // Starting from 3, this schedules getVip(2), then getVip(1). A count of 1 gives 0, and
        // retrying stops.
        if (mRetryCount > 0)
            // lifecycleScope cancels the pending retry once the fragment's lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                delay(5000)
                fragment.getVip(mRetryCount)
            }
    }
}

/*
 * Forwards an integer code and error text to the held fragment's toastError.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

class BannerFailed(private val fragment: HomepageFragment) : Function2<Int, String, Unit> {

    override fun invoke(code: Int, error: String) {
        fragment.toastError(code, error)
    }
}

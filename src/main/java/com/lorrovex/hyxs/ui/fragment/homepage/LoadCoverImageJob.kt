/*
 * Checks whether the cover image URL exists remotely and loads it into the fragment, or falls back
 * to the default cover.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.view.View
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.HttpHelper

class LoadCoverImageJob(
    private val coverImageUrl: String,
    private val fragment: DynamicFragment
) {
    suspend fun run() {
        if (HttpHelper.remoteFileIsExist(coverImageUrl)) {
            fragment.coverImage?.let {
                GlideHelper.loadPicture(coverImageUrl, it)
            }
            fragment.notCoverImageInfo?.visibility = View.GONE
        } else {
            fragment.coverImage?.setImageResource(R.mipmap.icon_default_cover)
            // The missing-cover hint shows only when isAloneMe() is true. Both views are nullable
            // and are skipped when absent.
            fragment.notCoverImageInfo?.visibility =
                if (fragment.isAloneMe()) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Callback that takes a captured image path for the pay fragment: it deletes the previous capture
 * file, stores the new path and shows it with rounded corners in the capture image view.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.helper.GlideHelper
import java.io.File

class CaptureImageHandler(
    private val fragment: CallHistoryPayFragment
) : (String) -> Unit {

    override fun invoke(result: String) {
        // Remove the previously captured file before replacing it
        fragment.captureImage?.takeIf { it.isNotBlank() }?.let { File(it).delete() }
        fragment.captureImage = result
        // A blank result is still stored, but nothing is loaded into the view.
        fragment.captureImage?.takeIf { it.isNotBlank() }?.let {
            GlideHelper.loadUser(
                it,
                fragment.binding.ivCaptureImage,
                loadType = GlideHelper.LoadType.ROUNDED
            )
        }
    }

}

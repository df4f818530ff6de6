/*
 * Wraps FormDataUpload entries in a data list; @Keep keeps it through code shrinking.
 */
package com.lorrovex.hyxs.ui.popup

import androidx.annotation.Keep
import com.lorrovex.hyxs.ui.adapter.FormDataUpload

@Keep
data class ServerHandlerChildrenData(
    val data: List<FormDataUpload>
)

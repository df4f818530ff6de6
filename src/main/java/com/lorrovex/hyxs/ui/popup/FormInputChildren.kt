/*
 * Wraps a list of FormDataUpload entries; @Keep keeps it from being stripped by code shrinking.
 */
package com.lorrovex.hyxs.ui.popup

import androidx.annotation.Keep
import com.lorrovex.hyxs.ui.adapter.FormDataUpload

@Keep
data class FormInputChildren(
    val data: List<FormDataUpload>
)

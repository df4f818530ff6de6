/*
 * Wraps ChildrenData entries in a data list; @Keep keeps it through code shrinking.
 */
package com.lorrovex.hyxs.ui.popup

import androidx.annotation.Keep

@Keep
data class ServerReturnChildrenData(
    val data: List<ChildrenData>
)

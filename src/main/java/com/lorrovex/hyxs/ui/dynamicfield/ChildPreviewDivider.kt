/*
 * Configures preview-list dividers: none at the list edges, 2dp between items.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import com.drake.brv.DefaultDecoration

val ChildPreviewDivider: DefaultDecoration.() -> Unit = {
    includeVisible = false
    setDivider(2, true)
}

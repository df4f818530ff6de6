/*
 * Layout picker that returns the same layout for every model and position.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import androidx.annotation.LayoutRes

internal class FilesItemLayoutA(@LayoutRes val layout: Int): (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}

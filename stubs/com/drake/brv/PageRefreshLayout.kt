// Stand-in for BRV (liangjingkanji:BRV, not served): the paging list container and its first page index.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A plain FrameLayout here, without BRV's pull-to-refresh or loading more pages.
 */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        /** The page index the first page loads with. */
        @JvmStatic
        var startIndex = 1
    }
}

// Stand-in for StateLayout (liangjingkanji:StateLayout, not served): the app-wide state layouts and retry ids.
package com.drake.statelayout

object StateConfig {

    @JvmStatic
    var emptyLayout: Int = 0

    @JvmStatic
    var errorLayout: Int = 0

    @JvmStatic
    var loadingLayout: Int = 0

    private var retryIdList: IntArray = IntArray(0)

    /**
     * The ids are only stored here, while the library makes those views retry when tapped.
     */
    @JvmStatic
    fun setRetryIds(vararg ids: Int) {
        retryIdList = ids
    }
}

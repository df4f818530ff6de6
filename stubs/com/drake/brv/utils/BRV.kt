// Stand-in for BRV (liangjingkanji:BRV, not served): the data-binding variable id item layouts get their model under.
package com.drake.brv.utils

object BRV {
    @JvmStatic
    var modelId: Int = -1
}

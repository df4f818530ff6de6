// Stand-in for BRV (liangjingkanji:BRV, not served): a model told its position when it is bound.
package com.drake.brv.item

interface ItemPosition {
    var itemPosition: Int
}

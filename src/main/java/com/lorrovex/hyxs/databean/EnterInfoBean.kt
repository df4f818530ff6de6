/*
 * Wraps the school info answer's banner list, which starts empty; each banner carries only its
 * image url.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** The school info answer: its banner images. */
@Keep
data class EnterInfoBean(
    var banner: MutableList<BannerBean> = mutableListOf(),
) {
    @Keep
    data class BannerBean(
        var url: String = "",
    )
}

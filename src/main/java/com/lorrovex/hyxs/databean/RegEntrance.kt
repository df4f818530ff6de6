/*
 * An entrance item that shows IRegEntrance's title, describe and icon, and opens an H5 url.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

@Keep
data class RegEntrance(
    override val title: String,
    override val describe: String,
    override val icon: Any,
    /**
     * h5地址
     */
    val url: String
) : IRegEntrance

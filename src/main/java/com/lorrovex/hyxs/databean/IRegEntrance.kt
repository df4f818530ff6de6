/*
 * Declares read-only title, describe and icon; icon is typed Any, so each implementer picks its
 * type.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

@Keep
interface IRegEntrance {
    val title: String
    val describe: String
    val icon: Any
}

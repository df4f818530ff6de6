/*
 * Page of list items, with the current and last page numbers.
 */
package com.lorrovex.hyxs.api

import androidx.annotation.Keep

@Keep
class DataList<T> {
    val list: MutableList<T> = mutableListOf()
    val current_page: Int = 0
    val last_page: Int = 0
}

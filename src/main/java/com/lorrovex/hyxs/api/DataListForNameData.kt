/*
 * Holds a list of items under the field name data.
 */
package com.lorrovex.hyxs.api

import androidx.annotation.Keep

@Keep
class DataListForNameData<T> {
    val data: MutableList<T> = mutableListOf()
}

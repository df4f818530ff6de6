/*
 * Wraps an optional departs list, which defaults to null when absent.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

@Keep
data class ChatContactGroupData(
    var departs: List<CodeBS>? = null,
)

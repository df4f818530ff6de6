/*
 * Display model for one list entry: labels plus ordered name-value pairs.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import androidx.annotation.Keep

@Keep
data class SVListItem(
    val title: String,
    val year: String,
    val term: String,
    val content: List<Pair<String, String>>
)

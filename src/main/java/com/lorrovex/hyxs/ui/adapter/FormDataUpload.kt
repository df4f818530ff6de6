package com.lorrovex.hyxs.ui.adapter

import androidx.annotation.Keep

/**
 * One typed, keyed form answer; answer defaults to empty and is mutable.
 */
@Keep
data class FormDataUpload(
    val type: String,
    val key: String,
    var answer: String = ""
)

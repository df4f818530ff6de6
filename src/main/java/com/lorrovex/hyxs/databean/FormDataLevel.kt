package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A rating level of a form question. */
@Keep
data class FormDataLevel(
    @SerializedName("key") val key: String = "",
    @SerializedName("text") val text: String = "",
)

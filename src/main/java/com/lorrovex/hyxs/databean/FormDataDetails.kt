package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The form-details answer: the form with its questions. */
@Keep
data class FormDataDetails(
    @SerializedName("item") val item: FormDataDetailsItem,
)

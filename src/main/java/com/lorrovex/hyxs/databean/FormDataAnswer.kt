package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A question's answer as the form details carry it; the client writes submitAnswer before submitting. */
@Keep
data class FormDataAnswer(
    @SerializedName("submitAnswer") var submitAnswer: String = "",
)

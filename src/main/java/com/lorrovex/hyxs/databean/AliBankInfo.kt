package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The card-number check answer (validated, bank code, card type), written from its caller. */
@Keep
data class AliBankInfo(
    @SerializedName("validated") val isValidated: Boolean = false,
    @SerializedName("bank") val bank: String = "",
    @SerializedName("cardType") val cardType: String = "",
)

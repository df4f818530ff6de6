/*
 * Gson model of a bank card with capitalized JSON keys; all fields are mutable and default to
 * empty strings.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BankCardInfo() {
    @SerializedName("CardKey")
    var cardKey = ""

    @SerializedName("CardNo")
    var cardNo = ""

    @SerializedName("CardTelephone")
    var cardTelephone = ""

    @SerializedName("CardFace")
    var cardFace = ""

    @SerializedName("CardDate")
    var cardDate = ""

    @SerializedName("CardUserKey")
    var cardUserKey = ""

    @SerializedName("CardBank")
    var cardBank = ""

    /**
     * Sets only key and number after the no-arg constructor, leaving the other fields empty.
     */
    constructor(cardKey: String, cardNo: String) : this() {
        this.cardKey = cardKey
        this.cardNo = cardNo
    }
}

/*
 * Gson model of a water-account response, whose list key maps to one nested account record holding
 * status, contact, money and serial-number fields.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WaterUser(
    @SerializedName("list")
    val list: List
) {
    /**
     * Inside WaterUser the name List refers to this class rather than Kotlin's List, so the list
     * field holds a single record, not a collection.
     */
    @Keep
    data class List(
        @SerializedName("rlt")
        val rlt: Int,
        @SerializedName("accStatus")
        val accStatus: Int,
        @SerializedName("statusName")
        val statusName: String,
        @SerializedName("accId")
        val accId: String,
        @SerializedName("accTel")
        val accTel: String,
        @SerializedName("accName")
        val accName: String,
        @SerializedName("moneyR")
        val moneyR: String,
        @SerializedName("moneyG")
        val moneyG: String,
        @SerializedName("accValue")
        val accValue: String,
        @SerializedName("sn1")
        val sn1: String,
        @SerializedName("sn2")
        val sn2: String,
        @SerializedName("sn3")
        val sn3: String
    )
}

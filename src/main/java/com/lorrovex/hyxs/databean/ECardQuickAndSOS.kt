/*
 * Groups a card's family contacts and SOS numbers, mapped by Gson from JSON keys.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both lists are var and family is mutable, so entries can be changed after parsing.
 */
@Keep
data class ECardQuickAndSOS(
    @SerializedName("family")
    var family: MutableList<Family>,
    @SerializedName("sos")
    var sos: List<Sos>
) {
    /**
     * Order is carried as text in serialNo. Kotlin callers may leave out id.
     */
    @Keep
    data class Family(

        // 排序
        @SerializedName("serialNo")
        val serialNo: String,

        // 家人名字
        @SerializedName("familyName")
        var familyName: String,

        // 家人号码
        @SerializedName("familyNumber")
        var familyNumber: String,

        @SerializedName("id")
        var id: String = "",
    )

    /**
     * Each SOS entry holds a single number string.
     */
    @Keep
    data class Sos(
        @SerializedName("number")
        val number: String
    )
}

/*
 * Models a consumption-record reply that Gson decodes from JSON. It holds summary figures, where
 * each Double total has a matching text field, and a list of per-record entries. The nested Data
 * type holds one entry, and its amounts arrive as strings, unlike the Double totals.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConsumeRecordResponse(
    @SerializedName("allConText")
    val allConText: String,
    @SerializedName("allConTotal")
    val allConTotal: Double,
    @SerializedName("allErrText")
    val allErrText: String,
    @SerializedName("allErrTotal")
    val allErrTotal: Double,
    @SerializedName("allPayText")
    val allPayText: String,
    @SerializedName("allPayTotal")
    val allPayTotal: Double,
    @SerializedName("allRegText")
    val allRegText: String,
    @SerializedName("allRegTotal")
    val allRegTotal: Double,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("todayConTotal")
    val todayConTotal: Double,
    @SerializedName("todayRegTotal")
    val todayRegTotal: Double
){
    /**
     * One entry of the data list. Every field is a String, so values such as dataMoney or
     * dataInsTime need converting before any arithmetic or date comparison.
     */
    @Keep
    data class Data(
        @SerializedName("dataDate")
        val dataDate: String,
        @SerializedName("dataDateStr")
        val dataDateStr: String,
        @SerializedName("dataDevice")
        val dataDevice: String,
        @SerializedName("dataImage")
        val dataImage: String,
        @SerializedName("dataInsTime")
        val dataInsTime: String,
        @SerializedName("dataKey")
        val dataKey: String,
        @SerializedName("dataMoney")
        val dataMoney: String,
        @SerializedName("dataNewMoney")
        val dataNewMoney: String,
        @SerializedName("dataOldMoney")
        val dataOldMoney: String,
        @SerializedName("dataType")
        val dataType: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("orgId")
        val orgId: String,
        @SerializedName("orgName")
        val orgName: String
    )
}

/*
 * Holds one health check record from JSON: text results and images for each check, a temperature,
 * and a list of member details. The temperature stays a string, and two getters turn it into a
 * number when asked.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HealthStatisticsDetails(
    @SerializedName("check")
    val check: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("health")
    val health: String,
    @SerializedName("healthImage")
    val healthImage: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("members")
    val members: List<HealthStatisticsMemberDetails>,
    @SerializedName("memo")
    val memo: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("orgId")
    val orgId: String,
    @SerializedName("orgName")
    val orgName: String,
    @SerializedName("tempImage")
    val tempImage: String,
    @SerializedName("tempKey")
    val tempKey: String,
    @SerializedName("temperature")
    val temperature: String,
    @SerializedName("touch")
    val touch: String,
    @SerializedName("travelImage")
    val travelImage: String,
    @SerializedName("touchImage")
    val touchImage: String,
    @SerializedName("vaccines")
    val vaccines: String
    ) {
    /**
     * Sets every field to an empty string or an empty member list, so the object can be built with
     * no arguments.
     */
    constructor(): this("",
        "",
        "",
        "",
        "",
        "",
        emptyList<HealthStatisticsMemberDetails>(),
        "","","","","","",
        "",
        "",
        "",
        "",
        "")

    fun getTemperatureDouble(): Double {
        // Text such as "36.5" parses to 36.5; empty or non-numeric text throws, and the catch
        // returns 0.0, so 0.0 also means no usable reading.
        return try {
            temperature.toDouble()
        } catch (e: Exception) {
            0.0
        }
    }

    fun getTemperatureFloat(): Float {
        // Follows the same rule as the Double getter: text that cannot be parsed gives 0f.
        return try {
            temperature.toFloat()
        } catch (e: Exception) {
            0f
        }

    }

}

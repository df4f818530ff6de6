/*
 * Holds a do-not-disturb setting decoded by Gson: a switch value and entries that pair a week
 * value with begin and end time ranges.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ECardDndApi(
    @SerializedName("list")
    val list: List<Dnd>,
    /**
     * 勿扰开关
     */
    @SerializedName("swit")
    var swit: String,
) {
    /**
     * The time ranges are a MutableList, so entries can be added or removed in place, while the
     * outer list stays read-only.
     */
    @Keep
    data class Dnd(
        @SerializedName("sweek")
        val sweek: Int,
        @SerializedName("time")
        val time: MutableList<Time>
    ) {
        @Keep
        data class Time(
            @SerializedName("beginTime")
            val beginTime: String,
            @SerializedName("endTime")
            val endTime: String
        )
    }
}

package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A form in the form list (FormDataList.list). */
@Keep
@Parcelize
data class FormData(
    @SerializedName("key") val key: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("desc") val desc: String = "",
    @SerializedName("logo") val logo: String = "",
    @SerializedName("state") val state: String = "",
    @SerializedName("stateText") val stateText: String = "",
    @SerializedName("categoryText") val categoryText: String = "",
    @SerializedName("publisher") val publisher: String = "",
    @SerializedName("createdByName") val createdByName: String = "",
    @SerializedName("createdOn") val createdOn: String = "",
    @SerializedName("endDate") val endDate: String = "",
    @SerializedName("edit") val edit: Boolean = false,
) : Parcelable

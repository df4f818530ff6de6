/*
 * Models one request type, parsed from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OaRequestType (
    @SerializedName("color") val color: String,
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("flow") val flow: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
) :Parcelable

/*
 * Gson builds one form's full details from JSON. @SerializedName ties each property to its JSON
 * key, so properties can be renamed without breaking parsing. Several fields pair a raw value with
 * display text, such as state with stateText.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FormDataDetailsItem(
        @SerializedName("category") val category: String,
        @SerializedName("categoryText") val categoryText: String,
        @SerializedName("createdBy") val createdBy: String,
        @SerializedName("createdByName") val createdByName: String,
        @SerializedName("createdOn") val createdOn: String,
        @SerializedName("desc") val desc: String,
        @SerializedName("key") val key: String,
        @SerializedName("logo") val logo: String,
        @SerializedName("questions") val questions: MutableList<FormDataQuestion>,
        @SerializedName("state") val state: String,
        @SerializedName("stateText") val stateText: String,
        @SerializedName("title") val title: String,
        @SerializedName("type") val type: String,
        @SerializedName("typeText") val typeText: String,
        @SerializedName("isSign") val isSign: String,
        @SerializedName("isSignText") val isSignText: String,
        @SerializedName("edit") val edit: Boolean,
        @SerializedName("publisher") val publisher: String,
        @SerializedName("signImage") val signImage: String,
        @SerializedName("endDate") val endDate: String,
)

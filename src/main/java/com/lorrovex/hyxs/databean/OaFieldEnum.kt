/*
 * Holds one option of a field's enums, pairing an id with its text, read from JSON by Gson.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class OaFieldEnum(
    @SerializedName("id")
    val id: String,
    @SerializedName("text")
    val text: String
) : Parcelable

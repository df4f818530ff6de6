/*
 * Holds one record parsed by Gson from JSON, with nine read-only fields bound to the keys named in
 * their @SerializedName annotations, and passed between Android components as a Parcelable.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OaRun(
    @SerializedName("key") val key: String,
    @SerializedName("memo") val memo: String,
    @SerializedName("name") val name: String,
    @SerializedName("result") val result: String,
    @SerializedName("runing") val runing: Boolean,
    @SerializedName("sign") val sign: String,
    @SerializedName("signImage") val signImage: String,
    @SerializedName("step") val step: String,
    @SerializedName("time") val time: String
):Parcelable

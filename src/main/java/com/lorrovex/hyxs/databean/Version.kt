package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The server's keys are capitalised; the readers use the camel-case names.
 */
@Keep
data class Version (
    val type: String,
    val message: String,
    @SerializedName("PublicVersion") val publicVersion: String?,
    @SerializedName("ReleaseTime") val releaseTime: String?,
    @SerializedName("DownloadURL") val downloadURL: String?,
    @SerializedName("UpdateInfo") val updateInfo: String?
)

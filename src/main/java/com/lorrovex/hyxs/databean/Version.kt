package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/**
 * Fields lack SerializedName, so JSON keys must match these property names exactly.
 */
@Keep
data class Version (
    val type: String,
    val message: String,
    val PublicVersion: String?,
    val ReleaseTime: String?,
    val DownloadURL: String?,
    val UpdateInfo: String?
)

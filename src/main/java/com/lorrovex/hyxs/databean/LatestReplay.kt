/*
 * Carries one reply: its text, image list, key, time and the replying user's key, name and image.
 * Gson maps each JSON field by its SerializedName, and Parcelize generates the Parcelable code.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a JSON key that is absent simply leaves null.
 */
@Keep
@Parcelize
data class LatestReplay(
    @SerializedName("content")
    val content: String?,
    @SerializedName("image")
    val image: List<String>?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("replyUserImage")
    val replyUserImage: String?,
    @SerializedName("replyUserKey")
    val replyUserKey: String?,
    @SerializedName("replyUserName")
    val replyUserName: String?,
    @SerializedName("time")
    val time: String?
):Parcelable

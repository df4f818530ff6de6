/*
 * Holds one reply in an online service thread, filled by Gson and shown as an item in a multi-type
 * list. itemType compares the reply's author key with the current student's teaKey from
 * LocalKvStore to choose between the ME and REPLY layouts. Two replies count as equal when their
 * keys match.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.helper.LocalKvStore

@Keep
@StabilityInferred(parameters = 0)
data class OnlineServiceDetailsReply(
    @SerializedName("content")
    val content: String,
    @SerializedName("image")
    val image: ArrayList<String>,
    @SerializedName("key")
    val key: String,
    @SerializedName("replyUserImage")
    val replyUserImage: String,
    @SerializedName("replyUserKey")
    val replyUserKey: String,
    @SerializedName("replyUserName")
    val replyUserName: String,
    @SerializedName("time")
    val time: String
) : MultiItemEntity {
    /**
     * Computed on every read, so it follows whatever LocalKvStore.nowStudent holds at that moment;
     * for example, a replyUserKey equal to teaKey gives 2 (ME), and any other value gives 1
     * (REPLY).
     */
    override val itemType: Int get() {
        return if (replyUserKey == LocalKvStore.nowStudent.teaKey)
            ME
        else
            REPLY
    }

    /**
     * Two replies with the same key are equal even if their content or time differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other is OnlineServiceDetailsReply) {
            return key == other.key
        }
        return super.equals(other)
    }

    /**
     * Mixes all seven fields in declaration order, starting from content and multiplying by 31 at
     * each step.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + replyUserImage.hashCode()
        result = 31 * result + replyUserKey.hashCode()
        result = 31 * result + replyUserName.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    /**
     * These are the only two values itemType returns.
     */
    companion object{
        const val REPLY = 1
        const val ME = 2
    }
}

/*
 * Holds one homework-correction chat message parsed by Gson and serves it as a multi-type list
 * item. Its view type comes from the "type" string, and isLocal compares dataKey with the current
 * student's teaKey. The build method creates messages on the device, leaving every server-side
 * text field empty.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import app.constants.ChatMessageType
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.helper.LocalKvStore

@Keep
data class HomeworkChatCorrect(
    @SerializedName("answerKey")
    val answerKey: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("categoryText")
    val categoryText: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("dataImage")
    val dataImage: String,
    @SerializedName("dataKey")
    val dataKey: String,
    @SerializedName("dataName")
    val dataName: String,
    @SerializedName("images")
    val images: List<HomeworkResources> = ArrayList(),
    @SerializedName("key")
    val key: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("typeText")
    val typeText: String,
    @SerializedName("videos")
    val videos: List<HomeworkResources> = ArrayList(),
    @SerializedName("voices")
    val voices: List<HomeworkResources> = ArrayList()
): MultiItemEntity {


    /**
     * The type strings "0" to "3" map to the TEXT, IMAGE, VOICE and VIDEO codes; any other value,
     * such as "" or "5", yields ERROR's code.
     */
    override val itemType: Int
        get() = when(type) {
            "0"->ChatMessageType.TEXT
            "1"->ChatMessageType.IMAGE
            "2"->ChatMessageType.VOICE
            "3"->ChatMessageType.VIDEO
            else ->ChatMessageType.ERROR
        }.code

    /**
     * 是否为本地发的
     */
    val isLocal:Boolean
        get() = dataKey == LocalKvStore.instance.getNowStudent().teaKey

    companion object {
        /**
         * For non-media types, res is ignored, type is fixed to "0" and all three lists are new
         * and empty.
         */
        fun build(dataKey: String,
                  type:ChatMessageType,
                  content:String,
                  res: MutableList<HomeworkResources> = ArrayList()):HomeworkChatCorrect {
            return when(type) {
                // The same res list is shared as images, videos and voices, and type is set to the
                // enum's code written as text.
                ChatMessageType.IMAGE,ChatMessageType.VOICE,ChatMessageType.VIDEO -> HomeworkChatCorrect("","","",content,"",dataKey,"",res,"","","${type.code}","",res,res)
                else ->HomeworkChatCorrect("","","",content,"",dataKey,"",ArrayList(),"","","0","",ArrayList(),ArrayList())
            }
        }
    }

}

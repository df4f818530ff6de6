/*
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and absent keys then keep
 * null or an empty list.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiHomeworkChat(
    @SerializedName("correct") val correct: HomeworkChatCorrect? = null,
    @SerializedName("list") val list: List<HomeworkChatCorrect> = arrayListOf()
)

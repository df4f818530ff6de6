/*
 * Holds one teacher entry for evaluation, parsed by Gson through the serialized names and made
 * Parcelable so it can be passed in an Intent or Bundle.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TeacherEvalTeacher(
        @SerializedName("depart")
        val depart: String,
        @SerializedName("subject")
        val subject: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("key")
        val key: String,
        @SerializedName("name")
        val name: String,
) : Parcelable {
    /**
     * Returns false only when state exactly equals the literal below; any other state permits
     * editing.
     */
    fun getEnableModify():Boolean {
        return state != "已评价"
    }
}

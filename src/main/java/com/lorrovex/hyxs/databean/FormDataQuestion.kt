/*
 * Holds one form question as Gson reads it from JSON, using the keys named in each SerializedName,
 * with its options, levels, answer and an optional list of child questions of this same type, so
 * questions can nest into a tree.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson fills by reflection.
 */
@Keep
data class FormDataQuestion (
    @SerializedName("count") val count: String,
    @SerializedName("desc") val desc: String,
    @SerializedName("endLevel") val endLevel: String,
    @SerializedName("flag") val flag: String,
    @SerializedName("flagText") val flagText: String,
    @SerializedName("key") val key: String,
    @SerializedName("levels") val levels: List<FormDataLevel>,
    @SerializedName("no") val no: String,
    @SerializedName("options") val options: List<FormDataOption>,
    @SerializedName("require") val require: String,
    @SerializedName("requireText") val requireText: String,
    @SerializedName("startId") val startId: String,
    @SerializedName("startLevel") val startLevel: String,
    @SerializedName("type") val type: String,
    @SerializedName("typeText") val typeText: String,
    @SerializedName("validate") val validate: String,
    @SerializedName("validateText") val validateText: String,
    @SerializedName("answer") val answer: FormDataAnswer,
    @SerializedName("childrens") val childrens: List<FormDataQuestion>?
) {
    /**
     * Declared in the body, so it is mutable and left out of the generated equals, hashCode, copy
     * and toString.
     */
    var itemIsEnable: Boolean = true
}

/*
 * Describes one form field as read from JSON by Gson and passed between Android components as a
 * Parcelable. It can nest other fields through fields, and its options come from enums. The type
 * string decides what kind of field it is. The files, fileNames and childs properties are marked
 * @Transient, so Gson leaves them out, and they hold state that is set in the app.
 */
package com.lorrovex.hyxs.databean

import constants.FieldType
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.io.File

@Keep
@Parcelize
data class OaField(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("enums")
    val enums: List<OaFieldEnum>,
    @SerializedName("id")
    val id: String,
    @SerializedName("fields")
    var fields: List<OaField>,
    @SerializedName("name")
    val name: String,
    @SerializedName("require")
    val require: Boolean,
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    var value: String,
    @SerializedName("calc")
    var calc: String?,
    @SerializedName("totalCacl")
    var totalCacl: String?,
    @Transient var files: MutableList<File>? = null, //上传的附件列表
    @Transient var fileNames: MutableList<String>? = null,
    @Transient var childs: MutableList<List<OaField>>? = null
) : Parcelable {
    /**
     * Recomputed from the raw type string through FieldType.fromValue on every access, so it
     * follows any change to type; nothing is cached.
     */
    val fieldType: FieldType
        get() = FieldType.fromValue(type)

    /**
     * The check compares the raw type string with the TCALC and NCALC values, without going
     * through fieldType.
     */
    val isCaleField: Boolean
        get() = type == FieldType.TCALC.value || type == FieldType.NCALC.value

    /**
     * Appends one row of child fields, creating the list only on the first call, so childs stays
     * null until a row is added.
     */
    fun putChild(child: List<OaField>) {
        if (childs == null) {
            childs = ArrayList<List<OaField>>()
        }
        val childsItem = childs as MutableList<List<OaField>>
        childsItem.add(child)
        childs = childsItem
    }
}

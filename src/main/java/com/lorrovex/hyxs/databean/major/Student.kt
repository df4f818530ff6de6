/*
 * Holds one student record for moving between JSON and Android components: each property is read
 * and written by Gson under a key matching its name, and @Parcelize generates the Parcelable code
 * so an instance can travel in an Intent or Bundle. @Keep keeps the members under those names
 * after shrinking, so the Gson mapping still finds them. Nullable types mark the fields that may
 * arrive as null.
 */
package com.lorrovex.hyxs.databean.major

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *@desc: 学生
 **/
@Parcelize
@Keep
data class Student (
    @SerializedName("relKey")
    val relKey:String,
    @SerializedName("userKey")
    val userKey:String,
    @SerializedName("userName")
    var userName:String?,
    @SerializedName("teaKey")
    val teaKey:String,
    @SerializedName("teaEnterpriseKey")
    val teaEnterpriseKey:String,
    @SerializedName("teaName")
    val teaName:String,
    @SerializedName("relUnitKey")
    val relUnitKey:String?,
    @SerializedName("relLibKey")
    val relLibKey:String?,
    @SerializedName("relTabKey")
    val relTabKey:String?,
    @SerializedName("relFieldKey")
    val relFieldKey:String?,
    @SerializedName("relUnitExt")
    val relUnitExt:String?,
    @SerializedName("relLibExt")
    val relLibExt:String?,
    @SerializedName("relTabExt")
    val relTabExt:String?,
    @SerializedName("relFieldExt")
    val relFieldExt:String?,
    @SerializedName("relStatus")
    val relStatus:String,
    @SerializedName("hxPassword")
    val hxPassword:String?,
    @SerializedName("userImage")
    val userImage:String?,
    @SerializedName("userType")
    val userType:Int,
    @SerializedName("groupKey")
    val groupKey:String?,
    @SerializedName("enterpriseName")
    val enterpriseName:String,
    @SerializedName("enterpriseNO")
    val enterpriseNO:String,
    @SerializedName("dataTableName")
    val dataTableName:String?,
    @SerializedName("teaDataTableName")
    val teaDataTableName:String?,
    @SerializedName("codeTableName")
    val codeTableName:String?,
    @SerializedName("orgId")
    val orgId:String?,
    @SerializedName("orgName")
    val orgName:String?
):Parcelable {
    // Builds a blank student: each text field becomes an empty string and userType becomes -1.
    // Values bind by position to the 26 primary parameters, so the 18th value, -1, lands on
    // userType. Adding or reordering a property means editing this list too.
    constructor() : this("",
                            "",
                            "",
                             "",
                             "",
                             "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        -1,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "")
}

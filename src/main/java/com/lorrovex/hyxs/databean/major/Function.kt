/*
 * Holds one module entry as Gson reads it from the JSON keys given by each SerializedName, and
 * lets it pass between Android components as a Parcelable. Flag-like fields such as isAdd, isDel
 * and isEdit arrive as strings, while open and tip are booleans and unread may be null. The
 * secondary constructor fills every other string with empty text and sets open true, tip false and
 * unread 0.
 */
package com.lorrovex.hyxs.databean.major

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep leaves the class and its fields intact during code shrinking, so Gson can still set them by
 * reflection. Parcelize generates the parcel code and CREATOR from the primary constructor's
 * properties, so a field added there is also carried through parcels.
 */
@Keep
@Parcelize
data class Function(
        @SerializedName("CreateDate")
        val createDate: String,
        @SerializedName("CreateUser")
        val createUser: String,
        @SerializedName("DataTabID")
        val dataTabID: String,
        @SerializedName("DefaultXXK")
        val defaultXXK: String,
        @SerializedName("FunctionKey")
        val functionKey: String,
        @SerializedName("isAdd")
        val isAdd: String,
        @SerializedName("isDel")
        val isDel: String,
        @SerializedName("isEdit")
        val isEdit: String,
        @SerializedName("Message")
        val message: String,
        @SerializedName("ModuleFlag")
        val moduleFlag: String,
        @SerializedName("ModuleIcon")
        val moduleIcon: String,
        @SerializedName("ModuleKey")
        val moduleKey: String,
        @SerializedName("ModuleMemo")
        val moduleMemo: String,
        @SerializedName("ModuleMobileIcon")
        val moduleMobileIcon: String,
        @SerializedName("ModulePublic")
        val modulePublic: String,
        @SerializedName("ModuleTitle")
        val moduleTitle: String,
        @SerializedName("ModuleUrl")
        val moduleUrl: String,
        @SerializedName("ModuleWhere")
        val moduleWhere: String,
        @SerializedName("Open")
        val open: Boolean,
        @SerializedName("PhoneDisplay")
        val phoneDisplay: String,
        @SerializedName("Tip")
        val tip: Boolean,
        @SerializedName("Unread")
        val unread: Int?
) : Parcelable {

    // Builds an open entry that only carries a title and a module flag
    constructor(inModuleTitle: String, inModuleFlag: String) : this("", "", "", "", "",
            "", "", "", "", inModuleFlag,
            "", "", "", "", "",
            inModuleTitle, "", "", true, "", false, 0)
}

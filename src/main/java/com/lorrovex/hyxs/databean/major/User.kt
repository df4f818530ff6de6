/*
 * Parcelable, mutable record of a user id, password and nullable hxPassword, all defaulting empty.
 */
package com.lorrovex.hyxs.databean.major

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class User(
    var userId : String = "",
    var password : String = "",
    var hxPassword : String? = "",
) : Parcelable

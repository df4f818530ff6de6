package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A family member of the student, as the family-member list returns it. */
@Keep
@Parcelize
data class FamilyMember(
    var image: String? = "",
    var key: String? = "",
    var name: String? = "",
    var relation: String? = "",
    var telephone: String? = "",
    var relKey: String? = "",
) : Parcelable

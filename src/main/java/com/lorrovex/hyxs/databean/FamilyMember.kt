package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A family member of the student, as the family-member list returns it. */
@Keep
data class FamilyMember(
    var image: String? = "",
    var key: String? = "",
    var name: String? = "",
    var relation: String? = "",
    var telephone: String? = "",
    var relKey: String? = "",
)

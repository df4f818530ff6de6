package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A person in the contact list. */
@Keep
data class ContactUser(
    var userId: String = "",
    var userKey: String = "",
    var name: String = "",
    var codeALLID: String = "",
    var orgName: String = "",
    var image: String = "",
)

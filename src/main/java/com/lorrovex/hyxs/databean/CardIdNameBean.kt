package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A school a card id can be bound to: its key, name and organisation. */
@Keep
data class CardIdNameBean(
    var key: String = "",
    var name: String = "",
    var org: String = "",
    var orgName: String = "",
)

package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One field of a data-table row: its id, name and value. */
@Keep
@Parcelize
data class UnitFields(
    var id: String = "",
    var name: String = "",
    var value: String = "",
) : Parcelable

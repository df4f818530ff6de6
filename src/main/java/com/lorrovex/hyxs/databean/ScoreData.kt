/*
 * Holds thirteen string fields, each defaulting to empty, and carries them across an Android
 * Parcel. writeToParcel writes the fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class ScoreData(
    val JHXKEYA: String = "",
    val JHXKEYB: String = "",
    val JHXKEYC: String = "",
    val JHXKEYD: String = "",
    val JHXKEYE: String = "",
    val JHXKEYF: String = "",
    val JHXKEYG: String = "",
    val A01001: String = "",
    val A01002: String = "",
    val A01003: String = "",
    val A01004: String = "",
    val A01005: String = "",
    val A01006: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * Reads the values in the exact order that writeToParcel writes them. A null read becomes an
     * empty string, so a round trip never yields null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    /**
     * Adding, removing or reordering a field here must change the Parcel constructor the same way,
     * or every later value shifts into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(JHXKEYA)
        parcel.writeString(JHXKEYB)
        parcel.writeString(JHXKEYC)
        parcel.writeString(JHXKEYD)
        parcel.writeString(JHXKEYE)
        parcel.writeString(JHXKEYF)
        parcel.writeString(JHXKEYG)
        parcel.writeString(A01001)
        parcel.writeString(A01002)
        parcel.writeString(A01003)
        parcel.writeString(A01004)
        parcel.writeString(A01005)
        parcel.writeString(A01006)
    }

    class ParcelCreator : Parcelable.Creator<ScoreData> {
        override fun createFromParcel(parcel: Parcel): ScoreData {
            return ScoreData(parcel)
        }

        override fun newArray(size: Int): Array<ScoreData?> {
            return Array(size) { null }
        }
    }
}

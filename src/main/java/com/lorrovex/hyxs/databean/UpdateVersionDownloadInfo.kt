/*
 * Carries a download's progress, speed, downloaded length and total length as a Parcelable, with
 * the parceling written by hand.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UpdateVersionDownloadInfo(
    val progress: Int,
    val speed: Long,
    val downloaderLength: Long,
    val totalLength: Long

) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them, one int and then three longs; if the
     * two orders differ, the values come back corrupted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the static factory.
     */
    companion object CREATOR : Parcelable.Creator<UpdateVersionDownloadInfo> {
        override fun createFromParcel(parcel: Parcel): UpdateVersionDownloadInfo {
            return UpdateVersionDownloadInfo(parcel)
        }

        // Returns an array of nulls of the requested size for the framework to fill.
        override fun newArray(size: Int): Array<UpdateVersionDownloadInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(progress)
        parcel.writeLong(speed)
        parcel.writeLong(downloaderLength)
        parcel.writeLong(totalLength)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


}

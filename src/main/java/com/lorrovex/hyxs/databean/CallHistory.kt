/*
 * Holds one call record that Gson fills from JSON keys such as BeginTime and row_number, and that
 * can be passed between Android components as a Parcelable.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CallHistory(
    @SerializedName("BeginTime")
    val beginTime: String,
    @SerializedName("CallCount")
    val callCount: Int,
    @SerializedName("CallSeconds")
    val callSeconds: Int,
    @SerializedName("CallSheetKey")
    val callSheetKey: String,
    @SerializedName("EndTime")
    val endTime: String,
    @SerializedName("FacilityKey")
    val facilityKey: String,
    @SerializedName("FacilityName")
    val facilityName: String,
    @SerializedName("ImgUrl")
    val imgUrl: String,
    @SerializedName("InsertDate")
    val insertDate: String,
    @SerializedName("OrderNo")
    val orderNo: String,
    @SerializedName("OtherKey")
    val otherKey: String,
    @SerializedName("OtherName")
    val otherName: String,
    @SerializedName("OtherPhone")
    val otherPhone: String,
    @SerializedName("row_number")
    val rowNumber: Int,
    @SerializedName("StudentKey")
    val studentKey: String,
    @SerializedName("StudentName")
    val studentName: String,
    ): Parcelable

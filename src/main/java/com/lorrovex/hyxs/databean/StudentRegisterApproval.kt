/*
 * Holds one approval outcome on a student registration as Gson reads it from JSON, with result and
 * resultText kept as raw Strings; unlike the punishment beans, it is not Parcelable.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class StudentRegisterApproval(@SerializedName("key") val key: String,
                              @SerializedName("memo") val memo: String,
							  @SerializedName("operatorKey") val operatorKey: String,
							  @SerializedName("reason") val reason: String,
							  @SerializedName("result") val result: String,
							  @SerializedName("resultText") val resultText: String,
							  @SerializedName("time") val time: String)

/*
 * Maps one JSON record of per-subject scores, with province, type, year, rank, title and key
 * fields, onto a Kotlin data class. Gson fills the class using the serialized names, and Parcelize
 * lets it pass between Android components.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UniversityAnalysis(@SerializedName("AddTime")val addTime: String,
                              @SerializedName("Biology")val biology: Float,
                              @SerializedName("Chemistry")val chemistry: Float,
                              @SerializedName("English")val english: Float,
                              @SerializedName("Geography")val geography: Float,
                              @SerializedName("History")val history: Float,
                              @SerializedName("Id")val id: String,
                              @SerializedName("Language")val language: Float,
                              @SerializedName("Lowrank")val lowrank: String,
                              @SerializedName("Mathematics")val mathematics: Float,
                              @SerializedName("Physics")val physics: Float,
                              @SerializedName("Politics")val politics: Float,
                              @SerializedName("Province")val province: String,
                              @SerializedName("ProvinceText")val provinceText: String,
                              @SerializedName("RelKey")val relKey: String,
                              @SerializedName("Title")val title: String,
                              @SerializedName("Type")val type: String,
                              @SerializedName("TypeText")val typeText: String,
                              @SerializedName("Year")val year: String):Parcelable

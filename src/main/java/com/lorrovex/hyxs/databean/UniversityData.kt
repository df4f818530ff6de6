/*
 * Models one university record that Gson fills from JSON, using the keys given in each
 * SerializedName, and that Parcelize makes passable through an Android Parcel. The record nests an
 * optional voluntary-model block and an optional list of per-batch score rows. Keep stops
 * shrinking from removing or renaming the classes that Gson reads by reflection.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only the primary-constructor properties are parceled and compared by the data-class equals; the
 * chart fields below are not.
 */
@Keep
@Parcelize
data class UniversityData(
    @SerializedName("VoluntaryModel") val voluntaryModel: VoluntaryModel?,
    @SerializedName("UniversityChatList") val universityChatList: List<UniversityChatList>?,
    @SerializedName("address") val address: String,
    @SerializedName("batch") val batch: String?,
    @SerializedName("category") val category: String,
    @SerializedName("categoryText") val categoryText: String,
    @SerializedName("city") val city: String,
    @SerializedName("cityText") val cityText: String,
    @SerializedName("code") val code: String,
    @SerializedName("key") val key: String,
    @SerializedName("logo") val logo: String,
    @SerializedName("name") val name: String,
    @SerializedName("province") val province: String,
    @SerializedName("provinceText") val provinceText: String,
    @SerializedName("rank") val rank: String,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("tagsText") val tagsText: List<String>,
    @SerializedName("time") val time: String
):Parcelable{
    /**
     * Each row stores every value as a String, as read from JSON, so callers must parse numbers
     * themselves.
     */
    @Keep
    @Parcelize
    data class UniversityChatList(
        @SerializedName("Batch") val batch: String,
        @SerializedName("Highest") val highest: String,
        @SerializedName("Highrank") val highrank: String,
        @SerializedName("Lowest") val lowest: String,
        @SerializedName("Lowrank") val lowrank: String,
        @SerializedName("PlanCount") val planCount: String,
        @SerializedName("Year") val year: String
    ):Parcelable

    // UI state only; not written to the parcel
    @IgnoredOnParcel
    var chartSelectPosition: Int = 0

    /**
     * Being outside the constructor, copy() resets this and chartSelectPosition to their defaults.
     */
    @IgnoredOnParcel
    var isChartExpend: Boolean = false

    /**
     * JSON keys here are capitalized, unlike most outer keys.
     */
    @Keep
    @Parcelize
    data class VoluntaryModel(
        @SerializedName("Type") val type: String,
        @SerializedName("FiveAdmission") val fiveAdmission: String,
        @SerializedName("FiveEnrollment") val fiveEnrollment: String,
        @SerializedName("FiveHighest") val fiveHighest: String,
        @SerializedName("FiveRanking") val fiveRanking: String,
        @SerializedName("FivehighestRank") val fivehighestRank: String
    ) : Parcelable

}

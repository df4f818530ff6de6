/*
 * Holds one question and its answer options as parsed from JSON, with each key mapped by name
 * through Gson's SerializedName. Both classes are Parcelable so they can be passed between Android
 * components. Answer options carry UI flags that are left out of the parcel.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming these fields, which Gson reads by reflection. The class has
 * no no-arg constructor, so Gson can build it without running the answerState default, leaving it
 * null.
 */
@Keep
@Parcelize
data class OnlineQuestion(
    @SerializedName("Allkey")
    val allKey: String?,
    @SerializedName("isAnswer")
    val isAnswer: String?,
    @SerializedName("SubjectImage")
    val subjectImage: String,
    @SerializedName("SubjectImageSL")
    val subjectImageSL: String,
    @SerializedName("TMAnswer")
    var tmAnswer: List<TMAnswer>?,
    @SerializedName("TMAnswerCount")
    var tmAnswerCount: String,
    @SerializedName("TMTrueAnswerCount")
    val tmTrueAnswerCount: String,
    @SerializedName("TMclass")
    val tmClass: String,
    @SerializedName("TMcontent")
    val tmContent: String,
    @SerializedName("TMfenxi")
    val tmFenxi: String,
    @SerializedName("TMkey")
    val tmKey: String,
    @SerializedName("TMkm")
    val tmKm: String,
    @SerializedName("TMpushTime")
    val tmPushTime: String,
    @SerializedName("TMpushUser")
    val tmPushUser: String,
    @SerializedName("TMtitle")
    val tmTitle: String,
    @SerializedName("TMtrueAnswer")
    val tmTrueAnswer: String,
    @SerializedName("TMtype")
    val tmType: String,
    var answerState: AnswerState? = AnswerState.NONE,
) : Parcelable {
    /**
     * Only primary-constructor properties are written to the parcel and used by equals and copy.
     */
    @Keep
    @Parcelize
    data class TMAnswer(
        @SerializedName("answerCode")
        var answerCode: String,
        @SerializedName("answerIStrue")
        var answerIsTrue: String,
        @SerializedName("answerTMkey")
        val answerTmKey: String,
        @SerializedName("answercontent")
        var answerContent: String,
        @SerializedName("answerimage")
        val answerImage: String?,
        @SerializedName("answerimageSL")
        val answerImageSL: String,
        @SerializedName("answerkey")
        val answerKey: String
    ) : Parcelable {
        /**
         * All seven fields become empty strings.
         */
        constructor() : this("", "", "", "", "", "", "")

        /**
         * Parameter order differs from the primary constructor, so arguments are passed on by
         * name; the other four fields are empty.
         */
        constructor(
            answerCode: String,
            answerContent: String,
            answerIsTrue: String
        ) : this(answerCode, answerIsTrue, "", answerContent, "", "", "")

        // UI selection state, not part of the parcel
        @IgnoredOnParcel
        var isItemCheck = false

        /**
         * Like isItemCheck, it comes back false after unparceling and is ignored by equals.
         */
        @IgnoredOnParcel
        var isItemButton = false
    }

    /**
     * NONE is the default only when an instance is built in Kotlin code.
     */
    enum class AnswerState {
        NONE, CORRECT, INCORRECT
    }

}

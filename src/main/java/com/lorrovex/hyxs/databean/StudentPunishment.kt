/*
 * Holds one student punishment record that Gson fills from JSON, using the key named in each
 * @SerializedName annotation. Android can also pass it between components as a Parcelable, which
 * the Parcelize plugin generates. Its appeals, executions, students and timeline entries are
 * nested lists of their own bean types. Only state, isAppeal and isAppealMessage are var, so a
 * screen can change those three in place after loading; every other field keeps the value it was
 * built with.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StudentPunishment(
    @SerializedName("appealDateTo")
    val appealDateTo: String,
    @SerializedName("appeals")
    val appeals: List<StudentPunishmentAppeal>,
    @SerializedName("approveDate")
    val approveDate: String,
    @SerializedName("approveMemo")
    val approveMemo: String,
    @SerializedName("approveSign")
    val approveSign: String,
    @SerializedName("approver")
    val approver: String,
    @SerializedName("approverImage")
    val approverImage: String,
    @SerializedName("approverName")
    val approverName: String,
    @SerializedName("execute")
    val execute: String,
    @SerializedName("executes")
    val executes: List<StudentPunishmentExecute>,
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("key")
    val key: String,
    @SerializedName("memo")
    val memo: String,
    @SerializedName("no")
    val no: String,
    @SerializedName("noAppealSign")
    val noAppealSign: String,
    @SerializedName("reson")
    val reson: String,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("state")
    var state: String,
    @SerializedName("stateText")
    val stateText: String,
    @SerializedName("students")
    val students: List<StudentPunishmentStudent>,
    @SerializedName("submitter")
    val submitter: String,
    @SerializedName("submitterImage")
    val submitterImage: String,
    @SerializedName("submitterName")
    val submitterName: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("timelines")
    val timelines: List<StudentPunishmentTimeline>,
    @SerializedName("isAppeal")
    var isAppeal: Boolean,
    @SerializedName("isAppealMessage")
    var isAppealMessage: Boolean
):Parcelable

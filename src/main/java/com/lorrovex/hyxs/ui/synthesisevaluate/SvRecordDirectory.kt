/*
 * A Parcelable node of a record directory tree, mapped by Gson, that keeps its children in
 * childTable and a prtCode beside its code fields, so a whole subtree can be passed between
 * Android components.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SvRecordDirectory(
    @SerializedName("ChildTable")
    val childTable: List<SvRecordDirectory>,
    @SerializedName("CodeALLID")
    val codeALLID: String,
    @SerializedName("CodeAllName")
    val codeAllName: String,
    @SerializedName("CodeCustom")
    val codeCustom: String,
    @SerializedName("CodeMemo")
    val codeMemo: String,
    @SerializedName("PrtCode")
    val prtCode: String
) : Parcelable

/*
 * Holds a top-level payload of form fields together with its OaRun entries, read by Gson from the
 * list and runs JSON keys.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.util.ArrayList

@Keep
@Parcelize
data class OaFieldList(
    @SerializedName("list")
    val list: ArrayList<OaField>,
    @SerializedName("runs")
    val runs: ArrayList<OaRun>
): Parcelable

/*
 * Holds one questionnaire entry parsed by Gson from JSON whose keys begin with a capital letter,
 * mapped by @SerializedName onto lowercase-initial Kotlin properties, and passed between Android
 * components as a Parcelable.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is a nullable var, so callers must handle null for any field and may change
 * values after parsing.
 */
@Parcelize
data class OnlineQuestionnaire(
    @SerializedName("InvestigationContent") var investigationContent: String?,
    @SerializedName("InvestigationDate") var investigationDate: String?,
    @SerializedName("InvestigationIconUrl") var investigationIconUrl: String?,
    @SerializedName("InvestigationJumpUrl") var investigationJumpUrl: String?,
    @SerializedName("InvestigationKey") var investigationKey: String?,
    @SerializedName("InvestigationName") var investigationName: String?,
    @SerializedName("InvestigationTitle") var investigationTitle: String?,
    @SerializedName("InvestigationType") var investigationType: String?
):Parcelable

/*
 * Holds one past tuition payment record, with amounts, times and states kept as strings, and only
 * commission numeric and optional. @Parcelize generates the Parcelable code, so instances can be
 * put in Intents or Bundles and passed between Android components.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TuitionHistoryOld(val enp: String,
                             val key: String,
                             val org: String,
                             val orgName: String,
                             val name: String,
                             val image: String,
                             val orderKey: String,
                             val orderNo: String,
                             val amount: String,
                             val payTime: String,
                             val state: String,
                             val stateText: String,
                             val threeOrderNo: String,
                             val freeTitle: String,
                             val freeAmount: String,
                             val freeDetail: String,
                             val feeName: String,
                             val commission: Double? = null
                            ): Parcelable

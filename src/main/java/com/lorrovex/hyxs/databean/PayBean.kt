package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The school-card payment exchanges (written from their callers). */
@Keep
class PayBean {
    /** The answer to a pre-pay request: the bank session the next steps send back. */
    @Keep
    @Parcelize
    data class PrePayResponse(
        var cookies: String = "",
        var formId: String = "",
        var merchantName: String = "",
        var orderDate: String = "",
        var orderTime: String = "",
        var orderNo: String = "",
        var tokenTmp: String = "",
        var payTypeTmp: String = "",
        var student: String = "",
        var url: String = "",
        var imageCodeUrl: String = "",
    ) : Parcelable

    /** Asks for the SMS code of a pre-paid order. */
    @Keep
    data class Send(
        var cookies: String = "",
        var formId: String = "",
        var merchantName: String = "",
        var orderDate: String = "",
        var orderTime: String = "",
        var orderNo: String = "",
        var tokenTmp: String = "",
        var payTypeTmp: String = "",
        var student: String = "",
        var phone: String = "",
        var imageCode: String = "",
    )

    /** Asks for a new image code of a pre-paid order. */
    @Keep
    data class ChangeCode(
        var cookies: String = "",
        var url: String = "",
        var orderNo: String = "",
    )
}

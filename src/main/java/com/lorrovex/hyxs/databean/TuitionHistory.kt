/*
 * Describes one tuition order as Gson reads it from JSON: each property is filled from the key
 * named in its SerializedName annotation, so Kotlin property names can change freely while those
 * strings must match the server's keys exactly. The order nests four lists, for line items,
 * reductions, special items and supplementary materials, and each list's items have their own
 * class. Keep stops these classes from being removed or renamed when the app is shrunk. Because
 * Gson can build Kotlin classes without calling their constructors, a key missing from the JSON
 * may leave a non-null String or List property null.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 学费订单列
 */
@Keep
data class TuitionHistory(
    @SerializedName("ClassName")//班级名称
    val className: String,
    @SerializedName("CrateTime")
    val crateTime: String,
    @SerializedName("Entry")//明细
    val entry: List<Entry>,
    @SerializedName("EntryKey")//明细唯一编号
    val entryKey: String,
    @SerializedName("Id")//Id编号
    val id: String,
    @SerializedName("NowClassId")//当前班级Id
    val nowClassId: String,
    @SerializedName("NowClassName")//当前班级名称
    val nowClassName: String,
    @SerializedName("NowStudentName")//当前学生姓名
    val nowStudentName: String,
    @SerializedName("Number")//添加用户,编号
    val number: String,
    @SerializedName("OrderNo")//订单号
    val orderNo: String,
    @SerializedName("PayImg")//支付图片
    val payImg: String,
    @SerializedName("PayTime")//支付时间
    val payTime: String,
    @SerializedName("PayType")//支付类型
    val payType: String,
    //减免合计
    @SerializedName("Reduction")
    val reduction: List<Reduction>,
    //减免唯一编号
    @SerializedName("ReductionKey")
    val reductionKey: String,
    //减免方案唯一编号
    @SerializedName("SchemeKey")
    val schemeKey: String,
    //方案名称
    @SerializedName("SchemeName")
    val schemeName: String,
    //特殊合计
    @SerializedName("Special")
    val special: List<Special>,
    @SerializedName("SpecialKey")
    val specialKey: String,
    @SerializedName("State")
    val state: String,
    @SerializedName("StudentKey")
    val studentKey: String,
    @SerializedName("StudentName")
    val studentName: String,
    @SerializedName("Supplementary")
    val supplementary: List<Supplementary>,
    @SerializedName("SupplementaryKey")
    val supplementaryKey: String,
    @SerializedName("Total")
    val total: Float,
    @SerializedName("Type")
    val type: String,
    @SerializedName("UserKey")
    val userKey: String
) {
    // A fee line item of the order. Flags such as IsLive, IsSchool and IsSelect arrive as strings,
    // each with a separate Name field alongside, so they are held as text rather than as booleans.
    // Price is a Float while Commission is a nullable Double, so an item whose JSON has no
    // Commission key yields null rather than zero.
    @Keep
    data class Entry(
        @SerializedName("DemId")
        val demId: String,
        @SerializedName("DemName")
        val demName: String,
        @SerializedName("Id")
        val id: String,
        @SerializedName("IsLive")
        val isLive: String,
        @SerializedName("IsSchool")
        val isSchool: String,
        @SerializedName("IsSchoolName")
        val isSchoolName: String,
        @SerializedName("IsSelect")
        val isSelect: String,
        @SerializedName("IsSelectName")
        val isSelectName: String,
        @SerializedName("Price")
        val price: Float,
        @SerializedName("SchemeKey")
        val schemeKey: String,
        @SerializedName("MerchantId")
        val merchantId: String,
        @SerializedName("Commission")
        val commission: Double?,
        @SerializedName("Title")
        val title: String
    )

    //减免
    @Keep
    data class Reduction(
        @SerializedName("Entry")
        val entry: List<Entry>,
        @SerializedName("EntryKey")
        val entryKey: String,
        @SerializedName("Id")
        val id: String,
        @SerializedName("IsSelect")
        val isSelect: String,
        @SerializedName("SchemeKey")
        val schemeKey: String,
        @SerializedName("Title")
        val title: String
    ) {
        /**
         * Inside Reduction, the name Entry in List<Entry> resolves to this nested class, not to
         * TuitionHistory.Entry, because the innermost declaration wins. Renaming or moving this
         * class would silently change which fields Gson fills for reduction entries. A reduction
         * entry carries only an id, a price, an optional commission and a title.
         */
        @Keep
        data class Entry(
            @SerializedName("Id")
            val id: String,
            @SerializedName("Price")
            val price: Float,
            @SerializedName("Commission")
            val commission: Double?,
            @SerializedName("Title")
            val title: String
        )
    }

    //特殊
    @Keep
    data class Special(
        @SerializedName("Entry")
        val entry: List<Entry>,
        @SerializedName("EntryKey")
        val entryKey: String,
        @SerializedName("Id")
        val id: String,
        @SerializedName("SchemeKey")
        val schemeKey: String,
        @SerializedName("Trade_no")
        val tradeNo: String
    ) {
        /**
         * In the same way, Special's List<Entry> binds to this class, which has no Id key. A
         * special entry therefore carries only a price, an optional commission and a title.
         */
        @Keep
        data class Entry(
            @SerializedName("Price")
            val price: Float,
            @SerializedName("Commission")
            val commission: Double?,
            @SerializedName("Title")
            val title: String
        )
    }

    //辅材列
    @Keep
    data class Supplementary(
        @SerializedName("Id")
        val id: String,
        @SerializedName("Price")
        val price: Float,
        @SerializedName("Commission")
        val commission: Double?,
        @SerializedName("Remark")
        val remark: String,
        @SerializedName("SchemeKey")
        val schemeKey: String,
        @SerializedName("Title")
        val title: String,
        @SerializedName("Trade_no")
        val tradeNo: String
    )
}

/*
 * Models a tuition plan received as JSON. Gson maps each capitalized key through @SerializedName,
 * and Parcelize lets whole plans pass between Android components as Parcelables. A plan holds its
 * base entries plus lists of reductions, special items and supplementary items, and each of these
 * carries prices and a list of Commission records. Only Reduction also serves as an observable
 * list item, with selection and position state kept in memory alone.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import adapter.ItemPositionable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.R
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TuitionPlan(
    @SerializedName("BeginTime")
    val beginTime: String,
    @SerializedName("CreateTime")
    val createTime: String,
    @SerializedName("CreateUserName")
    val createUserName: String,
    @SerializedName("EndTime")
    val endTime: String,
    @SerializedName("Entry")
    val entry: List<Entry>,
    @SerializedName("EntryStr")
    val entryStr: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("IsEnabled")
    val isEnabled: String,
    @SerializedName("PayType")
    val payType: String,
    @SerializedName("Reduction")
    val reduction: MutableList<Reduction>,
    @SerializedName("ReductionKey")
    val reductionKey: String,
    @SerializedName("Remark")
    val remark: String,
    @SerializedName("Special")
    val special: MutableList<Special>,
    @SerializedName("Supplementary")
    val supplementary: MutableList<Supplementary>,
    @SerializedName("Title")
    val title: String
) : Parcelable {

    /**
     * Entry, Reduction.Entry, Special and Supplementary each hold a list of these.
     */
    @Keep
    @Parcelize
    data class Commission(
        @SerializedName("Comis")
        val comis: Double,
        @SerializedName("MerchantId")
        val merchantId: String,
        @SerializedName("Total")
        val total: Double,
        @SerializedName("Type")
        val type: String
    ) : Parcelable

    /**
     * Yes/no flags arrive as strings, so the getters below turn them into booleans for binding.
     */
    @Keep
    @Parcelize
    data class Entry(
        @SerializedName("CreateTime")
        val createTime: String,
        @SerializedName("CreateUser")
        val createUser: String,
        @SerializedName("CreateUserName")
        val createUserName: String,
        @SerializedName("DemId")
        val demId: String,
        @SerializedName("DemName")
        val demName: String,
        @SerializedName("Id")
        val id: String,
        @SerializedName("IsLive")
        val isLive: String,
        @SerializedName("LiveName")
        val liveName: String,
        @SerializedName("IsSchool")
        val isSchool: String,
        @SerializedName("IsSchoolName")
        val isSchoolName: String,
        @SerializedName("IsSelect")
        val isSelect: String,
        @SerializedName("IsSelectName")
        val isSelectName: String,
        @SerializedName("Price")
        val price: Double,
        @SerializedName("SchemeKey")
        val schemeKey: String,
        @SerializedName("MerchantId")
        val merchantId: String,
        @SerializedName("Commission")
        val commission: List<Commission>,
        @SerializedName("Title")
        val title: String
    ) : Parcelable{
        /**
         * True only for the exact string "1". A "0", an empty string or a field Gson left null all
         * give false.
         */
        val itemStudentLive: Boolean
            get() = isLive == "1"

        /**
         * Uses the same "1" rule but reads isSchool rather than isLive, so this and
         * itemStudentLive can both be true at once.
         */
        val itemStudentUnLive: Boolean
            get() = isSchool == "1"

        val itemEnableSelect: Boolean
            get() = isSelect == "1"
    }

    /**
     * Unlike the other nested types, this one extends BaseObservable and implements
     * ItemPositionable so it can back a selectable list row.
     */
    @Keep
    @Parcelize
    data class Reduction(
        @SerializedName("Entry")
        val entry: List<Entry>,
        @SerializedName("Id")
        val id: String,
        @SerializedName("IsSelect")
        val isSelect: Boolean,
        @SerializedName("Title")
        val title: String
    ) : Parcelable,BaseObservable(), ItemPositionable {

        /**
         * Declared outside the constructor, so Parcelize does not write it. It starts false after
         * parsing or unparceling, whatever the server sent in isSelect.
         */
        var itemSelect = false
        /**
         * Like itemSelect, it is not parceled and resets to 0 whenever the object is recreated.
         */
        override var itemPosition = 0

        /**
         * Returns a color resource id, not a resolved color: gray_f1 when selected,
         * theme_color_normal otherwise.
         */
        val itemTintColor: Int
            get() = if (itemSelect) R.color.gray_f1 else R.color.theme_color_normal

        /**
         * Inside Reduction the name Entry resolves to this smaller class, so Reduction.entry holds
         * these rather than the plan-level Entry.
         */
        @Keep
        @Parcelize
        data class Entry(
            @SerializedName("Id")
            val id: String,
            @SerializedName("Price")
            val price: Double,
            @SerializedName("Commission")
            val commission: List<Commission>,
            @SerializedName("Title")
            val title: String
        ) : Parcelable
    }

    @Keep
    @Parcelize
    data class Special(
        @SerializedName("Price")
        val price: Double,
        @SerializedName("Commission")
        val commission: List<Commission>,
        @SerializedName("RedPrice")
        val redPrice: Double,
        @SerializedName("Title")
        val title: String
    ) : Parcelable

    /**
     * Unlike Special, each supplementary item carries its own Id and Remark.
     */
    @Keep
    @Parcelize
    data class Supplementary(
        @SerializedName("Id")
        val id: String,
        @SerializedName("Price")
        val price: Double,
        @SerializedName("Commission")
        val commission: List<Commission>,
        @SerializedName("Remark")
        val remark: String,
        @SerializedName("Title")
        val title: String
    ) : Parcelable
}

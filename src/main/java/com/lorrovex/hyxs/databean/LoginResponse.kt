/*
 * Login reply parsed by Gson, holding two Student lists from the "list" and "teadata" keys, and
 * either list may be null.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.databean.major.Student

@Keep
data class LoginResponse(
    @SerializedName("list")
    val list: List<Student>?,
    @SerializedName("teadata")
    val teaData: List<Student>?
)

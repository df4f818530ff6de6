/*
 * Wraps the list of questions that Gson reads from the "questions" JSON key.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiQuestions(
    @SerializedName("questions")
    val questions: MutableList<Question>,


    )

/*
 * Holds the limits list, and the default gives an empty list when the key is absent.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiMainMenuLimit(
    @SerializedName("limits") val limits: List<MainMenuLimit> = arrayListOf()
)

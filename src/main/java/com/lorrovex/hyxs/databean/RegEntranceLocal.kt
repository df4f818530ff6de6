package com.lorrovex.hyxs.databean

import android.app.Activity
import androidx.annotation.Keep

/**
 * 原生录取界面
 */
@Keep
data class RegEntranceLocal<T : Activity>(
    override val title: String,
    override val describe: String,
    override val icon: Any,
    val target: Class<T>
) : IRegEntrance

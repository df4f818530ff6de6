package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** Whether face recognition is on for a student ("1" = on); written from its callers. */
@Keep
data class FaceEnable(
    var enableFace: String = "",
)

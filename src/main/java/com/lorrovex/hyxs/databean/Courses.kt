package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A recorded course (written from its callers: course lists, QuestionActivity). */
@Keep
@Parcelize
data class Courses(
    var key: String = "",
    var title: String = "",
    var teacher: String = "",
    var teacherKey: String = "",
    var subject: String = "",
    var goodCount: Int = 0,
    var commentCount: Int = 0,
    var viewCount: Int = 0,
    var questionCount: Int = 0,
) : Parcelable

/*
 * Mutable holder of the chosen version, grade, subject, chapter, section and topic, each beside
 * its code where one exists. Every field starts empty, never null.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** The course picked for a new question (CourseSelectPopup / SelectAnswerQuestionPopup -> FunDaYiAdd); codes start blank. */
@Keep
class AnswerQuestionBean {
    var version: String = ""
    var versionCode: String = ""
    var grade: String = ""
    var gradeCode: String = ""
    var subject: String = ""
    var subjectCode: String = ""
    var chapter: String = ""
    var section: String = ""
    var topic: String = ""
}

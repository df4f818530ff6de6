/*
 * Mutable student record with every field defaulting to an empty string. Because the form matches
 * these property names by reflection, @Keep stops release shrinking from renaming them, and
 * renaming one here breaks its prefill.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/**
 * The student record that prefills a financial-aid form; FunZiZuShenQingContent matches these field
 * names (by reflection) against the form's keys, and shows gradeText for grade.
 */
@Keep
class StudentInfo {
    var name: String = ""
    var sex: String = ""
    var grade: String = ""
    var gradeText: String = ""
    var birthday: String = ""
    var nation: String = ""
    var intime: String = ""
    var id: String = ""
    var telephone: String = ""
    var address: String = ""
    var schoolId: String = ""
    var schoolName: String = ""
}

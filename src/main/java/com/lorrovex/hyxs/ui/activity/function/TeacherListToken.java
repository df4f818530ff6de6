/*
 * Subclasses TypeToken to give Gson the generic type List<FaceBackTeacher> when TeacherCallback
 * parses the teacher list.
 */
package com.lorrovex.hyxs.ui.activity.function;

import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.databean.FaceBackTeacher;

import java.util.List;

class TeacherListToken extends TypeToken<List<FaceBackTeacher>> {
    final TeacherCallback callback;

    TeacherListToken(TeacherCallback callback) {
        this.callback = callback;
    }
}

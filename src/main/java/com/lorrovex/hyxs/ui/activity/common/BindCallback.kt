/*
 * Handles LoginHelper results after a student is unbound in UserActivity. A null list, or a list
 * that still holds the current student, only shows success; otherwise it sends et_switch_student
 * and refreshes the student first. No binding logs out.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.LoginHelper

import com.drake.channel.sendTag

class BindCallback(private val activity : UserActivity,
                   private val student: Student
): LoginHelper.Callback {

    override fun onStudentsLoaded(students: MutableList<Student>?) {
        if(students == null || students.any { it.teaKey == activity.currentStudent().teaKey }){
            activity.showMessage("解除绑定 [${student.teaName}] 成功")
        }else{
            // 当前学生已不在绑定列表中，切换学生
            sendTag("et_switch_student")
            activity.refreshStudent()
            activity.showMessage("解除绑定 [${student.teaName}] 成功")
        }
    }

    override fun onNoBinding(message: String) {
        activity.showInfoToast("当前无已绑定学生，请重新登录后绑定")
        AppHelper.logout(false)
    }

    override fun onError(code: Int, message: String) {
        activity.showErrorToast("$code - $message")
        // Error code 2 also logs out; other codes only show the toast.
        if(code == 2){
            AppHelper.logout(false)
        }
    }
}

package com.lorrovex.hyxs.constant

/**
 * 事件标记
 */
object EventTag {
    /**更新*/
    //更新中
    const val UPDATE_VERSION_PROGRESS = "et_update_progress"

    //更新成功
    const val UPDATE_VERSION_SUCCESS = "et_update_success"

    //更新失败
    const val UPDATE_VERSION_FAIL = "et_update_fail"

    //更新开始
    const val UPDATE_VERSION_START = "et_update_start"


    //切换底部fragment
    const val SWITCH_MAIN_FRAGMENT = "et_switch_main_fragment"

    //切换学生事件
    const val SWITCH_STUDENT = "et_switch_student"

    //聊天推送
    const val CHAT_PUSH = "et_chat_push"

    /**
     * 刷新专属客服聊天列表
     */
    const val REFRESH_ONLINE_SERVICE_LIST = "et_refresh_online_service_list"

    /**刷新用户订单信息*/
    const val REFRESH_USER_ORDER_INFO = "et_refresh_user_order_info"

    /**
     * 用户审核信息
     */
    const val USER_ORDER_INFO = "et_user_order_info"

    // 自立申请使用
    // 教师和学生都需要审批 学生需要审批
    const val FOR_EXAMINATION_APPROVAL_THE_STUDENT = "for_examination_approval_the_student"

    // 自立申请使用
    // 开始该题 描述
    const val STUDENT_REGISTER_TITLE_SUBMIT = "student_register_title_submit"

    // 自立申请使用
    // 自立申请  显示付款和查看学校功能费
    const val TRY_TO_PAY_HE_SCHOOL_FUNCTION_FEES = "try_to_pay_he_school_function_fees"

    // 自立申请使用
    // 独立注册学生成功
    const val STUDENT_INDEPENDENT_REGISTER_SUCCESS = "student_independent_register_success"


}

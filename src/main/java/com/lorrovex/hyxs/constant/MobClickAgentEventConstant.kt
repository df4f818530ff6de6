/*
 * Event name strings used to count user actions, one per screen or button. All are lowercase
 * snake_case except UNIVERSITIES_ANALYSIS, whose value starts with a capital U.
 */
package com.lorrovex.hyxs.constant

object MobClickAgentEventConstant {

    /**
     * 用户点击了学校功能的次数
     */
    const val HYX_FUNCTION_COST = "hyx_function_cost"

    /**
     * 校园卡充值
     */
    const val SCHOOL_CARD_PAY = "school_card_pay"

    /**
     * 校园卡缴费充值
     */
    const val SCHOOL_TUITION_PAY = "school_tuition_pay"

    /**
     * 在线客服聊天页面
     */
    const val ONLINE_SERVICE = "online_service"

    /**
     * 校不校点击查看学校的AI网页
     */
    const val UNIVERSITY_AI = "university_ai"

    /**
     *大学AI分析页面
     */
    const val UNIVERSITIES_ANALYSIS = "Universities_analysis"

    /**
     * 大学分析结果页面下载报告按钮
     */
    const val UNIVERSITIES_REPORT_BUTTON = "universities_report_button"

    /**
     * 保研院校缴费页面
     */
    const val UNIVERSITY_PAY_PAGE = "university_pay_page"

    /**
     * 保研院校缴费提交按钮
     */
    const val UNIVERSITY_PAY_SUBMIT = "university_pay_submit"

    /**
     * 消费记录
     */
    const val CONSUME_RECORD = "consume_record"

    /**
     * 学校考勤(有问题，门禁考勤)
     */
    const val ATTENDANCE = "attendance"

    /**
     * 查看高校列表页面
     */
    const val UNIVERSITY_COLLEGES_PAGE = "university_colleges_page"

}

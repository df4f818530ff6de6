package com.lorrovex.hyxs.constant

/**
 * 存储键的约束
 */
object KvConstant {
    /**用户信息*/
    const val USER = "now_user"

    /**当前学生*/
    const val NOW_STUDENT = "now_student"

    /**当前所有学生*/
    const val ALL_STUDENT = "all_student"

    /** 所有功能 */
    const val ALL_FUNCTION = "all_function"

    /**
     * 校不校动态缓存
     */
    const val UNIVERSITY_NEWS = "university_news"

    /**
     * 个人中心动态缓存
     */
    const val UNIVERSITY_PERSONAL = "university_personal"

    /**
     * 动态缓存
     * 学生科教师班级动态
     */
    const val DYNAMIC_CACHE = "dynamic_cache"

    /**
     * 我的星球缓存
     */
    const val MOMENTS = "home_moments"

    /**
     * 我的星球缓存(relkey)
     */
    const val MOMENTS_RELKEY = "relkey_moments"

    /**
     * 通知频道
     */
    const val CHANNEL_ID = "channel_id"

    /**
     * 通知频道(视频通话)
     */
    const val RTC_CHANNEL_LATEST = "rtc_channel_latest"

    /**
     * 当前活动的频道
     */
    const val LIVE_CHANNEL = "live_channel"

    /**
     * 银行卡信息
     */
    const val BANK_INFO = "bank_info"

    /**
     * 首页轮播图
     */
    const val BANNER = "banner"

    /**
     * 首页新闻
     */
    const val HOME_NEWS = "home_news"

    /**
     * 付款方式
     */
    const val PAY_WAY = "pay_way"

    /**
     * 忽略电池优化
     */
    const val IGNORE_BATTERY_OPTIMIZATIONS = "ignore_battery_optimizations"

    /**
     * app的用户协议本地签署状态
     */
    const val APP_LOCAL_USER_AGREEMENT_SIGN = "app_local_user_agreement_sign"

    /**
     * 主页今日轨迹提醒dialog弹窗
     */
    const val UN_SHOW_MAIN_TODAY_TRAJECTORY_POPUP = "un_show_main_today_trajectory_popup"
}

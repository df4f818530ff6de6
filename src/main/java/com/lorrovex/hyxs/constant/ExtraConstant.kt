/*
 * Key names for data passed between screens. Each key is the shared prefix followed by a suffix.
 */
package com.lorrovex.hyxs.constant

/**
 * 数据配置
 */
object ExtraConstant {
    /**
     * Prepended to every key below, so DATA becomes "ec_data" and PUSH becomes "ec_push".
     */
    private const val EC_TAG = "ec_"

    //页面数据
    const val DATA = "${EC_TAG}data"

    //第三页面数据
    const val F_DATA = "${EC_TAG}third_data"

    //次要页面数据
    const val S_DATA = "${EC_TAG}secondary_data"

    //推送的数据
    const val PUSH = "${EC_TAG}push"

    //账户
    const val NAME = "${EC_TAG}name"

    //密码
    const val PASSWORD = "${EC_TAG}password"

    //键
    const val KEY = "${EC_TAG}key"

    //用户
    const val USER = "${EC_TAG}user"

    //列表类型
    const val TYPE = "${EC_TAG}type"

    //校园功能
    const val FUNCTION = "${EC_TAG}function"

    //触摸图片
    const val TOUCH_IMAGE = "${EC_TAG}touch_image"

    /**
     * 疫苗接种方式(疫苗类型)
     */
    const val VACCINATION_TYPE = "${EC_TAG}vaccination_type"

    /**
     * 疾病类型
     */
    const val HEALTH_CODE_TYPE = "${EC_TAG}health_code_type"

    /**
     * 健康图片
     */
    const val HEALTH_IMAGE = "${EC_TAG}health_image"

    /**
     * 联系客服的类型
     */
    const val CONTACT_TYPE = "${EC_TAG}contact_type"

}

/*
 * Chat message kinds, each with a numeric code and a display label. ERROR uses Int.MIN_VALUE.
 */
package com.lorrovex.hyxs.constant

/**
 * 聊天类型
 */
enum class ChatType(val value: Int, val message: String) {
    ERROR(Int.MIN_VALUE, "类型错误"),
    TEXT(0, "消息"),
    IMAGE(1, "图片"),
    VOICE(2, "语音"),
    VIDEO(3, "视频"),
    FILE(4, "文件"),
    LOCATION(5, "定位"),
    //语音视频聊天
    CALL_VIDEO(100, "视频通话"),
    CALL_VOICE(101, "语音通话"),
}

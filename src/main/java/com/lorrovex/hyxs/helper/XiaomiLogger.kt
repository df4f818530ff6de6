/*
 * Sends Xiaomi push SDK log output into LogHelper, adding a prefix to each message and ignoring
 * the tag.
 */
package com.lorrovex.hyxs.helper

import com.xiaomi.channel.commonutils.logger.LoggerInterface

class XiaomiLogger internal constructor() : LoggerInterface {
    override fun setTag(tag: String) {}

    override fun log(content: String, throwable: Throwable) {
        // Only the throwable's message is kept, not its stack trace.
        LogHelper.pushLog("XiaoMi Throwable: $content | ${throwable.message}")
    }
    override fun log(content: String) {
        LogHelper.pushLog("XiaoMi: $content")
    }
}

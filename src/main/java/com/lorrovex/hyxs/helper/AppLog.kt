/*
 * Writes app logs to Logcat under one of four tags, with the level chosen per call. Every public
 * method, aliases included, ends in logProcess. logProcess drops the message in release builds
 * unless it is an error, drops null or empty text, and splits long text into pieces. printLog then
 * maps the level number to the matching Log call.
 */
package com.lorrovex.hyxs.helper

import android.util.Log
import com.blankj.utilcode.util.AppUtils

/** The older name of [AppLog], which some callers still use. */
typealias LogHelper = AppLog

/**
 * 调试日志管理类
 */
object AppLog {

    /** 标签 */
    private const val TAG: String = "xxx"

    /** 网络日志的标签 */
    private const val TAG_NETWORK: String = "xxx-Network"

    /** 推送的标签 */
    private const val TAG_PUSH: String = "xxx-Push"

    /** 处理异常时的标签 */
    private const val TAG_EXCEPTION: String = "xxx-Exception"

    /** 日志最长字符限制 */
    private const val MSG_MAX_LENGTH = 3072

    /** 网络请求的日志标签 */
    @JvmStatic
    fun network(msg: String?) {
        // Requests log here at DEBUG and responses log under the same tag at INFO, so one tag
        // filter shows both.
        logProcess(Log.DEBUG, TAG_NETWORK, msg)
    }

    /** 调试的日志标签 */
    @JvmStatic
    fun debug(msg: String?) {
        logProcess(Log.DEBUG, TAG, msg)
    }

    /** 接口响应的日志标签 */
    @JvmStatic
    fun response(msg: String?) {
       logProcess(Log.INFO, TAG_NETWORK, msg)
    }

    /** 处理推送的日志标签 */
    @JvmStatic
    fun pushLog(msg: String?) {
        // Push messages log at WARN under their own tag.
        logProcess(Log.WARN, TAG_PUSH, msg)
    }

    /** 输出错误日志, 不受DEBUG模式限制 */
    @JvmStatic
    fun error (msg: String?) {
        // Passing false here is what lets errors reach release builds; every other method takes
        // the default true.
        logProcess(Log.ERROR, TAG_EXCEPTION, msg, false)
    }

    /** 一般信息的日志标签 */
    @JvmStatic
    fun info(msg: String?) = logProcess(Log.INFO, TAG, msg)

    /**
     * log, e, logNetwork, logNetworkWarn and logPush only forward to the methods above.
     * logNetworkWarn logs at INFO, not WARN, because it calls response.
     */
    @JvmStatic
    fun log(msg: String?) = debug(msg)

    @JvmStatic
    fun e(msg: String?) = error(msg)

    @JvmStatic
    fun logNetwork(msg: String?) = network(msg)

    @JvmStatic
    fun logNetworkWarn(msg: String?) = response(msg)

    @JvmStatic
    fun logPush(msg: String?) = pushLog(msg)



    /**
     * 处理日志方法
     * @param method 输出方法
     * @param tag 日志标签
     * @param msg 日志信息
     * @param isOnlyDebug 是否只在DEBUG模式下生效
     * */
    private fun logProcess(method: Int, tag: String, msg: String?, isOnlyDebug: Boolean = true) {
        // Every level except error is dropped in release builds; error passes false so it still
        // prints there.
        if (isOnlyDebug && !AppUtils.isAppDebug()) {
            return
        } else {
            // Null or empty messages print nothing, even errors.
            if (msg.isNullOrEmpty()) {
                return
            } else {
                // 判断是否超过长度
                if (msg.length <= MSG_MAX_LENGTH) {
                    // 没有超过长度, 直接打印
                    printLog(method, tag, msg)
                } else {
                    // 超过日志输出长度, 截取打印
                    var surplus: String = msg
                    // Messages are split into 3072-character pieces; a 7000-character message
                    // prints as 3072, 3072 and then the last 856 characters.
                    while (surplus.length > MSG_MAX_LENGTH) {
                        // Each pass prints the first 3072 characters and keeps the rest, so the
                        // loop runs ceil(length / 3072) - 1 times. For 6144 characters that is one
                        // pass plus a final 3072.
                        val logContent = surplus.substring(0, MSG_MAX_LENGTH)
                        surplus = surplus.substring(MSG_MAX_LENGTH)
                        printLog(method, tag, logContent)
                    }
                    // The loop ends with at most 3072 characters left, and this remainder is
                    // always printed; it is never empty, because the loop exits while length is
                    // still above zero.
                    printLog(method, tag, surplus)
                }
            }
        }
    }

    /**
     * 调用Log类打印日志
     * @param method 输出方法
     * @param tag 日志标签
     * @param msg 日志信息
     * */
    private fun printLog(method: Int, tag: String, msg: String) {
        // A level outside VERBOSE to ERROR falls through every branch and prints nothing.
        when (method) {
            // No public method here passes VERBOSE, so this branch is reached only if a new caller
            // supplies it.
            Log.VERBOSE -> {
                Log.v(tag, msg)
            }
            Log.DEBUG -> {
                Log.d(tag, msg)
            }
            Log.INFO -> {
                Log.i(tag, msg)
            }
            Log.WARN -> {
                Log.w(tag, msg)
            }
            Log.ERROR -> {
                Log.e(tag, msg)
            }
        }
    }

}

/*
 * Sets the badge count on the app's home-screen icon. Only Huawei launchers are handled, through
 * their launcher content provider; other makers just get a log line.
 */
package com.lorrovex.hyxs.helper

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.DeviceUtils
import com.lorrovex.hyxs.TxcA

object DesktopBadgeHelper {

    private const val LAUNCHER_ACTIVITY_NAME = "com.lorrovex.hyxs.ui.activity.LauncherActivity"
    private const val PACKAGE_NAME = "com.lorrovex.hyxs"

    /**
     * 更新桌面上显示的数字
     */
    @SuppressLint("PrivateApi", "QueryPermissionsNeeded")
    fun update(
        number: Int,
        context: Context = TxcA.context
    ) {
        // Upper-cased so the match works however the device reports its maker, e.g. Huawei becomes
        // HUAWEI.
        val manufacturer = DeviceUtils.getManufacturer().uppercase()
        try {
            when (manufacturer) {
                "HUAWEI" -> { // 华为设备
                    val bundle = Bundle()
                    bundle.putString("package", PACKAGE_NAME)
                    bundle.putString("class", LAUNCHER_ACTIVITY_NAME)
                    // The count is passed through unchanged; the launcher uses the package and
                    // activity names above to find which icon to badge.
                    bundle.putInt("badgenumber", number)
                    context.contentResolver.call(
                        Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge",
                        null,
                        bundle
                    )
                }
                else -> {
                    Log.d("xxx<DesktopBadgeHelper>", "未适配系统: $manufacturer")
                }
            }
        } catch (e: Exception) {
            // Failures, such as the provider being absent on the device, are logged and not
            // rethrown to the caller.
            e.printStackTrace()
            Log.d("xxx<DesktopBadgeHelper>", "${manufacturer} - 角标更新失败: ${e.message}")
        }
    }
}

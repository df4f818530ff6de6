/*
 * Holds the app's package name and LauncherActivity's class name as lazy values, each read once on
 * first access. printManufacturer reads the device manufacturer from DeviceUtils in upper case.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.lorrovex.hyxs.TxcA
import com.lorrovex.hyxs.ui.activity.LauncherActivity

/**
 * Common Badge helper
 */

object BadgeUpdater {
    private val packageName: String by lazy { readPackageName() }
    private val launcherClassName: String by lazy { readLauncherClassName() }

    private fun readLauncherClassName(): String {
        return LauncherActivity::class.java.name
    }


    fun printManufacturer(number: Int, context: Context = TxcA.requireAppContext()) {
        val manufacturer = DeviceUtils.getManufacturer().uppercase()

    }

    private fun readPackageName(): String {
        return TxcA.requireAppContext().packageName
    }
}

/*
 * Forwards every context lookup to MainApplication and AppContextHolder, so all these names read
 * one stored context and every getter throws until start-up has set it.
 */
package com.lorrovex.hyxs

import android.content.Context

/**
 * The application context under the name that most screens use; [MainApplication] sets it.
 */
object TxcA {
    @JvmField
    val contextHolder: AppContextHolder = MainApplication.contextHolder

    @JvmStatic
    val context: Context
        get() = MainApplication.getContext()

    @JvmStatic
    fun getAppContext(): Context = context

    @JvmStatic
    fun requireAppContext(): Context = AppContextHolder.requireAppContext()
}

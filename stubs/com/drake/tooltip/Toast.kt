// Stand-in for Tooltip (liangjingkanji:Tooltip, not served): shows a short toast from anywhere, on the main thread.
package com.drake.tooltip

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

private fun application(): Application =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

fun toast(msg: CharSequence?) {
    if (msg == null) return
    val show = Runnable { Toast.makeText(application(), msg, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

@JvmName("toastText")
fun CharSequence?.toast() = toast(this)

/*
 * Wraps a click callback so it runs at most once per interval, timed from the last click that was
 * let through.
 */
package app.view.ext

import android.view.View

/**
 * 防抖点击监听器
 *
 * 在指定的时间间隔内，只允许执行一次点击事件，防止用户快速重复点击造成问题。
 *
 * @param debounceInterval 防抖间隔时间（毫秒）
 * @param block 点击事件发生时执行的回调函数
 */
internal class DebouncedClickListener(
    private val debounceInterval: Long, // 防抖间隔，单位为毫秒
    private val block: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With 500 ms, clicks at t+300 and t+500 are dropped and t+501 passes; dropped clicks do
        // not move the window.
        if (currentTime - lastClickTime > debounceInterval) {
            lastClickTime = currentTime
            block(v)
        }
    }
}

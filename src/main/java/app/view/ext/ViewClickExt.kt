package app.view.ext

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * 设置带防抖功能的点击监听器，防止用户快速重复点击。
 *
 * 在指定的时间间隔内，只允许执行一次点击事件，防止用户快速重复点击造成问题。
 *
 * @param debounceInterval 防抖间隔时间（毫秒），默认为 500ms
 * @param block 点击事件发生时执行的回调函数
 */
fun View.setDebouncedClickListener(
    debounceInterval: Long = 500,  // 防抖间隔时间（毫秒），默认为 500ms
    block: (View) -> Unit          // 点击事件处理回调
) {
    // A fresh listener per call replaces any earlier one and resets its timing.
    setOnClickListener(DebouncedClickListener(debounceInterval, block))
}

/**
 * 设置 EditText 右侧 Drawable（drawableEnd）的点击监听器。
 *
 * 当用户触摸 EditText 的右侧 Drawable 区域时，将触发传入的回调函数。
 *
 * @param listener 当 drawableEnd 被点击时触发的回调函数
 */
fun EditText.setDrawableEndClickListener(listener: () -> Unit) {
    // This replaces any existing touch listener on the EditText.
    setOnTouchListener { view, event -> isDrawableEndClicked(this, listener, view, event) }
}

/**
 * 判断是否点击了 EditText 的 drawableEnd 区域。
 *
 * @param editText 目标 EditText 实例
 * @param listener 当 drawableEnd 被点击时触发的回调函数
 * @param view 被触摸的 View
 * @param event 触摸事件对象
 * @return true 表示事件已被消费，false 表示不处理
 */
private fun isDrawableEndClicked(
    editText: EditText,
    listener: () -> Unit,
    view: View,
    event: MotionEvent
): Boolean {
    if (event.action == MotionEvent.ACTION_UP) {
        // Index 2 is the end slot in relative order, so it follows layout direction, while the hit
        // test below always measures from the right edge.
        val drawableEnd = editText.compoundDrawablesRelative[2] // 获取 drawableEnd
        if (drawableEnd != null) {
            val drawableBounds = drawableEnd.bounds
            val touchX = event.x.toInt()
            val touchY = event.y.toInt()

            // 判断点击位置是否在 drawableEnd 的区域内
            if (touchX >= (editText.width - drawableBounds.width()) &&
                touchX <= editText.width &&
                touchY >= 0 &&
                touchY <= editText.height
            ) {
                listener.invoke()
                // Consuming the up event stops the EditText from also handling it as a click or
                // cursor move.
                return true
            }
        }
    }
    // Non-up events return false so focus, typing and the down event work normally.
    return false
}

/*
 * Small helpers for the chat input. They look up a mipmap resource id by name and hide or show the
 * soft keyboard through InputMethodManager.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager

object ChatInputViewUtils {
    /**
     * 根据图片名称获取对应mipmap目录下的图片资源ID
     * @param context 上下文对象
     * @param name 图片名称（不带扩展名）
     * @return 返回图片资源ID，如果未找到则返回0
     */
    internal fun getMipmapResId(context: Context, name: String): Int {
        // getIdentifier returns 0 when no mipmap has that name, so callers must check the id
        // before using it.
        return context.resources.getIdentifier(name, "mipmap", context.packageName)
    }

    /**
     * 隐藏软键盘
     * @param view 接收输入事件的View
     */
    internal fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to be hidden from it.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 显示软键盘，并确保接收输入事件的View能够获取焦点
     * @param view 接收输入事件的View
     * @param showFlags 显示软键盘时的标志位
     */
    internal fun showSoftInput(view: View, showFlags: Int = 0) {
        // 获取输入法管理器
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return

        // 确保接收输入事件的View能够获取焦点
        view.apply {
            // Focus is set up before the keyboard is requested because showSoftInput acts on the
            // focused view.
            isFocusable = true              // 设置View可获取焦点
            isFocusableInTouchMode = true   // 在触摸模式下可获取焦点
            // 请求焦点
            requestFocus()
        }

        // 显示软键盘
        imm.showSoftInput(view, showFlags, object : ResultReceiver(Handler()) {
            // The no-argument Handler above binds to the calling thread's Looper, so showSoftInput
            // must run on a thread that has one, normally the main thread. If the input method
            // reports the keyboard hidden, this toggles it once more.
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // 软键盘仍处于隐藏状态或被隐藏时，再切换一次软键盘
                if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                    val inputMethodManager =
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
                    inputMethodManager.toggleSoftInput(0, 0)
                }
            }
        })

        // 显示软键盘（另一种方式）
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}

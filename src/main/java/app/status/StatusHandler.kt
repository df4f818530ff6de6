/*
 * Controls how a state view appears in a StateLayout. show makes an attached view visible or adds
 * it the first time, and hide only sets it GONE, so it stays attached. DEFAULT keeps both
 * behaviors unchanged.
 */
package app.status

import android.view.View
import com.drake.statelayout.StateLayout

/**
 * 通过[StatusHandler]控制如何处理状态视图的显示和隐藏
 */
interface StatusHandler {

    fun show(container: StateLayout, state: View, status: StatusType, clickListener: Any?) {
        if (container.indexOfChild(state) != -1) {
            state.visibility = View.VISIBLE
        } else {
            container.addView(state)
        }
    }

    fun hide(container: StateLayout, state: View, status: StatusType, clickListener: Any?) {
        state.visibility = View.GONE
    }

    /**
     * 默认处理，直接使用接口的默认实现
     */
    companion object DEFAULT : StatusHandler
}

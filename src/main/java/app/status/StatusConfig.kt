/*
 * Holds process-wide, mutable defaults for state layouts. These cover the click throttle interval,
 * the empty, error and content layout ids, the handler that shows or hides state views, and an
 * optional callback for each state.
 */
package app.status

import android.view.View

/**
 * 全局StateLayout配置
 */
object StatusConfig {

    /**
     * 默认延迟时间拦截点击
     */
    @JvmStatic
    var clickInterval: Long = 500L

    var layoutIds: IntArray? = null

    @JvmStatic
    fun setLayouts(vararg ids: Int) {
        layoutIds = ids
    }

    /**
     * 状态视图
     */
    @JvmStatic
    var emptyLayoutId: Int = -1

    @JvmStatic
    var errorLayoutId: Int = -1

    @JvmStatic
    var contentLayoutId: Int = -1

    @JvmStatic
    var statusHandler: StatusHandler? = StatusHandler.DEFAULT

    var emptyCallback: ((view: View, clickListener: Any?) -> Unit)? = null

    var errorCallback: ((view: View, clickListener: Any?) -> Unit)? = null

    var loadingCallback: ((view: View, clickListener: Any?) -> Unit)? = null

    var contentCallback: ((view: View, clickListener: Any?) -> Unit)? = null
}

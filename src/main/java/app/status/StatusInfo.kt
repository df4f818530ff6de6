package app.status

import android.view.View

/**
 * 保存状态视图以及tag
 */
internal data class StatusInfo(val view: View, var tag: Any?)

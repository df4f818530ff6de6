/*
 * Offers a fixed choice between a voice call and a video call. The choice uses the shared list
 * dialog and ImageTitleAdapter. showCallTypes loads the two options, registers the listener, shows
 * the dialog and returns it for chaining.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ImageTitleBean
import com.lorrovex.hyxs.ui.adapter.ImageTitleAdapter
import app.callback.OnItemSelectListener

class CallTypeDialog(context: Context) : BaseListDialog(context) {
    /**
     * Built once per dialog instance and reused each time showCallTypes is called, so the options
     * are not recreated on every show.
     */
    private val callTypes = listOf(
        ImageTitleBean("语音通话", null, R.mipmap.incoming_voice, 1512),
        ImageTitleBean("视频通话", null, R.mipmap.video_call_in, 1513)
    )

    fun showCallTypes(
        onSelectListener: OnItemSelectListener
    ): CallTypeDialog {
        setData(callTypes)
        setItemSelectListener(onSelectListener)
        super.show()
        return this
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return ImageTitleAdapter()
    }

    override fun getDialogTitle(): String {
        return "请选择拨打方式"
    }

    companion object {
        const val SPAN_COUNT = 8
    }

}

/*
 * Bottom sheet offering two call types, voice and video, as icon-and-title items. The chosen
 * item's flag tells the listener which one was picked.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ImageTitleBean
import com.lorrovex.hyxs.interfaces.OnSelectListener
import com.lorrovex.hyxs.ui.adapter.ImageTextHorizontalAdapter

/**
 * 拨打方式
 */
class DialingMethodBottomDialog(context: Context) :
    BaseSheetBottomDialog<ImageTitleBean>(context) {

    /**
     * Flag values stored on each item, so the select listener can tell the options apart without
     * relying on their position or text.
     */
    companion object {
        //语音通话
        const val CALL_VOICE = 1512

        //视频通话
        const val CALL_VIDEO = 1513
    }

    override fun getTitle(): String = "请选择拨打方式"

    override fun getAdapter(): BaseQuickAdapter<ImageTitleBean, BaseViewHolder> = ImageTextHorizontalAdapter<ImageTitleBean>()

    private val data = mutableListOf<ImageTitleBean>()

    /**
     * The two items are built once per dialog instance, and every showDialingMethodBottomDialog
     * call hands the same list to the adapter again.
     */
    init {
        data.add(ImageTitleBean("语音通话", icon = R.mipmap.icon_profile_call_voice, flag = CALL_VOICE))
        data.add(ImageTitleBean("视频通话", icon = R.mipmap.icon_profile_call_video, flag = CALL_VIDEO))
    }

    fun showDialingMethodBottomDialog(onSelectListener: OnSelectListener<ImageTitleBean>): DialingMethodBottomDialog {
        setAdapterData(data)
        setOnSelectListener(onSelectListener)
        super.show()
        return this
    }
}

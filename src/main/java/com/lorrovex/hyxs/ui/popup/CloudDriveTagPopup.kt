/*
 * Shows a popup for editing a list of tags that arrives and leaves as one comma-separated string.
 * show splits the string into the adapter's list. The input field and add button append trimmed
 * entries, and each item's delete icon removes its entry. After every change, refreshEmptyView
 * swaps between the list and the empty-state text. Confirm closes the keyboard, dismisses the
 * popup and hands the list back joined with commas, so "a,b" comes back as "a,b" unless it was
 * edited. show relies on viewBinding, which onViewCreated binds.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.tooltip.toast
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupCloudDriveTagBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils

/**
 * Name: CloudDriveTagPopup
 * Description: 云盘-标签弹窗
 */
class CloudDriveTagPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var viewBinding: PopupCloudDriveTagBinding
    private val adapter = Adapter()

    init {

        contentView = createPopupById(R.layout.popup_cloud_drive_tag)
        // Keyboard-adaptive mode lets the popup move for the soft keyboard used by the tag input,
        // and because outside taps do not dismiss, only cancel or confirm closes it.
        setKeyboardAdaptive(true)
        setOverlayMask(true)
        setOutSideDismiss(false)

    }

    override fun onViewCreated(contentView: View) {

        super.onViewCreated(contentView)

        viewBinding = PopupCloudDriveTagBinding.bind(contentView)

        viewBinding.rvTag.layoutManager = FlexboxLayoutManager(context)
        viewBinding.rvTag.adapter = adapter.apply {

            // Removal happens inside the adapter, so this callback is how the popup learns to
            // update the empty-state view.
            callRemove = {

                refreshEmptyView()

            }

        }
        viewBinding.tvAddTag.setOnClickListener {

            val tagValue = viewBinding.etInputTag.text.toString().trim()

            // Whitespace-only input trims to empty and is rejected with a toast, and duplicate
            // tags are not checked, so the same tag can be added twice.
            if (!tagValue.isBlank()) {

                adapter.addData(tagValue)

                viewBinding.etInputTag.setText("")

                refreshEmptyView()

            } else {

                toast("请输入标签")

            }

        }

        viewBinding.tvCancel.setOnClickListener {

            dismiss()

        }

    }

    fun show(tags: String, callUpdate: (tags: String) -> Unit) {

        // Blank input leaves the adapter's current list untouched rather than clearing it.
        if (!tags.isBlank()) {

            adapter.setNewInstance(tags.split(",").toMutableList())

        }

        // The confirm listener is set here rather than in onViewCreated because it needs this
        // call's callUpdate, and each show replaces the previous one.
        viewBinding.tvConfirm.setOnClickListener {

            KeyboardUtils.close(viewBinding.etInputTag)

            dismiss()

            callUpdate(adapter.data.joinToString(","))

        }

        refreshEmptyView()

        showPopupWindow()

    }

    private fun refreshEmptyView() {

        viewBinding.rvTag.visibility = if (adapter.data.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.tvNotTag.visibility = if (adapter.data.isNotEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

    }

    private class Adapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_cloud_drive_tag) {

        var callRemove: () -> Unit = {}

        override fun convert(holder: BaseViewHolder, item: String) {

            val position = holder.layoutPosition

            holder.setText(R.id.tv_tag, item)
            holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {

                removeAt(position)

                callRemove()

            }

        }

    }

}

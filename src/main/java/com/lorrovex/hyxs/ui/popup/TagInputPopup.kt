/*
 * Edits a comma-separated tag string in a popup: showWithTags splits the string into an adapter
 * list, the header adds the trimmed typed tag, each row's exit icon removes its tag, and the
 * footer joins the list back with commas and passes it to the callback. Outside taps do not
 * dismiss, and the summary view cancels without calling back. refreshEmptyView swaps the list for
 * a note whenever the list is empty.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.binding.InputListBinding
import com.blankj.utilcode.util.KeyboardUtils
import app.toast.showShort
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorrovex.hyxs.R
import razerdp.basepopup.BasePopupWindow

/**
 * 输入标签 弹窗
 */
class TagInputPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var viewBinding: InputListBinding
    private val adapter = TagAdapter()

    init {
        contentView = createPopupById(R.layout.input_list)
        // Keeps the popup above the soft keyboard, and because outside dismissal is off, only the
        // cancel and apply views close it.
        setKeyboardAdaptive(true)
        setOverlayMask(true)
        setOutSideDismiss(false)
    }

    /**
     * Called after every data change so the note shows exactly when the list is empty.
     */
    private fun refreshEmptyView() {
        viewBinding.recyclerView.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.noteView.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 显示
     */
    fun showWithTags(tags: String, callUpdate: (String) -> Unit) {
        if (tags.isNotBlank()) {
            // A blank string clears the list;
            // otherwise "a,b" gives two tags, and empty segments such as in "a,,b" are kept as
            // empty tags.
            adapter.setNewInstance(tags.split(",").toMutableList())
        } else {
            adapter.setNewInstance(mutableListOf())
        }
        // The listener is set again on each show, so the footer reports to the latest callback.
        viewBinding.footerView.setOnClickListener { onApplyClick(callUpdate, it) }
        refreshEmptyView()
        showPopupWindow()
    }


    private fun onConfirmClick(view: View) {
        // Whitespace is trimmed, so "  red " adds "red", and duplicates are not filtered; an
        // all-blank entry only shows a prompt.
        val tag = viewBinding.searchInput.text.toString().trim()
        if (tag.isNotBlank()) {
            adapter.addData(tag)
            viewBinding.searchInput.setText("")
            refreshEmptyView()
        } else {
            showShort("请输入标签")
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onApplyClick(callUpdate: (String) -> Unit, view: View) {
        // Hides the keyboard and closes before reporting; an empty list reports an empty string.
        KeyboardUtils.hideSoftInput(viewBinding.searchInput)
        dismiss()
        callUpdate(adapter.data.joinToString(separator = ","))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Runs during construction when the content view is set, so viewBinding exists before
        // showWithTags uses it.
        viewBinding = InputListBinding.bind(contentView)
        viewBinding.recyclerView.layoutManager = FlexboxLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        // Lets row removals inside the adapter refresh the empty-state views.
        adapter.onRemoveCallback = ::refreshEmptyView

        viewBinding.headerView.setOnClickListener { onConfirmClick(it) }
        viewBinding.summaryView.setOnClickListener { onCancelClick(it) }
    }

    private class TagAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_input_tag_list) {

        /**
         * Set by the popup; by default it does nothing.
         */
        var onRemoveCallback: () -> Unit = {}

        override fun convert(holder: BaseViewHolder, item: String) {
            // The position is captured when the row is bound, and the row's remove icon uses it
            // later.
            val position = holder.layoutPosition
            holder.setText(R.id.name, item)
            holder.getView<ImageView>(R.id.ivExit)
                .setOnClickListener { onRemoveClick(position, it) }
        }

        private fun onRemoveClick(position: Int, view: View) {
            removeAt(position)
            onRemoveCallback()
        }
    }
}

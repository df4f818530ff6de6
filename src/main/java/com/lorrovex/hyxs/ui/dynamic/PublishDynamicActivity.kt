/*
 * Collects post text and up to nine picked images, and leaves the actual submission to subclasses
 * through submitDynamic. The picker result is copied into selectedMedia and shown in the image
 * grid. Removals from the grid are mirrored into the same list, so both keep the same order.
 * Publishing starts from either the title bar's right icon or the label, and both paths pass
 * through the blank-text check in publish.
 */
package com.lorrovex.hyxs.ui.dynamic

import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.recycler.SelectImageView
import com.luck.picture.lib.entity.LocalMedia
import app.binding.EditSelectImageBinding
import app.callback.ImageClickListener

abstract class PublishDynamicActivity : BaseBindActivity<EditSelectImageBinding>() {
    /**
     * Only the class is checked at runtime, because the item type argument is erased.
     */
    private val imageView by lazy { viewBinding.selectImage as SelectImageView<SelectImageView.SelectImageItem> }

    private val selectedMedia = ArrayList<LocalMedia>()

    override fun createViewBinding() = EditSelectImageBinding.inflate(layoutInflater)

    override fun initData() {}

    override fun initView() {
        setTitle("发表动态")
        titleBar?.setRightIcon(R.mipmap.ic_title_publish)
        imageView.setOnAddPicClickListener(object : SelectImageView.OnAddPicClickListener {
            override fun onAddPicClick() {
                // The current selection is passed in along with the nine-image cap. onPicked then
                // replaces the list with the result instead of appending to it.
                PictureSelectorHelper.openGallery2(
                    activity,
                    9,
                    selectedMedia
                ) { result ->
                    onPicked(result)
                }
            }

            override fun onItemRemoved(position: Int) {
                // This relies on grid positions matching selectedMedia indices, which onPicked
                // sets up by building the grid from the same result list.
                selectedMedia.removeAt(position)
            }
        })
        imageView.setOnItemClickListener(object : ImageClickListener<SelectImageView.SelectImageItem> {
            override fun onImageItemClick(
                image: SelectImageView.SelectImageItem?,
                position: Int,
                data: List<SelectImageView.SelectImageItem>,
                strData: List<String>
            ) {
                PictureSelectorHelper.previewImages(activity, strData, position)
            }

            override fun onImageItemLongClick(
                image: SelectImageView.SelectImageItem?,
                position: Int,
                data: List<SelectImageView.SelectImageItem>,
                strData: List<String>
            ) {
            }
        })

        viewBinding.label.setOnClickListener { publish() }
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        publish()
    }

    private fun publish() {
        val content = viewBinding.editText.text.toString()
        // Whitespace-only text counts as empty, and the soft keyboard is raised on the edit field.
        if (content.isBlank()) {
            showInfoToast("说点什么吧...")
            KeyboardUtils.showSoftInput(viewBinding.editText)
            return
        }
        KeyboardUtils.hideSoftInput(this)
        // The live selectedMedia list is passed, not a copy.
        submitDynamic(content, selectedMedia)
    }

    private fun onPicked(result: List<LocalMedia>) {
        selectedMedia.clear()
        selectedMedia.addAll(result)
        imageView.setNewData(result.map {
            SelectImageView.SelectImageItem(PictureSelectorHelper.getMediaPath(it))
        })
    }

    abstract fun submitDynamic(
        content: String,
        mediaList: List<LocalMedia>
    )
}

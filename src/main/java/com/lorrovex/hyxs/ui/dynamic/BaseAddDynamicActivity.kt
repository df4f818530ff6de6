/*
 * Base screen for posting a dynamic made of text and up to nine picked images, with subclasses
 * supplying the upload in apiSubmitDynamic. initView wires the image grid to the picker and the
 * viewer. The title bar's right icon and tvAddDynamic both lead to addDynamic, which checks the
 * text and hands it, with nowSelectImage, to the subclass. nowSelectImage is kept in step with the
 * grid, so each position in one matches the same position in the other.
 */
package com.lorrovex.hyxs.ui.dynamic

import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.interfaces.OnImageItemClickListener
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.widget.recycler.SelectImageView
import com.luck.picture.lib.entity.LocalMedia

abstract class BaseAddDynamicActivity : BaseActivity {
    private val regEventBus: Boolean
    final override val layoutId: Int
    final override val titleBarId: Int

    /**
     * The no-argument form uses activity_add_dynamic with tb_title and leaves regEventBus false.
     * The other form lets a subclass give its own layout, title bar and flag.
     */
    constructor() : super() {
        regEventBus = false
        layoutId = R.layout.activity_add_dynamic
        titleBarId = R.id.tb_title
    }

    constructor(
        regEventBus: Boolean,
        layoutId: Int,
        titleBarId: Int,
    ) : super() {
        this.regEventBus = regEventBus
        this.layoutId = layoutId
        this.titleBarId = titleBarId
    }

    fun isRegEventBus() = regEventBus

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        addDynamic()
    }

    //动态多图选择
    private val sivMainImpl by lazy { findViewById<SelectImageView<SelectImageView.SimpleSelectImage>>(R.id.sivMainImpl) }

    //选中的图片 方便取消选择
    internal val nowSelectImage = ArrayList<LocalMedia>()

    override fun initData() {
    }

    override fun initView() {
        setTitle("发表动态")
        titleBar?.setRightIcon(R.mipmap.icon_add_dynamic_mini_title)
        //初始化图片选择
        sivMainImpl.setOnAddPicClickListener(object : SelectImageView.OnAddPicClickListener {
            override fun onAddPicClick() {
                // nowSelectImage goes in as the current selection with a cap of 9. The callback's
                // list replaces it wholesale, and the grid is rebuilt from each item's path.
                ImageCameraHelper.openSelectImage(
                    activity,
                    9,
                    nowSelectImage
                ) {
                    nowSelectImage.clear()
                    nowSelectImage.addAll(it)
                    sivMainImpl.setNewData(ArrayList<SelectImageView.SimpleSelectImage>().apply {
                        it.forEach { sel ->
                            add(SelectImageView.SimpleSelectImage(ImageCameraHelper.getPathByLocalMedia(sel)))
                        }
                    })
                }
            }

            override fun onItemRemoved(position: Int) {
                // Removing the same index keeps nowSelectImage aligned with the grid's items.
                nowSelectImage.removeAt(position)
            }
        })
        sivMainImpl.setOnItemClickListener(object :
            OnImageItemClickListener<SelectImageView.SimpleSelectImage> {
            override fun onSelectImageClick(
                d: SelectImageView.SimpleSelectImage,
                position: Int,
                data: MutableList<SelectImageView.SimpleSelectImage>,
                strData: MutableList<String>
            ) {
                ImageCameraHelper.showImage(activity, strData, position)
            }

            override fun onSelectImageLongClick(
                d: SelectImageView.SimpleSelectImage,
                position: Int,
                data: MutableList<SelectImageView.SimpleSelectImage>,
                strData: MutableList<String>
            ) {
            }
        })
        findViewById<TextView>(R.id.tvAddDynamic).setOnClickListener {
            addDynamic()
        }
    }

    private fun addDynamic() {
        val et = findViewById<EditText>(R.id.etDynamicContent).text.toString()
        // Blank or whitespace-only text stops here with a toast and reopens the keyboard on the
        // input, so nothing is submitted.
        if (et.isBlank()) {
            toastInfo("说点什么吧...")
            KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.etDynamicContent))
            return
        }
        //隐藏键盘
        KeyboardUtils.hideSoftInput(this)
        // The live nowSelectImage list is passed rather than a copy, so the subclass sees the same
        // object the picker callback mutates.
        apiSubmitDynamic(et, nowSelectImage)
    }

    abstract fun apiSubmitDynamic(dynamicContent: String, nowSelectImage: List<LocalMedia>)
}

/*
 * Shows one OaField as a grid of string items: image paths, file paths or URLs, or one JSON string
 * per child-table row. updateSelectData must run before any binding or click, because it sets the
 * lateinit oaField and maxSelect. It turns the field value into items, and setNewInstance appends
 * the ADD_TAG placeholder while there is room. Tapping the placeholder opens an album, file or
 * child-row picker whose result rebuilds the list. Tapping an entry previews or opens it, iv_del
 * removes it, and edits end in callFromDataChange, which rebuilds an OaChange from the current
 * items.
 */
package com.lorrovex.hyxs.widget.oa

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OaField
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.helper.OpenFileHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.function.OaRequestChildActivity
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.popup.FilePickerPopup
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import com.lorrovex.hyxs.utils.FieldType
import java.io.File

/**
 * onFromDataChange receives each rebuilt OaChange, and isAllowedToEdit controls both the delete
 * icons and whether a placeholder is ever added.
 */
class OaRequestSelectAdapter(
    private val onFromDataChange: ((OaChange) -> Unit),
    val isAllowedToEdit: Boolean
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.widget_select_image_view), OnItemClickListener, OnItemChildClickListener {

    companion object {
        /**
         * The placeholder is found by string equality, so callers filter it out before reading
         * real values or counting entries.
         */
        const val ADD_TAG = "addTag"
    }

    init {
        // The adapter is its own listener, and only the iv_del child view is routed to
        // onItemChildClick.
        setOnItemClickListener(this)
        addChildClickViewIds(R.id.iv_del)
        setOnItemChildClickListener(this)
    }

    /**
     * convert, the click handlers and callFromDataChange all read this field, so binding before
     * updateSelectData would fail.
     */
    private lateinit var oaField: OaField

    // second 为最多可选个数(默认 1 只能选1个)
    private var maxSelect: Pair<Int, Int> = Pair(0, 1)

    private val cannotDeletes = mutableListOf<String>()

    /**
     * For IMAGE or FILE, the value "a.jpg,b.jpg" becomes two items; with maxSelect (0, 3) and
     * editing allowed, setNewInstance adds a placeholder, giving three. An empty value splits to
     * one blank item, which is then dropped.
     */
    fun updateSelectData(oaField: OaField, maxSelect: Pair<Int, Int>) {
        this.oaField = oaField
        this.maxSelect = maxSelect
        val newData = when (oaField.fieldType) {
            FieldType.IMAGE, FieldType.FILE -> oaField.value.split(",").toMutableList()
            FieldType.CHILD -> {
                mutableListOf<String>().also {
                    // A non-blank value is parsed as a list of rows and also stored into
                    // oaField.childs, so the later edits by position on childs stay aligned with
                    // these items; a blank value falls back to the existing childs.
                    val childs: List<List<OaField>>? = oaField.value.takeIf { s -> s.isNotBlank() }?.let { s ->
                        Gson().fromJson<List<List<OaField>>>(s, object : TypeToken<List<List<OaField>>>() {}.type)
                            .also { l -> oaField.childs = l }
                    } ?: oaField.childs
                    // Each row is serialized back to its own JSON string, so one item equals one
                    // child row.
                    childs?.forEach { l -> it.add(Gson().toJson(l)) }
                }
            }
            else -> mutableListOf()
        }
        setNewInstance(newData)
    }

    /**
     * The placeholder hides the delete icon and the label and shows an add icon chosen by field
     * type.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        if (item == ADD_TAG) {
            holder.setGone(R.id.iv_del, true)
                .setGone(R.id.tv_duration, true)
                .setImageResource(R.id.fiv,
                    when (oaField.fieldType) {
                        FieldType.FILE -> R.mipmap.widget_ic_add_file
                        FieldType.CHILD -> R.mipmap.widget_ic_add_table
                        else -> R.mipmap.widget_ic_add_image
                    }
                )
        } else {
            // The delete icon shows on real entries only when editing is allowed.
            holder.setGone(R.id.iv_del, !isAllowedToEdit)
            when (oaField.fieldType) {
                FieldType.IMAGE -> {
                    holder.setGone(R.id.tv_duration, true)
                    GlideHelper.loadPicture(item, holder.getView(R.id.fiv))
                }
                FieldType.FILE -> {
                    val name: String = try {
                        // URLs get a 1-based label, such as 附件2 at position 1, while local paths
                        // show their file name; any exception leaves the label empty.
                        if (RegexUtils.isURL(item)) "附件${holder.bindingAdapterPosition + 1}"
                            else File(item).name
                    } catch (e: Exception) { "" }
                    holder.setImageResource(R.id.fiv, FileTypeHelper.getFileTypeImage(item))
                        .setGone(R.id.tv_duration, false)
                        .setText(R.id.tv_duration, name)
                }
                FieldType.CHILD -> {
                    holder.setImageResource(R.id.fiv, R.mipmap.widget_ic_add_table_select)
                        .setGone(R.id.tv_duration, false)
                        .setText(R.id.tv_duration, "${oaField.name}${holder.bindingAdapterPosition + 1}")
                }
                else -> holder.setGone(R.id.tv_duration, true)
            }
        }
    }

    override fun setNewInstance(list: MutableList<String>?) {
        // Blank strings are removed and a null list becomes empty.
        super.setNewInstance(list?.filter { it.isNotBlank() }?.toMutableList() ?: mutableListOf())
        // The placeholder is added only below the maximum count; with a maximum of 1 and one
        // entry, none is added. A list passed in that already holds the placeholder goes to the
        // else branch and loses it, which is why callers strip it first.
        if (data.size < maxSelect.second && isAllowedToEdit && !data.contains(ADD_TAG)) {
            // 在末尾添加一个占位项，用于添加
            data.add(ADD_TAG)
            notifyDataSetChanged()
        } else {
            // 删除占位
            if (data.removeAll { it == ADD_TAG }) notifyDataSetChanged()
        }
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = data[position]
        when (oaField.fieldType) {
            FieldType.IMAGE -> {
                // The album picker is capped at the full maximum, and its result replaces the
                // whole list instead of adding to it.
                if (item == ADD_TAG) {
                    // 进入相册选择
                    ImageCameraHelper.openSelectImage(
                        ActivityUtils.getActivityByContext(context), maxSelect.second,
                        setOnSelCall = { s ->
                            // 相册选择回调
                            setNewInstance(
                                s.map { it -> ImageCameraHelper.getPathByLocalMedia(it) }
                                    .toMutableList())
                            callFromDataChange()
                        })
                } else ImageCameraHelper.showImage(
                    ActivityUtils.getActivityByContext(context), data.filter { it != ADD_TAG }, position
                )
            }
            FieldType.FILE -> {
                // The popup gets the slots still free; for example, a maximum of 5 with 2 files
                // gives 3. Its second argument is true only when both maxSelect values are equal.
                if (item == ADD_TAG) {
                    FilePickerPopup(context)
                        .setSelectMax(
                            maxSelect.second - data.filter { it != ADD_TAG }.size,
                            maxSelect.first == maxSelect.second
                        )
                        .setOnChoiceCall { lf ->
                            setNewInstance((data.filter { it != ADD_TAG } + lf.map {
                                // Chosen files are appended after the existing entries, and the
                                // placeholder is re-added by setNewInstance if room remains.
                                it.absolutePath
                            }).toMutableList())
                            callFromDataChange()
                        }
                        .showPopupWindow()
                } else {
                    val filePath = data[position]
                    // Remote attachments open through ACTION_VIEW only after the user confirms;
                    // existing local files open directly; anything else shows a toast.
                    if (RegexUtils.isURL(filePath)) {
                        ShowAlertPopup(context)
                            .setTitle("下载附件？")
                            .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                                override fun onConfirm() {
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(filePath)))
                                }

                                override fun onCancel() {

                                }
                            })
                            .show()
                    } else if (File(filePath).exists()) {
                        OpenFileHelper.open(File(filePath), context)
                    } else {
                        ToastHelper.info("未知文件类型")
                    }
                }
            }
            // The child activity edits the row at this position and returns it under
            // extra_result_field; nothing changes unless the result is RESULT_OK with data.
            FieldType.CHILD -> {
                (context as? BaseActivity)?.startActivityForResult(
                    startActivity = OaRequestChildActivity::class,
                    intentBuilder = {
                        OaRequestChildActivity.buildIntent(this, oaField, position, isAllowedToEdit)
                    },
                    callBack = { resultCode, data ->
                        val dimData = data?.getParcelableArrayListExtra<OaField>("extra_result_field")
                        if (resultCode == Activity.RESULT_OK && dimData != null) {
                            // Tapping the placeholder appends the new row both to the items and,
                            // through putChild, to oaField.
                            if (item == ADD_TAG && isAllowedToEdit) {
                                this@OaRequestSelectAdapter.data.filter { it.isNotBlank() && it != ADD_TAG }
                                    .toMutableList().also {
                                        it.add(Gson().toJson(dimData))
                                        setNewInstance(it)
                                        oaField.putChild(dimData)
                                    }
                            } else {
                                // Editing an existing row replaces it at the same index in childs
                                // and in the items, keeping the two in step.
                                oaField.childs!![position] = dimData
                                this@OaRequestSelectAdapter.data[position] = Gson().toJson(dimData)
                                notifyDataSetChanged()
                            }
                            callFromDataChange()
                        }
                    }
                )
            }
            else -> {}
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_del) {
            // Entries listed in cannotDeletes are refused with a toast before any removal.
            if (cannotDeletes.isNotEmpty() && cannotDeletes.contains(data[position])) {
                ToastHelper.info("此数据不可删除")
                return
            }
            when (oaField.fieldType) {
                FieldType.CHILD -> {
                    // Child rows are removed only after the user confirms, from childs and from
                    // the items at the same position.
                    ShowAlertPopup(context)
                        .setTitle("确定删除${oaField.name}${position + 1}")
                        .setTitleColor(R.color.x_hot)
                        .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                            override fun onConfirm() {
                                oaField.childs?.removeAt(position)
                                removeSelectForPosition(position)
                            }

                            override fun onCancel() { }
                        })
                        .show()
                }
                else -> {
                    // Other types also drop the matching entries in files and fileNames, if those
                    // lists exist, at the same position.
                    oaField.files?.removeAt(position)
                    oaField.fileNames?.removeAt(position)
                    removeSelectForPosition(position)
                }
            }
            callFromDataChange()
        }
    }

    private fun removeSelectForPosition(pos: Int) {
        // 删除该项
        data.removeAt(pos)
        // After a removal from a full list, rebuilding through setNewInstance restores the
        // placeholder; for example, with a maximum of 3 and 3 images, deleting one leaves 2 images
        // plus the placeholder.
        if (!data.contains(ADD_TAG) && data.size < maxSelect.second) {
            if (data.size == 0) setNewInstance(mutableListOf())
            else setNewInstance(data)
        }
        callFromDataChange()
        notifyDataSetChanged()
    }

    fun callFromDataChange() {
        onFromDataChange.invoke(
            OaChange().also { change ->
                when (oaField.fieldType) {
                    FieldType.IMAGE, FieldType.FILE -> {
                        // IMAGE and FILE values are the real paths joined by commas, and each path
                        // is also wrapped in a File.
                        change.value = data.filter { it != ADD_TAG }.joinToString(",")
                        change.file = data.filter { it != ADD_TAG }.map { File(it) }.toMutableList()
                        // Upload names are the field id, the index and the extension; with id 12,
                        // the second entry b.png becomes 12_1.png.
                        change.fileName = change.file.withIndex()
                            .map { (index, file) -> "${oaField.id}_${index}.${FileUtils.getFileExtension(file)}" }
                            .toMutableList()
                    }
                    FieldType.CHILD -> {
                        // Each item is already a row's JSON array, so wrapping the joined items in
                        // brackets gives the list-of-rows JSON that updateSelectData parses back.
                        change.value = "[${data.filter { it != ADD_TAG }.joinToString(",")}]"
                        oaField.files?.let { change.file = it }
                        oaField.fileNames?.let { change.fileName = it }
                    }
                    else -> throw IllegalArgumentException("unknown field type: ${oaField.fieldType}")
                }
            }
        )
    }

    // 设置项目为position的type
    override fun getDefItemViewType(position: Int): Int {
        // Each position gets its own view type, so holders are never recycled between positions.
        return position
    }
}

/*
 * Backs one form field that holds images, file attachments or child-form rows as a list of strings
 * shown as a grid of tiles. loadValue fills the list from a comma-joined string, or from a JSON
 * array for CHILD. The overridden setNewInstance appends the "addTag" sentinel, drawn as the "+"
 * tile, while the field is editable and below its maximum count. Tapping the sentinel opens a
 * picker or popup whose results go through appendItems; tapping a value previews, opens or edits
 * it, and the delete icon removes it. Each change ends in dispatchChange, which serializes the
 * list back for changeCallback; setEditable and setCount feed setNewInstance, so call them before
 * loadValue.
 */
package com.lorrovex.hyxs.widget.form.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.FileOpener
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.FilePickerPopup
import com.lorrovex.hyxs.ui.popup.FormInputPopup
import com.lorrovex.hyxs.ui.popup.ServerHandlerChildrenData
import com.luck.picture.lib.entity.LocalMedia
import app.form.FieldType
import java.io.File

internal class FormMediaAdapter(
    private val fieldType: FieldType,
    private val changeCallback: ((String, Boolean, Boolean) -> Unit)?
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_form_item_image_single),
    OnItemClickListener, OnItemChildClickListener {

    /**
     * Controls both the delete icon on value tiles and whether setNewInstance adds the "+" tile;
     * changing it does not rebind rows already shown.
     */
    private var editable = false
    /**
     * Used as the label prefix for child rows and in the delete prompt, falling back to "子表" when
     * blank.
     */
    private var childTitle: String? = null
    /**
     * Field definitions handed to FormInputPopup when a child row is added or edited.
     */
    private var childItems: List<ServerHandlerChildrenData> = mutableListOf()

    // 默认值 Pair(0,1)
    private var countRange: Pair<Int, Int> = Pair(0, 1)
    companion object {
        const val DEFAULT_MAX_COUNT = 8
    }

    /**
     * Values listed here cannot be deleted: onItemChildClick shows a toast instead of removing
     * them.
     */
    private val results = mutableListOf<String>()

    init {
        setOnItemClickListener(this)
        addChildClickViewIds(R.id.im_del)
        setOnItemChildClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: BaseViewHolder, item: String) {
        // The sentinel tile never shows the delete icon or caption; its icon depends on the field
        // type, with the image picker icon as the fallback.
        if (item == "addTag") {
            holder
                .setGone(R.id.im_del, true)
                .setGone(R.id.tv_text_image, true)
            var defaultImg = R.drawable.all_select_pic
            when(fieldType){
                FieldType.FILE -> defaultImg = R.drawable.all_upload_file
                FieldType.CHILD -> defaultImg = R.drawable.all_add_icon
                else -> {}
            }
            holder.setImageResource(R.id.image_single, defaultImg)
        } else {
            // Value tiles show the delete icon only while editable.
            holder.setGone(R.id.im_del, !editable)
            when (fieldType) {
                FieldType.IMAGE -> {
                    holder.setGone(R.id.tv_text_image, true)
                    GlideHelper.loadImage(
                        item,
                        holder.getView(R.id.image_single)
                    )
                }

                FieldType.FILE -> {
                    var text = ""
                    holder.setImageResource(R.id.image_single, FileTypeHelper.iconFor(item))
                        .setGone(R.id.tv_text_image, false)
                    try {
                        // Remote attachments are labelled by position, so the tile at adapter
                        // position 1 reads "附件2"; local paths show the file name. Any exception
                        // leaves the caption empty.
                        if (RegexUtils.isURL(item)) {
                            text = "附件${holder.bindingAdapterPosition + 1}"
                        } else {
                            val file = File(item)
                            text = file.name
                        }
                    } catch (e: Exception) {}
                    holder.setText(R.id.tv_text_image, text)
                }

                FieldType.CHILD -> {
                    // Child rows are labelled by title plus one-based position, e.g. "子表1" when no
                    // title is set.
                    holder.setImageResource(R.id.image_single, R.drawable.ic_child_list)
                        .setGone(R.id.tv_text_image, false)
                    holder.setText(
                        R.id.tv_text_image,
                        "${
                            if (!childTitle.isNullOrBlank()) childTitle else "子表"
                        }${holder.bindingAdapterPosition + 1}"
                    )
                }

                else -> {
                    holder.setGone(R.id.tv_text_image, true)
                }
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.im_del) {
            // Runs before the type-specific branch, so protected values are blocked whether or not
            // a confirmation would follow.
            if (results.isNotEmpty() && results.contains(data[position])) {
                ToastHelper.showInfo("此数据不可删除")
                return
            }
            when (fieldType) {
                FieldType.CHILD -> {
                    // Child rows are removed only after the user confirms in the popup; other
                    // types are removed at once.
                    ConfirmPopup(context)
                        .setTitleText("确定删除${if (!childTitle.isNullOrBlank()) childTitle else "子表"}${position + 1}")
                        .setTitleColor(R.color.red)
                        .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                            override fun onConfirm() {
                                removeItem(position)
                                dispatchChange()
                            }

                            override fun onCancel() {
                            }
                        }).showConfirm()
                }

                else -> {
                    removeItem(position)
                    dispatchChange()
                }
            }
        }
    }

    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = data[position]
        when (fieldType) {
            FieldType.IMAGE -> {
                if (item == "addTag") {
                    // The context must resolve to a ComponentActivity for the picker and the
                    // preview; when no activity is found the tap does nothing.
                    val activity = ActivityUtils.getActivityByContext(context)
                    if (activity != null) {
                        // The picker limit is the room left below the maximum, counting only real
                        // values: with countRange (0, 3) and two values it allows one more.
                        PictureSelectorHelper.selectImages(
                            activity as ComponentActivity,
                            countRange.second - data.filter { it != "addTag" }.size
                        ) { result ->
                            appendMediaResults(result)
                        }
                    }
                } else {
                    val activity = ActivityUtils.getActivityByContext(context)
                    if (activity != null) {
                        PictureSelectorHelper.previewImage(
                            activity as ComponentActivity,
                            item
                        )
                    }
                }
            }

            FieldType.FILE -> {
                if (item == "addTag") {
                    // Uses the same remaining-room limit as the image picker; the second argument
                    // passes whether minimum and maximum are equal.
                    FilePickerPopup(context)
                        .setSelectionMode(
                            countRange.second - data.filter { it != "addTag" }.size,
                            countRange.first == countRange.second
                        )
                        .setConfirmListener { files ->
                            appendFileResults(files)
                        }
                        .showPopupWindow()
                } else {
                    // URLs go to an ACTION_VIEW intent after confirmation; local paths open only
                    // when the file exists, otherwise a toast is shown.
                    if (RegexUtils.isURL(item)) {
                        ConfirmPopup(context)
                            .setTitleText("下载附件？")
                            .setConfirmListener(object : ConfirmPopup.OnConfirmListener{
                                override fun onCancel() {

                                }

                                override fun onConfirm() {
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item)))
                                }

                            }).showConfirm()
                    } else {
                        if (File(item).exists()) {
                            FileOpener.open(File(item), context)
                        } else {
                            ToastHelper.showInfo("未知文件类型")
                        }
                    }
                }
            }

            FieldType.CHILD -> {
                // The sentinel opens an empty child form whose result is appended; any other tile
                // opens the form with that row's JSON and replaces the row in place.
                if (item == "addTag" && editable) {
                    FormInputPopup(context)
                        .setupForm(childTitle, editable, childItems, null) {
                            appendSingleValue(it)
                        }
                        .showPopupWindow()
                } else {
                    FormInputPopup(context)
                        .setupForm(childTitle, editable, childItems, data[position]){
                            replaceValueAt(position, it)
                        }
                        .showPopupWindow()
                }
            }

            else -> {}
        }
    }
    /**
     * 通过动态值 [value] 填充数据源
     */
    fun loadValue(value: String?) {
        // IMAGE and FILE values are split on commas, so "a.jpg,b.jpg" becomes two items; blank
        // input gives an empty list.
        val list = when (fieldType) {
            FieldType.IMAGE, FieldType.FILE -> {
                if (value.isNullOrBlank()) {
                    mutableListOf()
                } else {
                    val index = value.contains(",")
                    if (index) {
                        value.split(",").toMutableList()
                    } else {
                        mutableListOf(value)
                    }
                }
            }

            FieldType.CHILD -> {
                val newList = mutableListOf<String>()
                if (!value.isNullOrBlank()) {
                    // CHILD input must be a JSON array. Each element is re-serialized alone so
                    // every row holds one object's JSON, and dispatchChange later rejoins them
                    // into an array.
                    Gson().fromJson<MutableList<ServerHandlerChildrenData>>(
                        value,
                        object : TypeToken<MutableList<ServerHandlerChildrenData>>() {}.type
                    )
                        .forEach {
                            newList.add(Gson().toJson(it))
                        }
                }
                newList
            }

            else -> mutableListOf<String>()
        }
        // Goes through the override below, which may add the "+" tile.
        setNewInstance(list)
    }

    /**
     * 设置是否可编辑
     */
    fun setEditable(boolean: Boolean) {
        editable = boolean
    }

    fun setChildItems(items: List<ServerHandlerChildrenData>) {
        childItems = items
    }

    fun setChildTitle(title: String?) {
        childTitle = title
    }

    fun setCount(range: Pair<Int, Int>) {
        countRange = range
    }

    /**
     * 不可删除的数据列表
     */
    fun getResults(): List<String> {
        return results
    }

    private fun removeItem(position: Int) {
        getData().removeAt(position)
        // If the "+" tile is still present, the list was already below the maximum and only needs
        // a redraw.
        val index = getData().contains("addTag")
        if (index) {
            notifyDataSetChanged()
            return
        }
        // Otherwise the list was full. After the removal it is below the maximum, and
        // setNewInstance adds the "+" tile back when editable: with max 3 and three values,
        // deleting one leaves two values plus "+".
        if (getData().size < countRange.second) {
            if (getData().size == 0) {
                setNewInstance(mutableListOf())
            } else {
                setNewInstance(getData())
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 选择子表单后需要将数据追加到列表中
     */
    private fun appendSingleValue(value: String) {
        appendItems(listOf(value))
        dispatchChange()
    }

    /**
     * 选择图片资源后需要将数据追加到列表中
     */
    private fun appendMediaResults(result: List<LocalMedia>) {
        val pathResults = result.map { PictureSelectorHelper.getMediaPath(it) }
        appendItems(pathResults)
        dispatchChange()
    }

    /**
     * 选择文件资源后需要将数据追加到列表中
     */
    private fun appendFileResults(files: List<File>) {
        val pathResults = files.map { it.absolutePath }
        appendItems(pathResults)
        dispatchChange()
    }

    /**
     * @param list 数据源 / 无提示列表增加数据功能
     */
    private fun appendItems(list: List<String>?) {
        if (list == null) return
        // The sentinel is removed first so new values land before it, and setNewInstance re-adds
        // it at the end only if room remains. With max 3 and [a, addTag], appending [b] gives [a,
        // b, addTag], while appending [b, c] gives [a, b, c].
        val index = getData().contains("addTag")
        if (index) {
            getData().removeAt(getData().indexOf("addTag"))
        }
        getData().addAll(list)
        setNewInstance(getData())
        notifyDataSetChanged()
    }


    /**
     * 修改单个数据功能
     */
    private fun replaceValueAt(index: Int, value: String) {
        // Overwrites the row with the JSON returned by the form popup, then reports the new value.
        getData()[index] = value
        notifyDataSetChanged()
        dispatchChange()
    }

    /**
     * @param newList 创建一个新的列表数据源 / 自动填充+号
     */
    override fun setNewInstance(newList: MutableList<String>?) {
        val list = newList ?: mutableListOf()
        // Below the maximum and editable, one "+" tile is appended. At or above the maximum, or
        // when read-only, the list is used as given.
        if (list.size < countRange.second && editable) {

            // This checks the incoming list. When it already holds the sentinel, the list is used
            // as given, which avoids adding a second "+" when getData() itself is passed in.
            val index = list.contains("addTag")
            if (index) {
                super.setNewInstance(list)
                return
            }
            list.add("addTag")
        }
        super.setNewInstance(list)
    }

    private fun dispatchChange() {
        // CHILD rows are JSON objects, so wrapping the comma-joined rows in brackets yields a JSON
        // array such as [{"a":1},{"b":2}]; other types give a plain comma list such as
        // "a.jpg,b.jpg".
        val regex = if (fieldType == FieldType.CHILD) "[" else ""
        val regex2 = if (fieldType == FieldType.CHILD) "]" else ""
        // The second argument tells whether the value count lies within countRange inclusive: true
        // for two values with (1, 3), false for none. The third is true only for FILE and IMAGE
        // fields, and the sentinel is left out of both the value and the count.
        changeCallback?.invoke(
            "${regex}${data.filter { it != "addTag" }.joinToString(",")}${regex2}",
            (countRange.first..countRange.second).contains(data.filter { it != "addTag" }.size),
            fieldType == FieldType.FILE || fieldType == FieldType.IMAGE
        )
    }

}

/*
 * Shows the values of one form field (image paths, file paths or URLs, or child-table rows held as
 * JSON strings) as a grid of tiles, and lets the user add, view, edit and delete them. When
 * editing is allowed and the maximum is not reached, an add tile is kept at the end of the list.
 * Its sentinel string lives in the same list as the real values, so every count filters it out
 * first. Each change passes through addSelectData, an in-place edit or removeSelectForPosition,
 * then callFromDataChange reports the joined value to the owner.
 */
package com.lorrovex.hyxs.widget.form.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FormDataQuestion
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.helper.FileOpener
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.popup.FilePickerPopup
import com.lorrovex.hyxs.ui.popup.FormInputPopup
import com.lorrovex.hyxs.ui.popup.ServerHandlerChildrenData
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import com.lorrovex.hyxs.widget.form.type.FormFieldType
import java.io.File

/**
 * The callback receives the joined value, whether the item count lies within maxSelect, and a flag
 * that is true only for FILE and IMAGE fields.
 */
class SelectAdapter(private val fieldType: FormFieldType, private val onFromDataChange: ((value: String, isComplete: Boolean, uploaded: Boolean) -> Unit)?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.widget_select_image_view), OnItemClickListener, OnItemChildClickListener {

    companion object {
        /**
         * Sentinel item that marks the add tile; it must never be reported as a value.
         */
        private const val ADD_TAG = "addTag"
    }

    var fieldDescValue: String? = null //当子表单时，为子表单描述

    var isAllowedToEdit: Boolean = false //是否允许编辑

    var children: List<FormDataQuestion> = ArrayList() //表单详情列表(当子表时有值)

    /**
     * First is the minimum count and second the maximum. setNewInstance reads it together with
     * isAllowedToEdit, so both must be set before setCacheData or the add tile is not added.
     */
    var maxSelect: Pair<Int, Int> = Pair(0, 1) //最少选择，最多选择

    /**
     * Matched against item strings by equality, so these must be the exact path, URL or child
     * JSON.
     */
    var cannotDeletes: List<String> = mutableListOf() //不可删除数据

    /**
     * The adapter is its own listener for tile taps and for taps on the delete icon.
     */
    init {
        setOnItemClickListener(this)
        addChildClickViewIds(R.id.iv_del)
        setOnItemChildClickListener(this)
    }

    /** 设置初始化数据 **/
    fun setCacheData(cacheData: String?) {
        // A blank cache gives an empty list, which setNewInstance may still fill with only the add
        // tile.
        val cache = when {
            cacheData.isNullOrBlank() -> {
                ArrayList()
            }
            else -> {
                when (fieldType) {
                    FormFieldType.IMAGE, FormFieldType.FILE -> {
                        when {
                            // For example "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"], and "a.jpg"
                            // becomes ["a.jpg"].
                            cacheData.contains(",") -> cacheData.split(",").toMutableList()
                            else -> mutableListOf(cacheData)
                        }
                    }
                    FormFieldType.CHILD -> {
                        val list = ArrayList<String>()
                        // Parses the JSON array and serializes each row back to its own string, so
                        // each child row becomes one tile.
                        Gson().fromJson<List<ServerHandlerChildrenData>>(cacheData, object : TypeToken<List<ServerHandlerChildrenData>>() {}.type).forEach {
                            list.add(Gson().toJson(it))
                        }
                        list
                    }
                    else -> ArrayList()
                }
            }
        }
        setNewInstance(cache)
    }

    /**
     * The add tile hides the delete icon and label and picks its icon by field type. Real items
     * show the delete icon only when editing is allowed.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        if (item == ADD_TAG) {
            holder.setGone(R.id.iv_del, true).setGone(R.id.tv_duration, true)
            holder.setImageResource(
                R.id.fiv, when (fieldType) {
                    FormFieldType.FILE -> R.mipmap.widget_ic_add_file
                    FormFieldType.CHILD -> R.mipmap.widget_ic_add_table
                    else -> R.mipmap.widget_ic_add_image
                }
            )
        } else {
            //不允许编辑隐藏删除按钮
            holder.setGone(R.id.iv_del, !isAllowedToEdit)
            when (fieldType) {
                FormFieldType.IMAGE -> {
                    holder.setGone(R.id.tv_duration, true)
                    GlideHelper.loadPicture(item, holder.getView(R.id.fiv))
                }
                FormFieldType.FILE -> {
                    holder.setImageResource(R.id.fiv, FileTypeHelper.getIconForPath(item)).setGone(R.id.tv_duration, false).setText(R.id.tv_duration, try {
                        // A URL gets a 1-based label after its position, so the second tile reads
                        // 附件2. A local path shows its file name. Any exception leaves the label
                        // empty.
                        if (RegexUtils.isURL(item)) "附件${holder.bindingAdapterPosition + 1}" else File(item).name
                    } catch (ignored: Exception) {
                        ""
                    })
                }
                FormFieldType.CHILD -> {
                    // The label is the field description, or 子表 when it is blank, plus the 1-based
                    // position. The third tile becomes 子表3.
                    holder.setImageResource(R.id.fiv, R.mipmap.widget_ic_add_table_select).setGone(R.id.tv_duration, false).setText(R.id.tv_duration,
                        "${if (fieldDescValue.isNullOrBlank()) "子表" else fieldDescValue}${holder.bindingAdapterPosition + 1}"
                    )
                }
                else -> {
                    holder.setGone(R.id.tv_duration, true)
                }
            }
        }
    }

    /** 设置数据 **/
    override fun setNewInstance(list: MutableList<String>?) {
        // For example, maxSelect (0,3) with [a, b] becomes [a, b, addTag], while [a, b, c] stays
        // as it is. A list that already holds the tag is not given a second one.
        val data = list ?: ArrayList()
        //此时最多选择大于实际数据，并且允许编辑就判断是否添加过ADD_TAG，没有就添加一个
        if (data.size < maxSelect.second && isAllowedToEdit) {
            // The add tag is appended only when the incoming list has none, so repeated
            // calls do not stack a second tag at the end.
            if (data.none { it == ADD_TAG }) data.add(ADD_TAG)
        }
        super.setNewInstance(data)
    }

    /** 添加数据 **/
    private fun addSelectData(list: List<String>?) {
        if (list == null) return
        // The tag is removed before appending so the new items land before it. setNewInstance then
        // adds it back only if the list is still under the maximum. With a maximum of 3, [a,
        // addTag] plus [b] gives [a, b, addTag], while plus [b, c] gives [a, b, c].
        if (data.contains(ADD_TAG)) data.removeAt(data.indexOf(ADD_TAG))
        data.addAll(list)
        setNewInstance(data)
        notifyDataSetChanged()
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (fieldType) {
            FormFieldType.IMAGE -> {
                if (data[position] == ADD_TAG) {
                    // Asks for the remaining capacity only: with a maximum of 5 and 2 images it
                    // requests 3.
                    ImageCameraHelper.openSelectImage(
                        ActivityUtils.getActivityByContext(context) as? LifecycleOwner, maxSelect.second - data.filter { it != ADD_TAG }.size
                    ) {
                        addSelectData(it.map { item -> ImageCameraHelper.getPathByLocalMedia(item) })
                        callFromDataChange()
                    }
                } else {
                    ImageCameraHelper.showImage(ActivityUtils.getActivityByContext(context) as? LifecycleOwner, data[position])
                }
            }
            FormFieldType.FILE -> {
                if (data[position] == ADD_TAG) {
                    // When the minimum equals the maximum, the picker asks for exactly the
                    // files still missing.
                    FilePickerPopup(context).setSelectionMode(maxSelect.second - data.filter { it != ADD_TAG }.size, maxSelect.first == maxSelect.second).setConfirmListener {
                        // Picked files are stored by absolute path, which convert later labels by
                        // file name.
                        addSelectData(it.map { item -> item.absolutePath })
                        callFromDataChange()
                    }.showPopupWindow()
                } else {
                    val fileOrUrl = data[position]
                    when {
                        // A remote attachment is opened through an ACTION_VIEW intent only after
                        // the user confirms. A local path is opened only if the file exists.
                        RegexUtils.isURL(fileOrUrl) -> {
                            ShowAlertPopup(context).setTitle("下载附件？").setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                                override fun onConfirm() {
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileOrUrl)))
                                }

                                override fun onCancel() {
                                }
                            }).show()
                        }
                        File(fileOrUrl).exists() -> {
                            FileOpener.openFile(File(fileOrUrl), context)
                        }
                        else -> {
                            ToastHelper.info("未知文件类型")
                        }
                    }
                }
            }
            FormFieldType.CHILD -> {
                //添加
                if (data[position] == ADD_TAG && isAllowedToEdit) {
                    // A new row starts from a copy of the child question list with no initial
                    // value. The result is appended like any other selection.
                    FormInputPopup(context).setupForm(fieldDescValue, isAllowedToEdit, children.toMutableList(), null) {
                        addSelectData(listOf(it))
                        callFromDataChange()
                    }.showPopupWindow()
                } else {//编辑
                    // Also reached when editing is off, which opens the row read-only. A confirmed
                    // result replaces the row in place, so the count and the add tile do not
                    // change.
                    FormInputPopup(context).setupForm(fieldDescValue, isAllowedToEdit, children.toMutableList(), data[position]) {
                        data[position] = it
                        notifyDataSetChanged()
                        callFromDataChange()
                    }.showPopupWindow()
                }
            }
            else -> {}
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Protected items are refused before any removal or confirmation.
        if (view.id == R.id.iv_del) {
            //不允许删除
            if (cannotDeletes.isNotEmpty() && cannotDeletes.contains(data[position])) {
                ToastHelper.info("此数据不可删除")
                return
            }
            //允许删除
            when (fieldType) {
                FormFieldType.CHILD -> {
                    // Child rows need confirmation, and the title uses the same 1-based label as
                    // the tile. Other types are removed at once.
                    ShowAlertPopup(context).setTitle("确定删除${if (fieldDescValue.isNullOrBlank()) "子表" else fieldDescValue}${position + 1}").setTitleColor(R.color.x_hot).setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                        override fun onConfirm() {
                            removeSelectForPosition(position)
                            callFromDataChange()
                        }

                        override fun onCancel() {
                        }
                    }).show()
                }
                else -> {
                    removeSelectForPosition(position)
                    callFromDataChange()
                }
            }
        }
    }

    /** 删除 **/
    private fun removeSelectForPosition(pos: Int) {
        // Removing a real item from a full list leaves no tag. The check below brings it back:
        // with a maximum of 2, [a, b] minus a becomes [b, addTag]. If the tag was already present,
        // nothing is added.
        data.removeAt(pos)
        //如果之前没有addTag，并且此时数据小于最多选择，就把addTag加进去
        if (data.none { it == ADD_TAG } && data.size < maxSelect.second) {
            if (data.size == 0) {
                setNewInstance(ArrayList())
            } else {
                setNewInstance(data)
            }
        }
        notifyDataSetChanged()
    }

    private fun callFromDataChange() {
        // CHILD values are wrapped in brackets to form a JSON array of the row strings, and other
        // types are plain comma-joined. Completeness is min ≤ count ≤ max, so with (1,3) two items
        // report true and zero report false.
        onFromDataChange?.invoke(
            "${if (fieldType == FormFieldType.CHILD) "[" else ""}${data.filter { it != ADD_TAG }.joinToString(",")}${if (fieldType == FormFieldType.CHILD) "]" else ""}",
            maxSelect.first <= data.filter { it != ADD_TAG }.size && data.filter { it != ADD_TAG }.size <= maxSelect.second,
            fieldType == FormFieldType.FILE || fieldType == FormFieldType.IMAGE
        )
    }
}

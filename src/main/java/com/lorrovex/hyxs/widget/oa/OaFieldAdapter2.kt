/*
 * Keeps one OA form field's image paths, file paths or serialized child forms as a list of
 * strings, and lets the user add, view and delete them. bind must run first: it stores the field
 * and its maxSelect limits, then splits the field value into entries. Whole lists are replaced
 * through setNewInstance, which drops blank strings and keeps a trailing "addTag" entry that is
 * drawn as the add button. Pickers, the child editor and delete clicks change the list, and
 * emitResult then reports the value, files and file names through onFromDataChange.
 */
package com.lorrovex.hyxs.widget.oa

import constants.FieldType
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OaField
import com.lorrovex.hyxs.helper.FileOpener
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.function.OaRequestChildActivity
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.FilePickerPopup
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * 当前文件为OA表单图片适配器
 */
class OaFieldAdapter2(
    private val onFromDataChange: (OaChange) -> Unit,
    private val canAdd:Boolean): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_from_img),
    OnItemClickListener, OnItemChildClickListener{

    companion object

    /**
     * Set only by bind, so any binding, click or emitResult before bind throws because this
     * property is lateinit.
     */
    private lateinit var oaField: OaField
    /**
     * first is used only in an equality check with second for the file picker, while second caps
     * the number of entries and decides whether addTag is shown.
     */
    private var maxSelect = Pair(0, 1) // 表单数据上限
    /**
     * Entries matching one of these strings cannot be deleted, and a toast is shown instead.
     */
    private val undeletable = mutableListOf<String>() // 不可删除的数据

    init {
        setOnItemClickListener(this)
        // Registering the delete icon here is what routes its taps to onItemChildClick rather than
        // onItemClick.
        addChildClickViewIds(R.id.iv_from_delete)
        setOnItemChildClickListener(this)
    }

    /**
     * Builds a fresh OaChange from the current entries, ignoring addTag, and hands it to
     * onFromDataChange.
     */
    private fun emitResult() {
        val result = OaChange()
        when (oaField.fieldType) {
            // The value is the comma-joined paths, and each file name combines the field id, the
            // index and the extension, so with id 7 and entries a.jpg and b.pdf the names are
            // 7_0.jpg and 7_1.pdf.
            FieldType.IMAGE,
            FieldType.FILE -> {
                // 获取值
                result.value = data.filterNot { isAddTag(it) }.joinToString(",")
                // 获取文件
                result.file = data
                    .filterNot { isAddTag(it) }
                    .map { File(it) }
                    .toMutableList()
                // 获取文件名
                result.fileName = result.file.mapIndexed { index, file ->
                    "${oaField.id}_$index.${FileUtils.getFileExtension(file)}"
                }.toMutableList()
            }
            // Each entry is already a JSON array of child fields, so wrapping the joined entries
            // in brackets gives a JSON array of arrays, the same shape bind parses with
            // OaFieldListToken.
            FieldType.CHILD -> {
                // 获取值
                result.value = "[${data.filterNot { isAddTag(it) }.joinToString(",")}]"
                // 子表的文件与文件名（如有）
                oaField.files?.let { result.file = it }
                // When the field holds no files or names, file and fileName keep the values
                // OaChange starts with.
                oaField.fileNames?.let { result.fileName = it }
            }
            else -> throw IllegalArgumentException("unknown field type: ${oaField.fieldType}")
        }

        onFromDataChange.invoke(result)
    }


    /**
     * 处理图片选择器结果
     */
    private fun handleMediaResult(result: List<LocalMedia>) {
        // The gallery result replaces the whole list rather than adding to it, and setNewInstance
        // re-adds addTag if there is still room.
        setNewInstance(result.map { PictureSelectorHelper.getMediaPath(it) }.toMutableList())
        emitResult()
    }

    /**
     * 处理文件选择器结果
     */
    private fun handleFilesResult(files: List<File>) {
        // Unlike the gallery path, picked files are appended after the existing entries, and
        // addTag is filtered out first so it can be re-added at the end.
        setNewInstance((data.filterNot { isAddTag(it) } + files.map { it.absolutePath }).toMutableList())
        emitResult()
    }

    /**
     * 启动子表单填写页面
     */
    private fun launchChildEditor(safePos: Int, intent: Intent) {
        // Only fills in the intent that the startActivityForResult call in onItemClick passes
        // here.
        OaRequestChildActivity.buildIntent(intent, oaField, safePos, canAdd)
    }

    /**
     * 处理子表单返回结果
     */
    private fun handleChildResult(
        item: String,
        safePos: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // A cancelled result, or one without extra_result_field, changes nothing and emits
        // nothing.
        val newChildOaField = intent?.getParcelableArrayListExtra<OaField>("extra_result_field")
        if (resultCode == Activity.RESULT_OK && newChildOaField != null) {
            // A tap on the addTag entry adds a new child, and blank and addTag entries are dropped
            // so the new JSON lands last and setNewInstance can put addTag after it.
            if (item == "addTag" && canAdd) {
                val newList = data.filterNot { it.isBlank() || isAddTag(it) }.toMutableList()
                newList += Gson().toJson(newChildOaField)
                this.setNewInstance(newList)
                // 添加子表到表单
                oaField.putChild(newChildOaField)
            } else {
                // Editing an existing child relies on oaField.childs being non-null and in the
                // same order as the entries, since safePos indexes both.
                oaField.childs!![safePos] = newChildOaField
                data[safePos] = Gson().toJson(newChildOaField)
                this.notifyDataSetChanged()
            }

            emitResult()
        }
    }

    /**
     * 移除item
     */
    private fun removeItem(pos: Int) {
        data.removeAt(pos)
        // While addTag is still present the list was below its cap, so removing one entry needs no
        // rebuild.
        if(data.isNotEmpty() && data.any { it == "addTag" }){
            emitResult()
            this.notifyDataSetChanged()
            return
        }
        // Reaching here means the list was full with no addTag, and rebuilding re-adds it once the
        // count drops below maxSelect.second, so a cap of 3 with 3 entries leaves 2 entries plus
        // addTag.
        if (!(data.size >= maxSelect.second)) {
            if (data.size == 0) {
                setNewInstance(mutableListOf())
            } else {
                setNewInstance(data)
            }
        }
        emitResult()
        this.notifyDataSetChanged()
    }
    private fun isAddTag(item: String): Boolean {
        return item == "addTag"
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        bindItem(holder, item)
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

    protected fun bindItem(holder: BaseViewHolder, item: String) {
        val isAddTag = item == "addTag"
        if (isAddTag) {
            // 显示添加图标
            holder.setGone(R.id.iv_from_delete, true)
                .setGone(R.id.tv_from_img, true)
                .setImageResource(R.id.iv_from_img, when(oaField.fieldType) {
                    FieldType.IMAGE -> R.mipmap.ic_add_32
                    FieldType.FILE -> R.mipmap.ic_add_file
                    FieldType.CHILD -> R.mipmap.ic_add_child
                    else -> R.mipmap.ic_add_32
                })
            return
        }
        // The delete icon is shown only when canAdd is true.
        holder.setGone(R.id.iv_from_delete, !canAdd)
        // 根据字段类型设置显示内容
        when (oaField.fieldType) {
            FieldType.IMAGE -> {
                // 加载图片,显示图片内容,隐藏标签
                holder.setGone(R.id.tv_from_img, true)
                GlideHelper.loadWithCustomPlaceholder(item, holder.getView(R.id.iv_from_img))
            }
            // Any exception while building the label leaves it empty.
            FieldType.FILE -> {
                // 显示文件图标,显示标签
                holder.setImageResource(R.id.iv_from_img, FileTypeHelper.getIconForPath(item))
                    .setGone(R.id.tv_from_img, false)
                    .setText(R.id.tv_from_img, try {
                        // RegexUtils.isURL marks remote entries, which have no local file name and are
                        // labelled by position instead.
                        if(RegexUtils.isURL(item)) {
                            "附件${holder.bindingAdapterPosition + 1}"
                        } else {
                            // 获取文件名, 显示文件
                            File(item).name
                        }
                    } catch (e: Exception) {
                        ""
                    })

            }
            // Child rows are labelled with the field name and their 1-based position, so the
            // second row of a field named Trip reads Trip2.
            FieldType.CHILD -> {
                // 显示子表图标,显示标签
                holder.setImageResource(R.id.iv_from_img, R.mipmap.ic_child)
                    .setGone(R.id.tv_from_img, false)
                    .setText(R.id.tv_from_img, "${oaField.name}${holder.bindingAdapterPosition + 1}")
            }
            else -> {
                // 未知类型,隐藏标签
                holder.setGone(R.id.tv_from_img, true)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id) {
            R.id.iv_from_delete -> {
                // 删除指定item
                if (undeletable.isNotEmpty() && undeletable.contains(data[position])) {
                    ToastHelper.showInfo("此数据不可删除")
                    return
                }

                when(oaField.fieldType) {
                    FieldType.CHILD -> {
                        val titleText = "确定删除${oaField.name}${position + 1}"
                        ConfirmPopup(context)
                            .setTitleText(titleText)
                            .setTitleColor(R.color.red)
                            .setConfirmListener(object: ConfirmPopup.OnConfirmListener {
                                override fun onCancel() {}
                                override fun onConfirm() {
                                    // oaField.childs is trimmed at the same index as the entry, so
                                    // both stay aligned for later edits.
                                    oaField.childs?.removeAt(position)
                                    removeItem(position)
                                }
                            })
                            .showConfirm()
                    }
                    else -> {
                        // The index assumes files and fileNames are kept in the same order as the
                        // entries.
                        oaField.files?.removeAt(position)
                        oaField.fileNames?.removeAt(position)
                        removeItem(position)
                    }
                }

                emitResult()
            }
        }
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = data[position]
        when (oaField.fieldType) {
            FieldType.IMAGE -> {
                if (item == "addTag") {
                    // 打开相册
                    val currentActivity = ActivityUtils.getActivityByContext(context)
                    currentActivity?.let {
                        // The gallery limit is the full maxSelect.second rather than the remaining
                        // room, because its result replaces the list.
                        PictureSelectorHelper.openGallery2(it as ComponentActivity, maxSelect.second) { result ->
                            handleMediaResult(result)
                        }
                    }
                } else {
                    // 打开图片查看器
                    val currentActivity = ActivityUtils.getActivityByContext(context)
                    currentActivity?.let {
                        // addTag only ever sits at the end, so positions of real entries match the
                        // filtered list given to the previewer.
                        PictureSelectorHelper.previewImages(
                            it as ComponentActivity,
                            data.filterNot(::isAddTag),
                            position
                        )
                    }
                }
            }

            // The picker is limited to the remaining room, so maxSelect (1, 5) with 2 entries
            // allows 3, and the second argument is true only when both bounds are equal.
            FieldType.FILE -> {
                if (item == "addTag") {
                    // 打开文件管理器
                    FilePickerPopup(context)
                        .setSelectionMode(
                            maxSelect.second - data.filterNot { isAddTag(it) }.size,
                            maxSelect.first == maxSelect.second
                        )
                        .setConfirmListener { files -> handleFilesResult(files) }
                        .showPopupWindow()
                } else {
                    // 打开文件
                    val fileItem = data[position]
                    // URL entries have no local file, so they go through a confirmation popup
                    // instead of FileOpener.
                    if(RegexUtils.isURL(fileItem)) {
                        ConfirmPopup(context)
                            .setTitleText("下载附件？")
                            .setConfirmListener(object: ConfirmPopup.OnConfirmListener {
                                override fun onCancel() { }
                                override fun onConfirm() {
                                    // 交给外部应用打开
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileItem)))
                                }
                            })
                            .showConfirm()
                    } else {
                        // A local path whose file no longer exists only shows a toast.
                        if(File(fileItem).exists()) {
                            FileOpener.openFile(File(fileItem), context)
                        } else {
                            ToastHelper.showInfo("未知文件类型")
                        }
                    }
                }
            }

            FieldType.CHILD -> {
                // 填写子表单上下文一定是BaseActivity
                val activityContext = context
                // With any other context type the tap does nothing.
                if(activityContext is BaseActivity) {
                    // item and position are captured now, so the result handler edits the tapped
                    // row, or appends a new child when the tapped row was addTag.
                    activityContext.startActivityForResult(
                        OaRequestChildActivity::class,
                        { launchChildEditor(position, this) }
                    ) { resultCode, intent ->
                        handleChildResult(item, position, resultCode, intent)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Replaces the list and rebuilds the add entry, and it must run before the adapter is used.
     */
    fun bind(oaField: OaField, maxSelect: Pair<Int, Int>) {
        this.oaField = oaField
        this.maxSelect = maxSelect

        val dataList = when (oaField.fieldType) {
            FieldType.IMAGE, FieldType.FILE -> {
                // An empty value splits into one blank string, which setNewInstance drops, so the
                // list starts empty.
                oaField.value.split(",").toMutableList()
            }
            FieldType.CHILD -> {
                val jsonArrayString: MutableList<String> = mutableListOf()
                // A non-blank value is parsed and also replaces oaField.childs, while a blank one
                // falls back to the childs already on the field, and if both are absent the list
                // is empty.
                val childs = oaField.value.takeIf { it.isNotBlank() }?.let { value ->
                    Gson().fromJson<MutableList<List<OaField>>>(
                        value, OaFieldListToken().type
                    ).also { oaField.childs = it }
                } ?: oaField.childs

                // Each child form becomes one entry holding its JSON, which emitResult later joins
                // back into an array.
                childs?.forEach { child ->
                    jsonArrayString.add(Gson().toJson(child))
                }

                jsonArrayString
            }
            else -> mutableListOf()
        }
        setNewInstance(dataList)
    }

    override fun setNewInstance(list: MutableList<String>?) {
        // A null list is treated as empty, and blank strings are dropped.
        val safeList = list?.filterNot { it.isBlank() }?.toMutableList() ?: mutableListOf()
        super.setNewInstance(safeList)
        // addTag is appended only when there are fewer than maxSelect.second entries, canAdd is
        // true and no addTag is present, and otherwise every addTag is removed, so with a cap of 2
        // a single path gets an add button but two paths do not.
        if (!(data.size >= maxSelect.second) && canAdd && !data.any{ it == "addTag"}) {
            data.add("addTag")
            notifyDataSetChanged()
        } else {
            if(data.removeAll { isAddTag(it) }) {
                notifyDataSetChanged()
            }
        }
    }
}

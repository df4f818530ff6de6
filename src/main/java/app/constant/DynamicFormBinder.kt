/*
 * Binds a mixed list of form-field models to RecyclerViews through BRV, choosing a layout for each
 * field type and wiring text inputs, switches, option and date pickers, file attachments and
 * nested child tables. initDynamicFieldRv is the entry point: it registers the types, configures
 * each row on bind, and handles taps that open pickers or popups. Each picker writes its result
 * back into the model's text, value or timestamp, then notifies the adapter so the row rebinds
 * from the model. Nested tables either recurse into initDynamicFieldRv one level deeper or show a
 * capped preview through initDynamicFieldChildPreviewRv, and their rows are edited in a
 * RecordEditPopup opened one popup level higher. File fields share initDynamicFieldFilesRv for
 * their grids, and every picker that needs an activity gets it from findComponentActivity.
 */
package app.constant

import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.constant.FormItem.ChildPreviewHolder
import app.constant.FormItem.DateItem
import app.constant.FormItem.DateTimeItem
import app.constant.FormItem.DisplayItem
import app.constant.FormItem.FileItem
import app.constant.FormItem.FileSplitHolder
import app.constant.FormItem.FileSplitItem
import app.constant.FormItem.InputItem
import app.constant.FormItem.LabelItem
import app.constant.FormItem.MultiFileItem
import app.constant.FormItem.NestedListItem
import app.constant.FormItem.OptionItem
import app.constant.FormItem.PlainTextItem
import app.constant.FormItem.SwitchItem
import app.constant.FormItem.TextItem
import app.constant.FormItem.TimeItem
import app.constant.FormItem.TimestampHolder
import app.constant.FormItem.ValueItem
import app.view.ext.disableChangeAnimations
import app.view.ext.dp2px
import app.view.ext.openFile
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.activity.function.CloudDriveActivity
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.FilePickerPopup
import com.lorrovex.hyxs.ui.popup.FileTypePopup
import com.lorrovex.hyxs.ui.popup.FileTypePopup.FileType
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * 子表数据预览列表，每行最多展示 [maxShowCount] 个字段
 * @receiver ChildPreviewHolder
 */
fun ChildPreviewHolder.initDynamicFieldChildPreviewRv(
    rv: RecyclerView,
    maxShowCount: Int = 3,
    onClickContainerListener: BindingViewHolder.(List<FormItem<*>>) -> Unit,
): BindingAdapter {
    // Outer list with one row per child record; each row binds its own inner RecyclerView of
    // fields.
    val adapter = rv.linear().setup {
        addType<List<List<FormItem<*>>>>(R.layout.adapter_item_child_preview)
        onBind previewRow@{
            val list = getModel<List<FormItem<*>>>()
            // 嵌套列表与多文件字段不参与预览
            val showCount = list.count { it !is NestedListItem<*> && it !is MultiFileItem<*> }
            // Eligible fields are capped at maxShowCount, so a record with 5 fields, one of them
            // nested, shows its first 3 of 4 eligible fields. When no field is eligible, the whole
            // list is shown uncapped, so the row is never empty.
            val showList = if (showCount > 0) {
                list.filter { it !is NestedListItem<*> && it !is MultiFileItem<*> }.take(maxShowCount)
            } else list
            // The callback receives the full record, not the capped showList, so the editor sees
            // every field.
            findView<LinearLayout>(R.id.llContainer).setOnClickListener {
                onClickContainerListener(this, list)
            }
            val previewRv = findView<RecyclerView>(R.id.rv)
            // Rows are recycled and rebound, so old decorations are stripped first; otherwise
            // every rebind would stack another divider.
            while (previewRv.itemDecorationCount > 0) previewRv.removeItemDecorationAt(0)
            previewRv.linear().divider {
                l(false)
                setDivider(2, true)
            }.setup {
                addType<FileSplitItem<*>>(R.layout.adapter_item_dynamic_field_list)
                addType<FormItem<*>>(R.layout.adapter_item_child_preview_field)
                onBind {
                    val item = getModel<FormItem<*>>()
                    // Sets the flag on the shared model object itself, so preview rows render the
                    // field as read-only.
                    item.enable = false
                    if (item is FileSplitItem<*>) {
                        // Tapping any file in a previewed attachment grid opens the whole record,
                        // the same as tapping the row.
                        initDynamicFieldFilesRv(item.fileModes()) {
                            onClickContainerListener(this@previewRow, list)
                        }
                    }
                }
                // The fab inside a preview field also opens the record, so taps on child views are
                // not swallowed.
                onClick(R.id.fab) {
                    onClickContainerListener(this@previewRow, list)
                }
            }.models = showList
        }
    }
    // Each entry of itemChildPreviewData becomes one preview row.
    adapter.models = itemChildPreviewData
    return adapter
}

/**
 * 文件列表视图，无文件时显示空视图
 * @receiver BindingViewHolder
 */
private fun BindingViewHolder.initDynamicFieldFilesRv(
    fileModes: List<FileItem>?,
    onItemClick: BindingViewHolder.(position: Int) -> Unit,
) {
    val emptyView = findView<View>(R.id.clEmpty)
    val rv = findView<RecyclerView>(R.id.rvFlies)
    // A null list and an empty list both fall through to the empty-state branch below.
    if (!fileModes.isNullOrEmpty()) {
        emptyView.visibility = View.GONE
        rv.visibility = View.VISIBLE
        while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0)
        // Files are laid out 5 per row, with 12-unit colored gaps and no left edge divider.
        rv.grid(5).divider {
            l(false)
            setColor(ContextCompat.getColor(this@initDynamicFieldFilesRv.context, R.color.divider_color))
            setDivider(12, true)
        }.setup {
            addType<FileItem>(R.layout.adapter_item_dynamic_field_file)
            onClick(R.id.fab) {
                // The position passed is the file's index inside fileModes, which the caller uses
                // for preview and delete.
                onItemClick(this, modelPosition)
            }
        }.models = fileModes
        return
    }
    emptyView.visibility = View.VISIBLE
    rv.visibility = View.GONE
    // Any exception thrown while clearing the models is discarded, and the adapter is then
    // detached so no stale files remain bound.
    runCatching {
        rv.models = null
    }
    rv.adapter = null
}

/**
 * 初始化动态表单
 * @receiver RecyclerView
 * @param popupLevel 子表编辑弹窗的层级，打开子表时加一
 * @param deepLevel 嵌套层级，用于缩进与标题颜色
 * @param isEdit 字段是否可编辑
 */
fun <T> RecyclerView.initDynamicFieldRv(
    host: LifecycleOwner,
    popupLevel: Int = 0,
    deepLevel: Int = 0,
    isEdit: Boolean = true,
    onModifyCallback: () -> Unit = {},
): RecyclerView {
    // The start padding grows with nesting depth: deepLevel 2 gives 24dp of indent, while top,
    // right and bottom keep their current values.
    setPadding(12.dp2px() * deepLevel, paddingTop, paddingEnd, paddingBottom)
    linear().disableChangeAnimations().setup {
        addType<PlainTextItem<T>>(R.layout.adapter_item_dynamic_field)
        addType<LabelItem<T>>(R.layout.adapter_item_dynamic_field)
        addType<InputItem<T>>(R.layout.adapter_item_dynamic_field)
        addType<TextItem<T>>(R.layout.adapter_item_dynamic_field)
        addType<SwitchItem<T>>(R.layout.adapter_item_dynamic_field_switch)
        addType<OptionItem<T>>(R.layout.adapter_item_dynamic_field_select)
        addType<DateItem<T>>(R.layout.adapter_item_dynamic_field_select)
        addType<TimeItem<T>>(R.layout.adapter_item_dynamic_field_select)
        addType<DateTimeItem<T>>(R.layout.adapter_item_dynamic_field_select)
        addType<MultiFileItem<T>>(R.layout.adapter_item_dynamic_field_list)
        addType<FileSplitItem<T>>(R.layout.adapter_item_dynamic_field_list)
        addType<NestedListItem<T>>(R.layout.adapter_item_dynamic_field_list)
        addType<ValueItem<T>>(R.layout.adapter_item_dynamic_field_value)
        addType<DisplayItem<T>>(R.layout.adapter_item_dynamic_field_display)
        onBind {
            val item = getModel<FormItem<*>>()
            // Editability is re-applied on every bind, so a model reused in another list takes
            // this list's isEdit.
            item.enable = isEdit
            // Any exception from finding or coloring the title is ignored, so a layout in which
            // the lookup fails still binds.
            try {
                findView<TextView>(R.id.tvTitle).setTextColor(
                    ContextCompat.getColor(
                        context, if (deepLevel == 0) R.color.text_regular
                        else R.color.text_second
                    )
                )
            } catch (_: Exception) {
            }
            when (item) {
                is PlainTextItem<*>, is LabelItem<*>, is InputItem<*>, is TextItem<*> -> {
                    val editText: TextView = findView<EditText>(R.id.et)
                    // The listener returns true for every action, consuming it; only
                    // IME_ACTION_NEXT moves focus to the next focusable view below.
                    editText.setOnEditorActionListener { v, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            v.focusSearch(View.FOCUS_DOWN)?.requestFocus(View.FOCUS_DOWN)
                        }
                        true
                    }
                    // Label fields get a 4-line box anchored at the top-left; all other text
                    // fields are single-line and vertically centered.
                    if (item is LabelItem<*>) {
                        editText.minLines = 4
                        editText.gravity = Gravity.START or Gravity.TOP
                    } else {
                        editText.minLines = 1
                        editText.gravity = Gravity.CENTER_VERTICAL
                    }
                    // The keyboard type follows the field class: labels are multi-line text,
                    // InputItem takes whole numbers, TextItem takes decimals and PlainTextItem
                    // takes plain text.
                    editText.inputType = when (item) {
                        is LabelItem<*> -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        is InputItem<*> -> InputType.TYPE_CLASS_NUMBER
                        is TextItem<*> -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        else -> InputType.TYPE_CLASS_TEXT
                    }
                }

                is SwitchItem<*> -> findView<SwitchMaterial>(R.id.swChecked)
                    .setOnCheckedChangeListener { _, isChecked ->
                        val text = if (isChecked) item.boolTrue else item.boolFalse
                        // The chosen boolTrue or boolFalse string is stored as both display text
                        // and submitted value.
                        item.text = text
                        item.value = text
                    }

                is MultiFileItem<*>, is FileSplitItem<*> -> {
                    // Only items that implement FileSplitHolder get a file grid; the tap handler
                    // below captures fileModes so preview and delete act on the same list.
                    if (item is FileSplitHolder) {
                        val fileModes = item.fileModes()
                        initDynamicFieldFilesRv(fileModes) {
                            val fileItem = getModel<FileItem>()
                            // The menu offers delete only when the item is editable; otherwise it
                            // offers preview alone.
                            val canDelete = item.editor && item.enable
                            run {
                                // Option 0 is always preview; option 1 exists only when canDelete
                                // is true.
                                StringListDialog(context)
                                    .setItems("选择操作", if (canDelete) listOf("预览", "删除") else listOf("预览")) { index, _ ->
                                        when (index) {
                                            0 -> when (item) {
                                                is MultiFileItem<*> -> {
                                                    // For MultiFileItem, media opens in the picture
                                                    // previewer, cloud files open in CloudDriveActivity,
                                                    // and anything else is handed to the system by local
                                                    // path.
                                                    if (FileTypeHelper.isMedia(fileItem.name)) {
                                                        PictureSelectorHelper.preview(
                                                            findComponentActivity(host),
                                                            fileItem.path
                                                        )
                                                    } else if (fileItem.isCloud) {
                                                        CloudDriveActivity.start(
                                                            findComponentActivity(host),
                                                            fileItem.name,
                                                            FileTypeHelper.getFileType(fileItem.name),
                                                            fileItem.path
                                                        )
                                                    } else {
                                                        // FileSplitItem previews open as a swipeable list of
                                                        // every path, starting at the tapped index.
                                                        findComponentActivity(host).openFile(File(fileItem.path))
                                                    }
                                                }

                                                is FileSplitItem<*> -> PictureSelectorHelper.previewList(
                                                    findComponentActivity(host),
                                                    fileModes.map { it.path },
                                                    modelPosition
                                                )

                                                else -> {}
                                            }

                                            1 -> {
                                                // Deleting rebuilds the comma-joined value from the
                                                // remaining paths, so "a,b,c" with index 1 removed
                                                // becomes "a,c"; the outer row is then notified so
                                                // the grid rebinds.
                                                fileModes.removeAt(modelPosition)
                                                item.value = fileModes.joinToString(",") { it.path }
                                                this@setup.notifyItemChanged(this@onBind.modelPosition)
                                            }
                                        }
                                    }.show()
                            }
                        }
                    }
                }

                is NestedListItem<*> -> {
                    val emptyView = findView<View>(R.id.clEmpty)
                    val rv = findView<RecyclerView>(R.id.rvFlies)
                    // A unique nested table is shown inline as a read-only child form one level
                    // deeper. If no child exists yet, a fresh newModel() is displayed without
                    // being added to childTableList.
                    if (item.unique) {
                        emptyView.visibility = View.GONE
                        rv.visibility = View.VISIBLE
                        rv.initDynamicFieldRv<T>(
                            host,
                            popupLevel,
                            deepLevel + 1,
                            false,
                            onModifyCallback
                        ).models = item.childModel(0) ?: item.newModel()
                    } else if (item.modelSize() == 0) {
                        // A non-unique table with no child records shows the empty view and drops
                        // any previous adapter, mirroring initDynamicFieldFilesRv.
                        emptyView.visibility = View.VISIBLE
                        rv.visibility = View.GONE
                        runCatching {
                            rv.models = null
                        }
                        rv.adapter = null
                    } else {
                        // Otherwise each child record gets a preview row. Tapping one edits it in
                        // a popup; its remove callback deletes the record at that preview row's
                        // position and rebinds this field.
                        emptyView.visibility = View.GONE
                        rv.visibility = View.VISIBLE
                        (item as ChildPreviewHolder).initDynamicFieldChildPreviewRv(rv) { childFields ->
                            RecordEditPopup(host, item.title, childFields, popupLevel + 1, isEdit)
                                .show(
                                    cancelAble = false,
                                    removeLastCallback = {
                                        item.childTableList.removeAt(this@initDynamicFieldChildPreviewRv.modelPosition)
                                        this@setup.notifyItemChanged(this@onBind.modelPosition)
                                        onModifyCallback()
                                    },
                                    confirmCallback = {
                                        onModifyCallback()
                                    }
                                )
                        }
                    }
                }

                else -> {}
            }
        }
        // Taps on the whole row drive the file pickers and the nested-table editor; other field
        // types ignore them.
        onClick(R.id.clItem) {
            KeyboardUtils.j(this@initDynamicFieldRv)
            when (val item = getModel<FormItem<*>>()) {
                is MultiFileItem<*> -> {
                    // The user first chooses between the media picker and the generic file picker.
                    // openMediaPicker notifies the row itself, while the file branch notifies the
                    // row after appending.
                    FileTypePopup(context).choose { type ->
                        when (type) {
                            FileType.IMAGE_VIDEO -> { // 选择图片视频
                                openMediaPicker(host, this@setup, this@onClick) {
                                    val newList = item.flies().toMutableList()
                                    newList.addAll(it)
                                    item.value = newList.joinToString(",")
                                }
                            }

                            FileType.OTHER_FILE -> {
                                FilePickerPopup(context)
                                    .onSelected { files: List<File> ->
                                        if (files.isNotEmpty()) {
                                            // New absolute paths are appended after the existing
                                            // entries from flies(), and the value is stored as one
                                            // comma-joined string.
                                            val newList = item.flies().toMutableList()
                                            newList.addAll(files.map { it.absolutePath })
                                            item.value = newList.joinToString(",")
                                            this@setup.notifyItemChanged(this@onClick.modelPosition)
                                        }
                                    }
                                    .setLimit(99, false)
                                    .showPopupWindow()
                            }
                        }
                    }
                }

                is FileSplitItem<*> -> {
                    // Split-file fields skip the type chooser and accept media only, appended the
                    // same way.
                    openMediaPicker(host, this@setup, this) {
                        val newList = item.flies().toMutableList()
                        newList.addAll(it)
                        item.value = newList.joinToString(",")
                    }
                }

                is NestedListItem<*> -> {
                    // A unique table reuses its first child and creates one only when none exists.
                    // A non-unique table always appends a new blank child record for the user to
                    // fill in.
                    val childDataList = if (item.unique) {
                        if (item.modelSize() == 0) {
                            item.newModel().also {
                                item.childTableList.add(it)
                            }
                        } else item.childModel(0)!!
                    } else {
                        item.newModel().also {
                            item.childTableList.add(it)
                        }
                    }
                    // The row is refreshed before the popup opens, so a newly added child already
                    // appears in the preview.
                    this@setup.notifyItemChanged(modelPosition)
                    // The popup is editable only when the field is editable and enabled.
                    // removeLastCallback drops the last child record, and autoDismiss follows
                    // item.unique.
                    RecordEditPopup(
                        host,
                        item.title, childDataList, popupLevel + 1,
                        item.editor && item.enable
                    ).show(cancelAble = false, autoDismiss = item.unique, updateCallback = {
                        this@setup.notifyItemChanged(modelPosition)
                    }, removeLastCallback = {
                        item.childTableList.removeAt(item.childTableList.lastIndex)
                        this@setup.notifyItemChanged(modelPosition)
                    }) {
                        onModifyCallback()
                    }
                }

                else -> {}
            }
        }
        onClick(R.id.tvSelectHint) {
            val item = getModel<FormItem<*>>()
            // Tapping the select hint opens an option list for OptionItem and a date or time
            // picker for the three date types.
            if (item is OptionItem<*>) {
                StringListDialog(context)
                    .setItems(
                        item.title,
                        item.options.map { selectItem -> selectItem.optionText }
                    ) { index, s ->
                        item.text = s
                        // Display text comes from the chosen string, while the stored value is the
                        // optionId at the same index in options.
                        item.value = item.options[index].optionId
                        this@setup.notifyItemChanged(modelPosition)
                    }.show()
            } else if (item is DateItem<*> || item is TimeItem<*> || item is DateTimeItem<*>) {
                val builder = CardDatePickerDialog.builder(context).setTitle(item.title)
                // The picker starts at the stored timestamp if positive. Otherwise it parses value
                // with dateFormat; a non-positive result or any exception falls back to the
                // current time.
                val defTime = runCatching {
                    if (item is TimestampHolder) {
                        if (item.timestamp > 0L) item.timestamp
                        else {
                            val r = TimeUtils.string2Millis(item.value, item.dateFormat)
                            if (r > 0L) r
                            else System.currentTimeMillis()
                        }
                    } else System.currentTimeMillis()
                }.getOrDefault(System.currentTimeMillis())
                // 0..5 依次为 年、月、日、时、分、秒
                val dpType = when (item) {
                    is DateItem<*> -> arrayListOf(0, 1, 2)
                    is TimeItem<*> -> arrayListOf(3, 4, 5)
                    is DateTimeItem<*> -> arrayListOf(0, 1, 2, 3, 4, 5)
                    else -> arrayListOf()
                }
                // Only the columns listed in dpType are shown, and the dialog cannot be dismissed
                // by touching outside it.
                builder.setDefaultTime(defTime)
                    .showBackNow(false)
                    .showFocusDateInfo(false)
                    .setTouchHideable(false)
                    .setDisplayType(dpType)
                    .setOnChoose { millisecond ->
                        if (item is TimestampHolder) {
                            // The chosen millis are kept as timestamp and formatted with
                            // dateFormat into both text and value, so a reopened picker starts
                            // from the same instant.
                            item.timestamp = millisecond
                            val timeText = TimeUtils.millis2String(millisecond, item.dateFormat)
                            item.text = timeText
                            item.value = timeText
                            this@setup.notifyItemChanged(modelPosition)
                        }
                    }.build().show()
            }
        }
    }
    return this
}

/**
 * 选择图片视频，结果转换为文件路径后回调，并刷新对应条目
 * @receiver RecyclerView
 */
fun RecyclerView.openMediaPicker(
    host: LifecycleOwner,
    bindingAdapter: BindingAdapter,
    bindingViewHolder: BindingViewHolder,
    call: (List<String>) -> Unit,
) {
    // Up to 99 items can be chosen. Results are converted to file paths and passed to call before
    // the row is notified, so the rebind reads the already-updated value.
    PictureSelectorHelper.selectMedia(findComponentActivity(host), 99) { result: List<LocalMedia> ->
        call(result.map {
            PictureSelectorHelper.getMediaPath(it)
        })
        bindingAdapter.notifyItemChanged(bindingViewHolder.modelPosition)
    }
}

/**
 * 从RecyclerView的上下文或主机对象中查找ComponentActivity实例
 *
 * @param host 主机对象，可以是ComponentActivity或Fragment
 * @return ComponentActivity 返回找到的ComponentActivity实例
 * @receiver RecyclerView 用于获取上下文的RecyclerView实例
 */
fun RecyclerView.findComponentActivity(host: LifecycleOwner): ComponentActivity {
    // The view's own context is checked first, then host as an activity, then the activity hosting
    // a Fragment host.
    val context = context
    // 上下文本身是ComponentActivity时直接返回
    if (context is ComponentActivity) return context
    // 如果主机对象是ComponentActivity的实例，则直接返回主机对象
    if (host is ComponentActivity) return host
    if (host is Fragment) {
        return host.requireActivity()
    }
    // Any other host throws IllegalStateException from error(), so callers must pass an activity
    // or fragment when the view's context is not a ComponentActivity.
    error("Illegal `host`, need put host param.")
}

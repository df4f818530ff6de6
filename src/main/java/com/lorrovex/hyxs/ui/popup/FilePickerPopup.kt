/*
 * A full-height file browser popup that opens only once storage permission is granted, lists the
 * external storage root and lets the user walk into folders and pick files. loadDirectory fills
 * the private FileAdapter. A folder click pushes the folder being left, with the clicked row, onto
 * dirStack, and a back press pops it to return to that row. The adapter holds the selection list
 * and maxCount, which the click handler, the confirm button and row rendering all share. Picked
 * files reach confirmListener through notifyConfirm, which dismisses first. setSelectionMode
 * touches view fields, so it needs onViewCreated to have run.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.content.Context
import android.os.Environment
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.utils.PermissionUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import java.util.ArrayList
import java.util.Stack
import razerdp.basepopup.BasePopupWindow

class FilePickerPopup(context: Context) : BasePopupWindow(context), OnItemChildClickListener, OnItemClickListener {

	private lateinit var adapter: FileAdapter
	/**
	 * Each entry is a folder that was left plus the row position clicked in it, so going back can
	 * restore both. When the stack is empty, the shown list is the starting folder.
	 */
	private val dirStack = Stack<Pair<File, Int>>()

	private lateinit var baseSrlMain: SmartRefreshLayout
	private lateinit var tvSelect: TextView

	private lateinit var tvTitle: TextView

	/**
	 * When true, confirming requires exactly maxCount selected files.
	 */
	private var multiSelect = false
	private var confirmListener: ((List<File>) -> Unit)? = null

	init {
		setContentView(createPopupById(R.layout.alert_file))
		// Fills the screen except for the navigation bar.
		setHeight(ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight())
	}

	override fun showPopupWindow() {
		// The popup opens only when the all-files storage permission is granted. If it is refused,
		// nothing is shown.
		PermissionUtils.requestPermission(context, arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE")) { granted ->
			if (granted) {
				super.showPopupWindow()
			}
			false
		}
	}

	override fun onViewCreated(contentView: View) {
		super.onViewCreated(contentView)
		val toolbar = contentView.findViewById<LinearLayout>(R.id.toolbar)
		ImmersionBar.setTitleBar(com.blankj.utilcode.util.ActivityUtils.getActivityByContext(context), toolbar)
		contentView.findViewById<ImageView>(R.id.btn_back).setOnClickListener { dismissOnClick() }
		tvTitle = contentView.findViewById(R.id.tv_title)
		tvTitle.text = "文件选择"
		tvSelect = contentView.findViewById(R.id.tv_right)
		tvSelect.setOnClickListener { onConfirmClick() }
		baseSrlMain = contentView.findViewById(R.id.refresh_layout)
		baseSrlMain.setEnableRefresh(false)

		adapter = FileAdapter()
		val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_list)
		recyclerView.layoutManager = LinearLayoutManager(context)
		recyclerView.adapter = adapter
		adapter.setEmptyView(R.layout.layout_empty)
		adapter.setOnItemClickListener(this)
	}

	override fun onShowing() {
		super.onShowing()
		// Every showing restarts the listing at the external storage root.
		loadDirectory(Environment.getExternalStorageDirectory(), 0)
	}

	private fun notifyConfirm(files: List<File>) {
		// The popup is dismissed before the listener runs.
		dismiss()
		confirmListener?.invoke(files)
	}

	private fun dismissOnClick() {
		dismiss()
	}

	private fun onConfirmClick() {
		// In multi-select mode the count must match exactly: with maxCount 3, two selected files
		// give a toast and nothing is returned. Otherwise the adapter's own selection list is
		// passed on, even when it is empty.
		if (multiSelect && adapter.selectedFiles.size != adapter.maxCount) {
			ToastHelper.showInfo("请选择${adapter.maxCount}个文件")
		} else {
			notifyConfirm(adapter.selectedFiles)
		}
	}

	private fun loadDirectory(
		dir: File,
		scrollPosition: Int
	) {
		val list = FileUtils.listFilesInDir(dir)
			.sortedWith(compareBy(::isFileKey, ::nameKey))
		adapter.setNewInstance(list.toMutableList())
		// onItemClick reads currentDir as the folder to push before it descends.
		adapter.currentDir = dir
		// A fresh list already starts at the top, so position 0 needs no scroll.
		if (scrollPosition > 0) {
			adapter.recyclerView.scrollToPosition(scrollPosition)
		}
	}

	private fun isFileKey(file: File) = !file.isDirectory

	private fun nameKey(file: File) = file.name

	fun setConfirmListener(call: (List<File>) -> Unit): FilePickerPopup {
		this.confirmListener = call
		return this
	}

	/**
	 * A maxCount above 1 turns on the confirm button with a 0/max counter. Exactly 1 hides the
	 * button and relies on the adapter's default maxCount of 1. Zero or less changes only
	 * multiSelect.
	 */
	fun setSelectionMode(maxCount: Int, multiSelect: Boolean): FilePickerPopup {
		this.multiSelect = multiSelect
		if (maxCount > 1) {
			adapter.maxCount = maxCount
			tvSelect.visibility = android.view.View.VISIBLE
			tvSelect.isEnabled = true
			tvSelect.text = "选择(0/${adapter.maxCount})"
		} else if (maxCount == 1) {
			tvSelect.visibility = android.view.View.INVISIBLE
			tvSelect.isEnabled = false
		}
		return this
	}

	/**
	 * Back goes up one folder and scrolls to the row that was opened. Once the stack is empty,
	 * meaning the starting folder is shown, the title returns to the default. Only when no folder
	 * is stacked does the base popup handle back itself.
	 */
	override fun onBackPressed(): Boolean {
		if (dirStack.isNotEmpty()) {
			val item = dirStack.pop()
			val dir = item.first
			val position = item.second
			loadDirectory(dir, position)
			if (dirStack.isNotEmpty()) {
				tvTitle.text = dir.getName()
			} else {
				tvTitle.text = "文件选择"
			}
			return true
		}
		return super.onBackPressed()
	}

	override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		AppLog.info("pos -> $position")
	}

	/**
	 * A folder click enters the folder. With maxCount 1, a file click confirms that file at once.
	 * Otherwise the click toggles the file in the selection and refreshes the counter.
	 */
	override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val file = this.adapter.data[position]
		if (file.isDirectory) {
			val currentDir = this.adapter.currentDir
			if (null != currentDir) {
				dirStack.push(Pair(currentDir, position))
			}
			tvTitle.text = file.getName()
			loadDirectory(file, 0)
		} else if (this.adapter.maxCount == 1) {
			notifyConfirm(listOf(file))
		} else {
			val selectedFiles = this.adapter.selectedFiles
			// Membership is checked by absolute path, so clicking a file that is already selected
			// deselects it.
			if (selectedFiles.isNotEmpty() && selectedFiles.find { it.absolutePath == file.absolutePath } != null) { //已经包含该文件
				selectedFiles.remove(file)
				this.adapter.notifyItemChanged(position)
			} else if (selectedFiles.size < this.adapter.maxCount) {
				selectedFiles.add(file)
				this.adapter.notifyItemChanged(position)
			} else {
				ToastHelper.showInfo("最多只能选择${this.adapter.maxCount}个文件")
			}
			tvSelect.text = "选择(${selectedFiles.size}/${this.adapter.maxCount})"
		}
	}

	override fun onCreateShowAnimation(): Animation? {
		// Slides in from the right over 200 ms; the dismiss animation below slides back out to the
		// right.
		return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_RIGHT.duration(200L)).toShow()
	}

	override fun onCreateDismissAnimation(): Animation? {
		return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_RIGHT.duration(200L)).toDismiss()
	}

	/**
	 * Renders one row per file, showing a size for files and a folder label for directories. The
	 * selection marker appears only for files in multi-pick mode, and it is checked when the row's
	 * absolute path matches a selected file.
	 */
	private class FileAdapter : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_file) {
		val selectedFiles: MutableList<File> = ArrayList()

		var currentDir: File? = null
		/**
		 * Stays 1 unless setSelectionMode sets a larger value. A value of 1 means a file click
		 * returns that file directly.
		 */
		var maxCount = 1

		override fun convert(
			holder: BaseViewHolder,
			item: File
		) {
			holder.setImageResource(R.id.iv_icon, FileTypeHelper.getFileIcon(item))
				.setText(R.id.tv_name, item.getName())
				.setText(R.id.tv_size, if (item.isDirectory) "文件夹" else ConvertUtils.byte2FitMemorySize(item.length(), 2))
			val selIcon = holder.getView<ImageView>(R.id.iv_selected)
			if (item.isDirectory || maxCount == 1) {
				selIcon.visibility = android.view.View.INVISIBLE
			} else {
				selIcon.visibility = android.view.View.VISIBLE
				val itemExists: Boolean = selectedFiles.find { file -> file.absolutePath == item.absolutePath } != null
				selIcon.setImageResource(if (itemExists) R.drawable.icon_check_checked else R.drawable.icon_check_unchecked)
			}
		}
	}
}

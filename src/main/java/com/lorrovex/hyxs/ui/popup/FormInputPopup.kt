/*
 * A full-height popup that shows a child form through FormAdapter, can prefill it from a JSON
 * string, and returns the answers as JSON. setupForm uses titleBar and adapter, so it must come
 * after onViewCreated. It sets the title, editability and question data. Submission goes through
 * callFormInputPopup, triggered either by the right title button or by the adapter through the
 * callback it is given.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FormDataQuestion
import com.lorrovex.hyxs.ui.adapter.FormAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.hjq.bar.OnTitleBarListener
import razerdp.basepopup.BasePopupWindow

class FormInputPopup(context: Context) : BasePopupWindow(context) {

	private lateinit var titleBar: TitleBar
	private lateinit var adapter: FormAdapter
	private lateinit var rvMain: RecyclerView
	private var submitCallback: ((String) -> Unit)? = null

	init {
		setContentView(createPopupById(R.layout.alert_form))
		// Taps outside the popup do not close the form.
		setOutSideDismiss(false)
		setKeyboardAdaptive(false)
		setHeight(ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight())
	}

	override fun onViewCreated(contentView: View) {
		super.onViewCreated(contentView)
		val refreshLayout = contentView.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
		refreshLayout.setEnableRefresh(false)
		titleBar = contentView.findViewById<TitleBar>(R.id.title_bar)
		ImmersionBar.setTitleBar(ActivityUtils.getActivityByContext(context), titleBar)
		adapter = FormAdapter(::callFormInputPopup)
		adapter.setSignFooterEnabled(false)
		adapter.signaturePath = ""
		rvMain = contentView.findViewById(R.id.rv_list)
		rvMain.layoutManager = LinearLayoutManager(context)
		rvMain.adapter = adapter
	}

	/**
	 * @param title 如果为null或空字符，则自动显示为【添加子表】或【修改子表】。否则显示为指定字符
	 * @param editable 该弹窗是否可编辑，=false的时候，点击按钮不能触发提交动作
	 */
	fun setupForm(
		title: String?, editable: Boolean, child: MutableList<FormDataQuestion>,
		childrenJson: String?, callSubmit: (String) -> Unit,
	): FormInputPopup {
		submitCallback = callSubmit
		// A non-null childrenJson means an existing entry is being edited. That chooses the add or
		// change wording for the title, the right button and the footer.
		val operation = if (null == childrenJson) "添加" else "修改"
		titleBar.setTitle(if (title.isNullOrBlank()) "${operation}子表" else title)
		titleBar.setRightTitle(if (!editable) "" else operation)
		titleBar.setOnTitleBarListener(object : OnTitleBarListener {
			override fun onLeftClick(titleBar: TitleBar) {
				this@FormInputPopup.dismiss()
			}

			override fun onRightClick(titleBar: TitleBar) {
				if (editable) {
					this@FormInputPopup.callFormInputPopup()
				}
			}
		})

		adapter.setEditable(editable)
		// Caches two views per question, so rows are kept when scrolled away.
		adapter.recyclerView.setItemViewCacheSize(child.size * 2)
		if (null != childrenJson) {
			// Prefill: each question whose key matches a stored entry takes that entry's answer,
			// and questions without a match keep their current answer.
			val data = Gson().fromJson(childrenJson, FormInputChildren::class.java)
			child.forEachIndexed { index, it ->
				data.data.find { item -> item.key == it.key }?.let { item ->
					child[index].answer.submitAnswer = item.answer
				}
			}
		}
		adapter.prefillAnswers = childrenJson != null
		adapter.setNewInstance(child)
		adapter.showFooter(if (null == childrenJson) "点 击 添 加" else "提 交 修 改")
		return this
	}

	private fun callFormInputPopup() {
		// A null result leaves the popup open. Otherwise the first part of the pair is wrapped,
		// serialized with Gson and handed to the callback before the popup dismisses.
		val bundle = adapter.collectFormData()
		bundle?.let {
			val children = FormInputChildren(it.first)
			submitCallback?.invoke(Gson().toJson(children))
			dismiss()
		}
	}
}

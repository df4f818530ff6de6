/*
 * Shows form questions in a RecyclerView, keeps each question's current answer in a map keyed by
 * its position, and turns those answers into upload data. Callers set the editable flag,
 * prefillAnswers, signaturePath and the signature flag first. They then pass the questions through
 * setNewInstance, which flags each item and seeds the map, and call refresh to build the footer.
 * Each bound row reports edits through onAnswerChanged into the map and the change listener.
 * collectFormData checks the map against required, format and file rules, then returns answers,
 * local files and upload names, or null after showing a message.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.lorrovex.hyxs.R
import app.form.FieldType
import app.form.ValidationType
import com.lorrovex.hyxs.databean.FormDataQuestion
import com.lorrovex.hyxs.helper.ApkFileHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.SignatureFileSaver
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.popup.ServerHandlerChildrenData
import com.lorrovex.hyxs.ui.popup.ServerReturnChildrenData
import com.lorrovex.hyxs.widget.form.FormDataView
import com.lorrovex.hyxs.widget.signature.SignatureView
import java.io.File

/**
 * callSubmit runs each time the footer button is tapped in editable mode; the adapter does not
 * collect or check answers before calling it.
 */
class FormAdapter(callSubmit: () -> Unit, ) :
    BaseQuickAdapter<FormDataQuestion, BaseViewHolder>(R.layout.item_form) {

    private val submitCallback: () -> Unit = callSubmit

    /** 可编辑/只读模式 */
    private var editable = true

    /** 是否根据题目已提交的答案预填 */
    var prefillAnswers = false

    /** 签名图地址 */
    var signaturePath: String = ""

    /** 表单答案发生改变. [pos] 位置, [data] 题目输入值
     * [verify] 答案是否格式正确, [fileRequired] 是否需要上传文件 */
    var onFormChangeListener: ((Int, String, Boolean, Boolean, FormDataQuestion, MutableMap<Int, Triple<String?, Boolean, Boolean>>) -> Unit)? = null

    /** 表单答案.
     * K:题目 pos, V:题目状态信息.
     * first: 答案原字符串
     * second: 答案格式/是否上传文件数量是指定数量
     * third: 是否需要上传文件*/
    private val answers = mutableMapOf<Int, Triple<String?, Boolean, Boolean>>()

    /**
     * Giving every position its own view type means RecyclerView only reuses a holder for the same
     * position, so a row's view is never rebound to a different question.
     */
    override fun getDefItemViewType(position: Int): Int = position

    override fun convert(holder: BaseViewHolder, item: FormDataQuestion) {
        bindQuestion(holder, item)
    }

    /** 题目是否编辑相关 */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    /**
     * Rebuilds the footer from scratch: all footers are removed, the signature footer is inflated
     * and added when enabled, and initFooter either reuses that view or inflates the plain footer;
     * text, when given, replaces the button label.
     */
    fun showFooter (text: String? = null) {
        // 移除 Footer, 注意：需要先 removeAll 后，再添加 Footer
        if (hasFooterLayout()) {
            removeAllFooterView()
        }
        val view = if (signFooterEnabled) {
            LayoutInflater.from(context).inflate(R.layout.item_sign, recyclerView, false).apply {
                initSignFooter(this)
                addFooterView(this)
            }
        } else {
            null
        }
        initFooter(view, text)
    }

    // Rebuilds the footer after the questions are set.
    fun refresh() {
        // Passing no text keeps whatever label the footer layout already has.
        showFooter()
    }

    private fun onSubmitClicked(view: View) {
        submitCallback()
    }

    private fun onNoOpClicked(view: View) {
        // do nothing
    }

    /** 初始化表单脚部布局. */
    private fun initFooter(view: View?, text: String?) {
        // 移除 Footer, 注意：需要先 removeAll 后，再添加 Footer
        if (view == null && hasFooterLayout()) {
            removeAllFooterView()
        }

        // With a signature footer, the button is looked up inside that view; otherwise
        // item_form_foot is inflated here and added below only when editable, so a read-only form
        // without a signature has no footer at all.
        val footerView =
            view ?: LayoutInflater.from(context).inflate(R.layout.item_form_foot, recyclerView, false)

        // tv_desc is the submit button inside item_form_foot
        val btn = footerView.findViewById<TextView>(R.id.tv_desc)
        if (text != null) {
            btn.text = text
        }

        if (editable) {
            // 编辑模式 -> 展示提交按钮/设置点击监听
            if (view == null) addFooterView(footerView)
            btn.setOnClickListener { view -> onSubmitClicked(view) }
            btn.visibility = View.VISIBLE
        } else { // 只读模式 -> 拦截事件/不展示提交按钮
            btn.setOnClickListener { view -> onNoOpClicked(view) }
            btn.visibility = View.GONE
        }
    }

    /** 响应回显的表单结果 */
    private fun setAnswers(questions: List<FormDataQuestion>?) {
        // Answers from an earlier list are always cleared; prefill then adds entries for the
        // new list only.
        answers.clear()
        // Null or empty lists leave the map empty, so every question starts unanswered.
        if (questions.isNullOrEmpty()) {
            return
        }
        // Prefill only happens when prefillAnswers was set before setNewInstance; blank stored
        // answers are skipped and those questions stay unanswered.
        val realPrefillAnswers = prefillAnswers
        if (realPrefillAnswers) {
            questions.forEachIndexed { i, question ->
                if (question.answer.submitAnswer.isBlank()) return@forEachIndexed
                // Child-table answers arrive as a JSON array of server records; "[]" is skipped,
                // and each record's items are rebuilt as FormDataUpload entries (type, key,
                // submitted answer) and serialized again, so the map holds the string
                // collectFormData later sends.
                if (question.type == FieldType.CHILD.code) {
                    if (question.answer.submitAnswer == "[]") return@forEachIndexed
                    val list = Gson().fromJson<List<ServerReturnChildrenData>>(
                        question.answer.submitAnswer, ServerChildrenTypeToken().type
                    )
                    val handlerAnswers = list.map {
                        ServerHandlerChildrenData(
                            it.data.map { item ->
                                FormDataUpload(item.type, item.key, item.answer.submitAnswer)
                            }.toList()
                        )
                    }
                    // Prefilled answers are marked as correctly formatted; the third value comes
                    // from the question's type.
                    answers[i] = Triple(Gson().toJson(handlerAnswers), true, FieldType.isMediaType(question.type))
                } else {                                                               
                    answers[i] = Triple(question.answer.submitAnswer, true, FieldType.isMediaType(question.type))
                }
            }
        }
    }

    /** 设置模板数据集合.
     * [newData] 新的题目集合 */
    override fun setNewInstance(newData: MutableList<FormDataQuestion>?) {
        // Items take itemIsEnable from the current editable flag, so setEditable must be called
        // before this for the change to reach the rows; bindQuestion needs both flags to allow
        // editing.
        if (newData != null) {
            newData.forEach {
                it.itemIsEnable = editable
            }
        }
        // Answers are rebuilt before the base class takes the list, so rows bound afterward read
        // the new entries.
        setAnswers(newData)
        super.setNewInstance(newData)
    }

    /** 设置提示文字. */
    private fun setHintText(holder: BaseViewHolder, text: String? = null) {
        if (text != null) {
            holder.setGone(R.id.tv_submit_tips, false)
            holder.setText(R.id.tv_submit_tips, text)
        } else {
            holder.setGone(R.id.tv_submit_tips, true)
        }
    }

    /** 绑定题目数据 */
    protected fun bindQuestion(holder: BaseViewHolder, item: FormDataQuestion) {
        // Only the exact string "1" marks a question as required; collectFormData uses the same
        // test.
        val required = item.require == "1"
        holder.setGone(R.id.iv_point, !required)

        // For no "3" the title becomes "3. " plus the description; a blank no leaves just the
        // description.
        val no: String = item.no.ifBlank { "" }
        val questionText = "${no}${if (no.isBlank()) "" else ". "}"

        // 设置题目
        holder.setText(R.id.tv_tittle, "$questionText${item.desc}")

        val fieldType = FieldType.fromCode(item.type)
        when (fieldType) {
            FieldType.SHORT_TEXT,
            FieldType.LONG_TEXT -> {
                // Text questions show the expected input format as a hint; NO_CHECK hides the hint
                // line.
                ValidationType.fromCode(item.validate).let {
                    when (it) {
                        ValidationType.NO_CHECK -> setHintText(holder)
                        ValidationType.TEL_PHONE -> setHintText(holder, "手机号码")
                        ValidationType.LAND_LINE -> setHintText(holder, "电话号码")
                        ValidationType.ID_CARD -> setHintText(holder, "身份证")
                        ValidationType.EMAIL -> setHintText(holder, "电子邮件")
                        ValidationType.BANK_CARD -> setHintText(holder, "银行卡号")
                        ValidationType.NUMBER -> setHintText(holder, "数字")
                        ValidationType.CHINESE -> setHintText(holder, "中文")
                    }
                }
            }

            FieldType.SHORT_RADIO,
            FieldType.LONG_RADIO -> setHintText(holder, "单选")

            FieldType.SHORT_CHECK,
            FieldType.LONG_CHECK -> setHintText(holder, "多选")

            FieldType.IMAGE,
            FieldType.FILE,
            FieldType.CHILD -> {
                    val hintText: String? = try {
                        // count is either one number or "min,max": "2,2" on an image question
                        // gives "请添加2张图片", "1,3" gives "请添加1~3张图片", and "3" on a file question
                        // gives "请添加3个文件". Any exception while building the text hides the hint.
                        val countStates = if (item.count.contains(",")) { // 需上传指定文件数量
                            val list = item.count.split(",")
                            // 2,2 最小,最大数量都为两张,
                            if (list[0] == list[1]) {
                                list[0]
                            } else { // 图片文件数量为浮动
                                "${list[0]}~${list[1]}"
                            }
                        } else {
                            item.count
                        }
                        val fieldFormat = when (fieldType) {
                            FieldType.IMAGE -> "张图片"
                            FieldType.FILE -> "个文件"
                            FieldType.CHILD -> "个子表"
                            else -> ""
                        }
                        "请添加${countStates}${fieldFormat}"
                    } catch (e: Exception) {
                        null
                    }
                    setHintText(holder, hintText)
            }

            else -> setHintText(holder)
        }

        // The position is taken at bind time and excludes header rows, so it matches the data
        // index that setAnswers and collectFormData use as the map key.
        val questionPos = holder.bindingAdapterPosition - headerLayoutCount
        val formDataView = holder.getView<FormDataView>(R.id.viewFormData)
        // File questions get their key and submitted answer before bindData runs.
        if (item.type == FieldType.FILE.code) {
            formDataView.setFileAnswer(item.key, item.answer.submitAnswer)
        }
        // Holds this row's stored entry; its string, null when unanswered, is what bindData
        // receives.
        val selectedDay: Triple<String?, Boolean, Boolean>? = answers[questionPos]
        // Editing needs both the adapter-wide flag and the item's own flag; every answer the view
        // reports goes to onAnswerChanged with the position captured above.
        formDataView.bindData(
            selectedDay?.first,
            editable && item.itemIsEnable, // 设置是否禁止编辑
            item
        ) { data, verify, fileRequired ->
            this@FormAdapter.onAnswerChanged(questionPos, item, data, verify, fileRequired)
        }
    }

    /** 用户[pos]中改变的输入值, [data] 改变的Json数据
     * [verifyFormat] 答案格式是否正确, [fileRequired] 是否需要上传文件*/
    private fun onAnswerChanged(
        pos: Int,
        question: FormDataQuestion,
        data: String,
        verifyFormat: Boolean,
        fileRequired: Boolean,
    ) {
        // The entry is overwritten on each change, and the listener receives the live map itself,
        // so it sees all answers including this one.
        answers[pos] = Triple(data, verifyFormat, fileRequired)
        onFormChangeListener?.invoke(pos, data, verifyFormat, fileRequired, question, answers)
        AppLog.info("form data call > pos = $pos , item = ${question.desc} , data = $data , verify = $verifyFormat")
    }

    /**
     * At the first failed check this shows a message, scrolls to the row and returns null;
     * otherwise it returns upload entries in question order, the local files and their upload
     * names, with files and fileNames kept index-aligned.
     */
    fun collectFormData(): Triple<
                MutableList<FormDataUpload>,
                MutableList<File?>?,
                MutableList<String>?>? {
        // The signature check comes first and applies only once a writing pad was set up; while an
        // existing signature is shown, mSignatureView can stay null and no signature file is
        // added.
        if (mSignatureView != null && mSignatureView?.isEmpty() == true) { // 没有签名图
            ToastHelper.show("请进行手写签名")
            recyclerView.scrollToPosition(footerViewPosition)
            return null
        } else {
            val uploadKTVs = mutableListOf<FormDataUpload>()
            val files = mutableListOf<File?>()
            val fileNames = mutableListOf<String>()
            data.forEachIndexed { i, question ->
                // 构建服务端能接受的表单数据集
                var uploadKTV = FormDataUpload(data[i].type, data[i].key)
                // A question with no map entry counts as empty and badly formatted, and as needing
                // a file when it is a file or image question; an unanswered optional file or image
                // question therefore stops at the file-count check below.
                var questionResult = answers[i]
                if (questionResult == null) {
                    questionResult = Triple(null, false,
                        data[i].type == FieldType.FILE.code || data[i].type == FieldType.IMAGE.code)
                }

                val formdata = questionResult.first
                val isFormatCorrect = questionResult.second
                val isRequireUploadFile = questionResult.third


                // Checks run in this order: required but blank, then a bad format on a file
                // question, then a bad format on non-blank text; a blank optional answer with a
                // bad format flag passes.
                if (data[i].require == "1"
                    && formdata.isNullOrBlank()
                ) {
                    ToastHelper.show("${question.desc}为必填项")
                    recyclerView.scrollToPosition(i)
                    return null
                }

                if (!isFormatCorrect) {
                    if (isRequireUploadFile) { // 需要上传文件
                        ToastHelper.show("${question.desc}未上传指定数量文件（图片）")
                        recyclerView.scrollToPosition(i)
                        return null
                    } else if (!formdata.isNullOrBlank()) {
                        ToastHelper.show("${question.desc}格式错误")
                        recyclerView.scrollToPosition(i)
                        return null
                    }
                }

                // Stored file answers are comma-separated paths; for key "k" and an answer of a
                // URL followed by a local path b.png, the URL stays in the answer while b.png goes
                // to files named "k_2" plus its extension, since numbering follows the position in
                // the whole list. The answer keeps only the joined URLs, or "" when there are
                // none.
                if (isRequireUploadFile) { // 需要上传文件
                    val netPath = mutableListOf<String>()
                    if (!formdata.isNullOrBlank()) {
                        // 获取文件集合路径
                        formdata.split(",").forEachIndexed { pos, path ->
                            if (RegexUtils.isURL(path)) {
                                netPath.add(path)
                            } else {
                                val file = File(path)
                                files.add(file)
                                fileNames.add(uploadKTV.key + "_${pos + 1}${FileTypeHelper.getFileExtension(file)}") // 文件名: $key_$序号 + 文件后缀
                            }
                        }
                    }

                    var netPaths = ""
                    if (netPath.isNotEmpty()) netPaths = netPath.joinToString(",")

                    // 回写
                    uploadKTV.answer = netPaths
                } else { // 正常输入
                    // Other answers are sent as stored; a missing one is sent as "", and an empty
                    // child table as "[]".
                    uploadKTV.answer = formdata ?: ""
                    if (uploadKTV.answer.isNullOrBlank() && uploadKTV.type == FieldType.CHILD.code) {
                        uploadKTV.answer = "[]"
                    }
                }

                // 添加条目
                uploadKTVs.add(uploadKTV)
            }
            // A non-null signature bitmap is saved as a PNG and appended last under the fixed name
            // sign.png; if the saved file does not exist, the whole collection returns null.
            mSignatureView?.let {
                val bitmap = it.getTransparentSignatureBitmap()
                if (bitmap != null) {
                    val signFile =
                        SignatureFileSaver.save(context, ApkFileHelper.generateFileName(".png"), bitmap)
                    if (!signFile.exists()) {
                        ToastHelper.show("保存签名失败")
                        return null
                    } else {
                        files.add(signFile)
                        fileNames.add("sign.png")
                    }
                }
            }
            return Triple(uploadKTVs, files, fileNames)
        }
    }

    /** 是否显示电子签名部分 */
    private var signFooterEnabled: Boolean = false

    /** 设置是否显示电子签名部分 */
    fun setSignFooterEnabled(signFooterEnabled: Boolean) {
        this.signFooterEnabled = signFooterEnabled
    }

    /**
     * Set only when initSignFooter shows the writing pad; collectFormData reads it for the empty
     * check and the signature image.
     */
    private var mSignatureView: SignatureView? = null

    // 初始化签名脚部布局
    private fun initSignFooter(v: View) {
        // A blank signaturePath in editable mode shows the writing pad; otherwise the existing
        // image is loaded from signaturePath, and the reset link appears only when editable.
        if (signaturePath.isBlank() && editable) { // 没有签名图且可编辑
            v.findViewById<RelativeLayout>(R.id.layout_show_img).visibility = View.GONE // 手写显示签名图
            v.findViewById<RelativeLayout>(R.id.layout_write).visibility = View.VISIBLE // 手写框
            v.findViewById<TextView>(R.id.tv_show_username).text = "请在下方进行签名"
            mSignatureView = v.findViewById<SignatureView?>(R.id.scrawl_view)
            v.findViewById<ImageView>(R.id.iv_clear).setOnClickListener { onClearSignature(it) }
        } else { // 展示当前签名图
            v.findViewById<RelativeLayout>(R.id.layout_show_img).visibility = View.VISIBLE
            v.findViewById<RelativeLayout>(R.id.layout_write).visibility = View.GONE
            v.findViewById<TextView>(R.id.tv_show_username).text = "当前签名"
            GlideHelper.loader.loadWithCustomPlaceholder(
                url = signaturePath,
                imageView = v.findViewById(R.id.iv_show_img),
                transformType = GlideHelper.TransformType.INSIDE
            )
            v.findViewById<TextView>(R.id.tv_reset).setOnClickListener { onResetSignature(v, it) }
            if (editable) {
                v.findViewById<TextView>(R.id.tv_reset).visibility = View.VISIBLE
            } else {
                v.findViewById<TextView>(R.id.tv_reset).visibility = View.GONE
            }
        }
    }

    private fun onClearSignature(view: View) {
        mSignatureView?.clear()
    }

    private fun onResetSignature(root: View, view: View) {
        // Clearing the path and rerunning the setup on the same footer view switches it to the
        // writing pad in editable mode, so the next collectFormData requires and uploads a new
        // signature.
        signaturePath = ""
        initSignFooter(root)
    }
}

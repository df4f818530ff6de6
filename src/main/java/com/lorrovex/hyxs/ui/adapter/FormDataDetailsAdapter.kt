/*
 * Binds a list of form questions to rows, keeps each row's current answer in a position-keyed
 * cache, and assembles the cached answers into an upload payload. setNewInstance copies the edit
 * flag onto every question and, when isFormFill is set, seeds the cache from the saved answers.
 * convert then hands each cached value to its FormDataView and writes every edit back into the
 * cache, passing it on through onItemDataChange. addFootSignAndSubmitView builds the footer with
 * an optional signature pad and the submit button. getFormData reads the cache and the pad, stops
 * at the first invalid question, and otherwise returns the answers with the files to upload and
 * their names; the flags and signImageUrl are read when setNewInstance and
 * addFootSignAndSubmitView run, so they must be set before those calls.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FormDataQuestion
import com.lorrovex.hyxs.helper.BitmapHelper
import com.lorrovex.hyxs.helper.FileHelper
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LogHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.popup.ServerHandlerChildrenData
import com.lorrovex.hyxs.ui.popup.ServerReturnChildrenData
import com.lorrovex.hyxs.widget.form.FormDataView
import com.lorrovex.hyxs.widget.form.type.FormCheckType
import com.lorrovex.hyxs.widget.form.type.FormFieldType
import com.lorrovex.hyxs.widget.signature.SignatureView
import java.io.File

/**
 * Each row uses R.layout.item_form_data; the submit button only invokes callSubmit, and the
 * adapter itself never calls getFormData.
 */
class FormDataDetailsAdapter(private val callSubmit: () -> Unit) :
    BaseQuickAdapter<FormDataQuestion, BaseViewHolder>(R.layout.item_form_data, null) {

    /** 表单是否填入数据 true 执行此操作，否则不操作 */
    var isFormFill: Boolean = false

    /** 判断用户是否可以编辑 true 可以编辑，否则不能（默认可以编辑） */
    var isAllowedToEdit: Boolean = true

    /** 判断是否展示签名 true 展示 */
    var isShowSign: Boolean = false

    /** 签名图片地址 */
    var signImageUrl: String = ""

    /** 缓存数据 Triple 第一个值为数据，第二个值为规范判断true为合法，第三个值为是否为文件类型 */
    private val cacheData: MutableMap<Int, Triple<String, Boolean, Boolean>> = mutableMapOf()

    /** item 数据更改事件 */
    var onItemDataChange: ((pos: Int, data: String, isVerify: Boolean, isFile: Boolean, item: FormDataQuestion, cacheMap: Map<Int, Triple<String, Boolean, Boolean>>) -> Unit)? =
        null

    /**
     * Set only when switchSignView enters drawing mode and never cleared here; while it is null,
     * getFormData neither demands nor attaches a signature.
     */
    private var signView: SignatureView? = null

    /**
     * Entries are keyed by the question's index in the list, the same index convert derives from
     * the holder position, and every seeded entry counts as valid. Blank answers, and child
     * answers equal to "[]", get no entry, so getFormData treats them as unanswered.
     */
    private fun setFillData(list: List<FormDataQuestion>?) {
        if (list.isNullOrEmpty()) {
            // An empty or null list drops all cached answers.
            cacheData.clear()
        } else {
            // Seeding happens only when isFormFill was set before setNewInstance.
            if (isFormFill) {
                list.forEachIndexed { index, item ->
                    if (item.answer.submitAnswer.isNotBlank()) {
                        if (item.type == FormFieldType.CHILD.value) {
                            if (item.answer.submitAnswer != "[]") {
                                // A child-table answer is a JSON array of rows as the server
                                // returns them; each row is reshaped into
                                // ServerHandlerChildrenData holding one FormDataUpload (type, key,
                                // submitted answer) per field, and the list is stored back as
                                // JSON. For example, two saved rows of three fields become a JSON
                                // array of two entries with three uploads each.
                                val serverFiles = Gson().fromJson<MutableList<ServerReturnChildrenData>>(
                                    item.answer.submitAnswer,
                                    object : TypeToken<MutableList<ServerReturnChildrenData>>() {}.type
                                )
                                val fillData = mutableListOf<ServerHandlerChildrenData>()
                                for (i in serverFiles.indices) {
                                    val listSize = serverFiles[i].data.map { data ->
                                        // 获取字段、类型、值
                                        FormDataUpload(data.type, data.key, data.answer.submitAnswer)
                                    }.toMutableList()
                                    fillData.add(ServerHandlerChildrenData(listSize))
                                }
                                cacheData[index] = Triple(
                                    Gson().toJson(fillData),
                                    true,
                                    FormFieldType.isFile(item.type)
                                )
                            }
                        } else {
                            // Other types keep the raw answer string, which getFormData splits at
                            // commas when the type is a file type.
                            cacheData[index] = Triple(item.answer.submitAnswer, true, FormFieldType.isFile(item.type))
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取表单数据
     * @return Triple 第一位为server需要参数、第二位为文件file、第三位为文件名
     */
    fun getFormData(): Triple<List<FormDataUpload>, List<File>, List<String>>? {
        // The signature check runs first, so a missing signature is reported before any question,
        // and the list scrolls to the footer holding the pad.
        if (signView != null && signView!!.isEmpty()) {
            ToastHelper.info("请进行手写签名")
            recyclerView.scrollToPosition(footerViewPosition)
            return null
        }
        val uploadList = mutableListOf<FormDataUpload>()
        val filesList = mutableListOf<File>()
        val fileNamesList = mutableListOf<String>()
        // Questions are checked in list order; the first failure shows a toast, scrolls to that
        // row and returns null, so nothing partial is returned.
        data.forEachIndexed { pos, item ->
            val upload = FormDataUpload(item.type, item.key)
            // A question that was never edited and never seeded has no cache entry, so its value
            // is null and it counts as not verified. An untouched file or image question therefore
            // fails the upload-count check below even when optional, while an untouched optional
            // text question passes.
            val cacheItem = cacheData[pos] ?: Triple(
                null,
                false,
                item.type == FormFieldType.FILE.value || item.type == FormFieldType.IMAGE.value
            )
            var itemData: String? = cacheItem.first
            val isVerify: Boolean = cacheItem.second
            val isFile: Boolean = cacheItem.third
            // 判断是否为空
            if (item.require == "1") {
                if (itemData.isNullOrBlank()) {
                    ToastHelper.info(item.desc + "为必填项")
                    recyclerView.scrollToPosition(pos)
                    return null
                }
            }
            // 判断是否合规
            if (!isVerify) {
                // Any unverified file value fails, blank or not; a non-file value fails only when
                // it holds text, so an empty optional field is accepted.
                if (isFile) {
                    ToastHelper.info(item.desc + "未上传指定数量文件（图片）")
                    recyclerView.scrollToPosition(pos)
                    return null
                }
                if (!itemData.isNullOrBlank()) {
                    ToastHelper.info(item.desc + "格式错误")
                    recyclerView.scrollToPosition(pos)
                    return null
                }
            }
            // 判断是否为文件类型
            if (isFile) {
                val fileServerNamesList = mutableListOf<String>()
                if (!itemData.isNullOrBlank()) {
                    // Entries that pass RegexUtils.isURL are already on the server and stay in the
                    // answer; every other entry is read as a local path, queued as a file, and
                    // named from the key and its 1-based place in the whole list plus
                    // FileTypeHelper's suffix. For key photo with a URL first and a local path
                    // second, the answer keeps the URL and the file is named photo_2 followed by
                    // the suffix.
                    itemData!!.split(",").forEachIndexed { index, url ->
                        if (RegexUtils.isURL(url)) {
                            fileServerNamesList.add(url)
                        } else {
                            val file = File(url)
                            filesList.add(file)
                            fileNamesList.add("${upload.key}_${index + 1}${FileTypeHelper.suffixName(file)}")
                        }
                    }
                }
                // The answer of a file question keeps only the server URLs, joined by commas, or
                // is empty when all entries were local.
                itemData = fileServerNamesList.run { if (isEmpty()) "" else joinToString(",") }
            }
            // 判断值是否存在添加
            upload.answer = itemData ?: ""
            // 子表格为空处理
            if (!isFile && upload.type == FormFieldType.CHILD.value && upload.answer.isBlank()) upload.answer = "[]"
            uploadList.add(upload)
        }
        // The bitmap is written to a file with a random name; in the upload it is named sign.png
        // and comes after all question files, so filesList and fileNamesList stay index-aligned.
        val signBitmap = signView?.transparentSignatureBitmap
        if (signBitmap != null) {
            val tempFile = BitmapHelper.bitmap2File(
                context,
                FileHelper.randomFileUUID(),
                signBitmap
            )
            // If the file was not written, the whole submission is cancelled.
            if (!tempFile.exists()) {
                ToastHelper.info("保存签名失败")
                return null
            }
            filesList.add(tempFile)
            fileNamesList.add("sign.png")
        }
        return Triple(uploadList, filesList, fileNamesList)
    }

    /**
     * Runs for each bound row; the description is prefixed with no when present, e.g. no 3 and
     * desc Name give "3. Name". The position is taken relative to the headers so it matches the
     * index setFillData and getFormData use, and the edit callback captures it, writing each
     * change into that cache slot before passing onItemDataChange the whole cache.
     */
    override fun convert(holder: BaseViewHolder, item: FormDataQuestion) {
        // 是否必填
        holder.setGone(R.id.ivNotNullFlag, item.require != "1")
        // 表单描述 + 序号（存在 no 时）
        holder.setText(R.id.tvItemDesc, "${if (item.no.isBlank()) "" else "${item.no}. "}${item.desc}")
        // 表单的验证类型
        val fType = FormFieldType.create(item.type)
        // 设置验证规范
        when (fType) {
            // 文件验证 定义： 为格式添加
            FormFieldType.IMAGE, FormFieldType.FILE, FormFieldType.CHILD -> {
                // The hint is built from count, which is either a single number or a min,max pair.
                // For an image question "1,3" gives 请添加1~3张图片 and "2,2" collapses to 请添加2张图片; "5"
                // for a file question gives 请添加5个文件. If building it throws, the hint label is
                // hidden.
                val message: String? = try {
                    val verify = "请添加" + (if (item.count.contains(",")) {
                        item.count.split(",").run { if (get(0) == get(1)) get(0) else "${get(0)}~${get(1)}" }
                    } else {
                        item.count
                    }) + when (fType) {
                        FormFieldType.IMAGE -> "张图片"
                        FormFieldType.FILE -> "个文件"
                        FormFieldType.CHILD -> "个子表"
                        else -> ""
                    }
                    verify
                } catch (e: Exception) {
                    null
                }
                setOptionCheckType(holder, message)
            }
            // 文本验证
            FormFieldType.SHORT_TEXT, FormFieldType.LONG_TEXT -> {
                // Text questions show the name of their validate rule as the hint; NO_CHECK hides
                // the label.
                when (FormCheckType.create(item.validate)) {
                    FormCheckType.NO_CHECK -> setOptionCheckType(holder)
                    FormCheckType.TEL_PHONE -> setOptionCheckType(holder, "手机号码")
                    FormCheckType.LAND_LINE -> setOptionCheckType(holder, "电话号码")
                    FormCheckType.ID_CARD -> setOptionCheckType(holder, "身份证")
                    FormCheckType.EMAIL -> setOptionCheckType(holder, "电子邮件")
                    FormCheckType.BANK_CARD -> setOptionCheckType(holder, "银行卡号")
                    FormCheckType.NUMBER -> setOptionCheckType(holder, "数字")
                    FormCheckType.CHINESE -> setOptionCheckType(holder, "中文")
                    else -> {}
                }
            }
            // 单选验证
            FormFieldType.SHORT_RADIO, FormFieldType.LONG_RADIO -> setOptionCheckType(holder, "单选")
            // 多选验证
            FormFieldType.SHORT_CHECK, FormFieldType.LONG_CHECK -> setOptionCheckType(holder, "多选")
            else -> setOptionCheckType(holder)
        }
        // 该 item 在当前列表下的位置
        val itemPos = holder.bindingAdapterPosition - headerLayoutCount
        // FormDataView 设置 初始值 是否编辑 默认值数据更改回调
        holder.getView<FormDataView>(R.id.fdvMain).apply {
            // 添加不可删除的文件名
            if (item.type == FormFieldType.FILE.value) {
                // Existing answers of a file-type field are registered as files that cannot be
                // deleted.
                addCannotDeleteFields(item.key, item.answer.submitAnswer)
            }
            // 设置更改
            setFormMode(
                cacheData[itemPos]?.first,
                isAllowedToEdit && item.itemIsEnable,
                item
            ) { valueData, isVerify, isFile ->
                // 设置参数
                cacheData[itemPos] = Triple(valueData, isVerify, isFile)
                // 回调
                onItemDataChange?.invoke(
                    itemPos,
                    valueData, isVerify, isFile, item, cacheData
                )
                LogHelper.debug("form data call > pos = $itemPos , item = ${item.desc} , data = $valueData , verify = $isVerify")
            }
        }
    }

    /**
     * 设置其他信息
     */
    private fun setOptionCheckType(holder: BaseViewHolder, verify: String? = null) {
        // A null hint hides the label; any text shows it.
        if (verify == null) {
            holder.setGone(R.id.tvOptionOrCheckType, true)
        } else {
            holder.setGone(R.id.tvOptionOrCheckType, false)
            holder.setText(R.id.tvOptionOrCheckType, verify)
        }
    }

    /**
     * The edit flag is copied onto every question before the rows bind, so isAllowedToEdit must be
     * set before this call. convert still ANDs it with the adapter flag, so clearing the flag
     * later also locks rows bound afterwards.
     */
    override fun setNewInstance(list: MutableList<FormDataQuestion>?) {
        // 判断是否可以编辑
        list?.forEach {
            it.itemIsEnable = isAllowedToEdit
        }
        // 设置默认参数
        setFillData(list)
        // The cache is seeded before the super call so that it is ready when the adapter refreshes
        // its rows.
        super.setNewInstance(list)
    }

    /**
     * 添加尾部签名和提交按钮
     */
    fun addFootSignAndSubmitView(submitText: String? = null) {
        // Existing footers are removed first, so calling this again rebuilds them rather than
        // stacking them.
        if (hasFooterLayout()) removeAllFooterView()
        var signItem: View? = null
        // 添加签名
        if (isShowSign) {
            // With a signature footer, the submit button is looked up inside that same layout
            // rather than inflated separately.
            signItem = LayoutInflater.from(context).inflate(R.layout.foot_form_signature, recyclerView, false).apply {
                switchSignView(this)
                addFooterView(this)
            }
        }
        // 添加提交按钮
        addFootSubmit(signItem, submitText)
    }

    /**
     * 切换签名编辑与已有签名展示
     */
    private fun switchSignView(footView: View) {
        // 可编辑并且未留下签名文件地址
        if (signImageUrl.isBlank() && isAllowedToEdit) {
            // Drawing mode applies only when no saved signature URL exists and editing is allowed;
            // it is the only place signView gets set.
            footView.findViewById<RelativeLayout>(R.id.vSignShowControl).visibility = View.GONE
            footView.findViewById<RelativeLayout>(R.id.vSignControl).visibility = View.VISIBLE
            footView.findViewById<TextView>(R.id.tvSignTitle).text = "请在下方进行签名"
            signView = footView.findViewById(R.id.svSignView)
            // 清除按钮
            footView.findViewById<ImageView>(R.id.ivClean).setOnClickListener {
                signView?.clear()
            }
        } else {
            // Display mode shows the saved signature image and leaves signView as it was, so with
            // a fresh adapter no signature is required or uploaded.
            footView.findViewById<RelativeLayout>(R.id.vSignShowControl).visibility = View.VISIBLE
            footView.findViewById<RelativeLayout>(R.id.vSignControl).visibility = View.GONE
            footView.findViewById<TextView>(R.id.tvSignTitle).text = "当前签名"
            GlideHelper.loadPicture(signImageUrl, footView.findViewById(R.id.ivSignPicture), GlideHelper.LoadType.INSIDE)
            // Clearing signImageUrl and re-running this switch turns the same footer into drawing
            // mode; the button is shown only when editing is allowed.
            footView.findViewById<TextView>(R.id.tvResubmitSign).setOnClickListener {
                signImageUrl = ""
                switchSignView(footView)
            }
            if (isAllowedToEdit) {
                footView.findViewById<TextView>(R.id.tvResubmitSign).visibility = View.VISIBLE
            } else {
                footView.findViewById<TextView>(R.id.tvResubmitSign).visibility = View.GONE
            }
        }
    }

    /**
     * 添加提交按钮
     */
    private fun addFootSubmit(rootView: View? = null, submitText: String?) {
        // When no signature footer is passed, earlier footers are removed and foot_form_submit is
        // inflated, but it is added only if editing is allowed.
        if (rootView == null && hasFooterLayout()) removeAllFooterView()
        val desFootView = rootView ?: (
                LayoutInflater.from(context)
                    .inflate(R.layout.foot_form_submit, recyclerView, false)
                )
        // TextView 提交文本控件
        val tvFormSubmit = desFootView.findViewById<TextView>(R.id.tvFormSubmit)
        submitText?.let { tvFormSubmit.text = submitText }
        if (isAllowedToEdit) {
            if (rootView == null) {
                addFooterView(desFootView)
            }
            tvFormSubmit.setOnClickListener {
                callSubmit()
            }
            tvFormSubmit.visibility = View.VISIBLE
        } else {
            // Read-only forms hide the button and replace its listener with one that does nothing.
            tvFormSubmit.visibility = View.GONE
            tvFormSubmit.setOnClickListener { }
        }
    }

    /**
     * Returning the position gives each data row its own view type, so a holder is not reused for
     * a row at another position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}

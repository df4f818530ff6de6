/*
 * Renders one form field inside a frame layout, in edit or read-only mode, and picks a child
 * layout and widget setup by the field's type. A caller invokes bind with the edit flag, the field
 * and a change callback. bind stores these, then dispatches to one bindXxx method, which inflates
 * its layout once and fills the widgets from the field. Every user edit ends in onDataChangeCall,
 * whether typed text, a switch toggle, a picker result, a dialog choice, a signature or a change
 * from the list adapter. That method writes the new value into the field and then forwards the
 * change to the stored callback. bind must run before any widget is touched, because the field is
 * lateinit and the lazy view lookups only find children after inflation.
 */
package com.lorrovex.hyxs.widget.oa

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.TextureMapView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OaField
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.dialog.DateTimePickerHelper
import com.lorrovex.hyxs.ui.dialog.OaSingleSelectDialog
import com.lorrovex.hyxs.ui.popup.SignaturePopup
import decoration.GridSpacingItemDecoration
import constants.FieldType
import java.text.NumberFormat
import kotlin.jvm.JvmOverloads

/**
 * Text is set from string templates throughout, which is why the lint check for concatenated
 * setText calls is suppressed.
 */
@SuppressLint("SetTextI18n")
class OaRequestView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each child view is looked up lazily on first access and then cached. Only views present in
     * the layout inflated by the current bind path may be accessed: a lookup in a layout that
     * lacks the id yields null, and the non-null declared type then fails.
     */
    private val fivText: TextView by lazy { findViewById<TextView>(R.id.fiv_text) }
    private val fivSwitch: SwitchMaterial by lazy { findViewById<SwitchMaterial>(R.id.fiv_switch) }
    private val fivTextView: TextView by lazy { findViewById<TextView>(R.id.fiv_textView) }
    private val fivEditText: EditText by lazy { findViewById<EditText>(R.id.fiv_editText) }
    private val fivTextViewRightIcon: ImageView by lazy { findViewById<ImageView>(R.id.fiv_textView_right_icon) }
    private val fivRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.fiv_recyclerView) }
    private val fivRatingBar: AppCompatRatingBar by lazy { findViewById<AppCompatRatingBar>(R.id.fiv_ratingBar) }

    //下面是地图定位的
    private val tvMapAddress: TextView by lazy { findViewById<TextView>(R.id.tv_map_address) }
    private val ivSelectMap: ImageView by lazy { findViewById<ImageView>(R.id.iv_select_map) }
    private val tvSelectMapInfo: TextView by lazy { findViewById<TextView>(R.id.tv_select_map_info) }
    private val fivMapContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.fiv_map_container) }
    private val ivSelectMapBackground: ImageView by lazy { findViewById<ImageView>(R.id.iv_select_map_background) }

    private val fivMapSelectView: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.fiv_map_select_view) }
    private val fivMapView: TextureMapView by lazy { findViewById<TextureMapView>(R.id.fiv_map_view) }
    //上面是地图定位的

    private val tvSignState: TextView by lazy { findViewById<TextView>(R.id.tv_sign_state) }
    private val tvClickSign: TextView by lazy { findViewById<TextView>(R.id.tv_click_sign) }
    private val ivNowSignImage: ImageView by lazy { findViewById<ImageView>(R.id.iv_now_sign_image) }


    /**
     * Built on first use, with the edit value current at that moment and with onDataChangeCall as
     * its change hook, so the adapter's edits flow back through the same path as this view's own
     * widgets.
     */
    private val selectAdapter: OaFieldAdapter2 by lazy { OaFieldAdapter2(::onDataChangeCall, edit) }

    private var edit = false
    private lateinit var oaField: OaField

    /**
     * Guards inflation so each bindXxx adds its layout only once; later bind calls reuse the
     * children already added.
     */
    private var inflated = false

    /**
     * Stored by bind and invoked after the field value is updated; it stays null until the first
     * bind.
     */
    private var onChange: ((OaChange) -> Unit)? = null

    /**
     * 绑定数据
     * @param isEdit 编辑状态
     * @param field 绑定的工单字段
     * @param call 字段的数据发生改变了
     * */
    fun bind(isEdit: Boolean, field: OaField, call: (OaChange) -> Unit): OaRequestView {
        // These three are stored before dispatching, because every bindXxx reads them and the
        // listeners they install read them again when fired.
        this.edit = isEdit
        this.oaField = field
        this.onChange = call
        when (field.fieldType) {
            FieldType.TEXT  -> {//文本字段
                // A TEXT field with enum options is shown as a choice; without options it becomes
                // a free text input.
                when (field.enums.isEmpty()) {
                    true -> bindTextField()
                    else -> bindEnumField()
                }
            }

            FieldType.INT, FieldType.FLOAT, FieldType.MEMO -> bindTextField()
            FieldType.BOOL -> bindBoolField()//0或1
            FieldType.DATE, FieldType.TIME, FieldType.DATETIME,FieldType.DATETIME_S -> bindDateField()
            FieldType.FILE,FieldType.IMAGE  -> bindFileField()
            FieldType.CHILD -> bindChildField()
            FieldType.SIGN -> bindSignField()

            FieldType.NCALC, FieldType.TCALC -> bindCalcField()
            FieldType.NONE -> bindUnknownField(field.type)
        }
        // Returns itself so calls can be chained.
        return this
    }

    private fun bindUnknownField(type: String) {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_text_with_icon, this)
        }
        fivTextView.visibility = View.VISIBLE
        // Shows the raw type string as a hint, so an unsupported field is still visible rather
        // than blank.
        fivTextView.hint = "未知类型：$type"
    }
    /*
    * 签名字段
    * */
    private fun bindSignField() {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_oa_signature_view, this)
        }
        // Blank covers null, empty and whitespace-only values. Only then, and only in edit mode,
        // does tapping the image open the signature pad; otherwise the stored value is simply
        // loaded into the image.
        if (oaField.value.isNullOrBlank() && edit) {//没有签名数据且可编辑
            tvSignState.text = "点击下方进行签名"
            tvClickSign.visibility = View.VISIBLE
            tvClickSign.text = "点击签名"
            ivNowSignImage.setOnClickListener { view ->
                SignaturePopup(context).show {
                    tvClickSign.visibility = View.GONE
                    oaField.value = it.absolutePath
                    GlideHelper.loadWithCustomPlaceholder(oaField.value,ivNowSignImage, GlideHelper.TransformType.INSIDE)
                    val oaChange = OaChange(it, "sign.png")
                    onDataChangeCall(oaChange)
                }
            }
        } else {
            tvSignState.text = "当前签名"
            GlideHelper.loadWithCustomPlaceholder(oaField.value,ivNowSignImage, GlideHelper.TransformType.INSIDE)
        }
    }

    /**
     * Updates the field first, so anything the callback reads from the field already sees the new
     * value.
     */
    private fun onDataChangeCall(oaChange: OaChange) {
        oaField.value = oaChange.value
        onChange?.invoke(oaChange)//返回给调用者
    }

    /**
     * 计算字段
     * */
    private fun bindCalcField() {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_text_input, this)
        }
        // Editing needs both the field's own enable flag and the view's edit mode; for example,
        // enable true with edit false leaves the view disabled.
        fivText.isEnabled = oaField.enable && edit
        fivText.text = oaField.value
        fivText.visibility = View.VISIBLE
        fivText.hint = if (edit) "自动计算" else ""
        // Any later change of this text is reported as a field change. On the first bind the
        // initial value is not reported, because it is set before the listener is added.
        fivText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                val oaChange = OaChange(text)
                onDataChangeCall(oaChange)
            }
        })
    }

    /**
     * 子级字段
     * */
    private fun bindChildField() {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_read_list, this)
        }
        fivRecyclerView.isEnabled = oaField.enable && edit
        fivRecyclerView.visibility = View.VISIBLE

        // Five columns with 2dp spacing between cells.
        fivRecyclerView.layoutManager = GridLayoutManager(context, 5)
        fivRecyclerView.addItemDecoration(GridSpacingItemDecoration(5, GridSpacingItemDecoration.dpToPx(context, 2f), false))
        fivRecyclerView.adapter = selectAdapter
        // Sizes the off-screen view cache to the number of child fields, so up to that many item
        // views are kept before being recycled.
        fivRecyclerView.setItemViewCacheSize(oaField.fields.size)
        val pair = Pair(0, 9)
        // Gives the adapter the field and the pair (0, 9); the file path below shares this same
        // adapter.
        selectAdapter.bind(oaField, pair)
    }

    private fun bindFileField() {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_read_list, this)
        }
        fivRecyclerView.isEnabled = oaField.enable && edit
        fivRecyclerView.visibility = View.VISIBLE

        fivRecyclerView.layoutManager = GridLayoutManager(context, 5)
        fivRecyclerView.addItemDecoration(GridSpacingItemDecoration(5, GridSpacingItemDecoration.dpToPx(context, 2f), false))
        fivRecyclerView.adapter = selectAdapter
        // Unlike child fields, the cache size is fixed at 9, matching the second value of the pair
        // passed to the adapter.
        fivRecyclerView.setItemViewCacheSize(9)
        //把字段绑定给adapter
        val pair = Pair(0, 9)
        selectAdapter.bind(oaField, pair)
    }

    /**
     * 日期字段，弹出时间日期选择器
     * 字段的fieldType为 DATE、TIME、DATETIME、DATETIME_S
     * */
    private fun bindDateField() {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_text_with_icon, this)
        }
        fivTextView.isEnabled = oaField.enable && edit
        fivTextView.text = oaField.value
        fivTextView.visibility = View.VISIBLE
        // DATETIME_S falls into the else branch, so its hint is just "点击选择"; a tap opens the
        // same date and time pickers as DATETIME.
        var hint = when (oaField.fieldType) {
            FieldType.DATE -> "日期"
            FieldType.DATETIME -> "日期和时间"
            FieldType.TIME -> "时间"
            else -> ""
        }
        // For example, a DATE field in edit mode gets the hint "点击选择日期"; read-only fields get no
        // hint.
        hint = if (edit) "点击选择$hint" else ""
        fivTextView.hint = hint
        // The icon marks a tappable picker and is hidden whenever the field cannot be edited.
        fivTextViewRightIcon.visibility = if (oaField.enable && edit) {
            View.VISIBLE
        } else {
            View.GONE
        }
        fivTextView.setOnClickListener {
            //弹出时间日期
            val df = NumberFormat.getNumberInstance()
            df.minimumIntegerDigits = 2
            df.isGroupingUsed = false
            when (oaField.fieldType) {
                FieldType.DATE -> {
                    DateTimePickerHelper.showDatePicker(context) { year, month, day ->
                        fivTextView.text = "$year-${df.format(month)}-${df.format(day)}"
                    }
                }
                // Date-time fields chain the two pickers: the time picker opens only after a date
                // is chosen, and the text is written once both are picked.
                FieldType.DATETIME, FieldType.DATETIME_S -> {
                    DateTimePickerHelper.showDatePicker(context) { year, month, day ->
                        DateTimePickerHelper.showTimePicker(context) { h, p ->
                            fivTextView.text =
                                "$year-${df.format(month)}-${df.format(day)} ${df.format(h)}:${df.format(p)}:00"
                        }
                    }
                }
                FieldType.TIME -> {
                    DateTimePickerHelper.showTimePicker(context) { h, p ->
                        fivTextView.text =
                            "${df.format(h)}:${df.format(p)}:00"
                    }
                }
                else -> {

                }
            }
        }

        // Pickers only write the text, and this watcher turns that change into the reported value,
        // so the stored value is exactly the formatted string shown.
        fivTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                val oaChange = OaChange(text)
                onDataChangeCall(oaChange)
            }
        })
    }

    /**
     * 枚举字段
     * 字段的enums不为空
     * */
    private fun bindEnumField() {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_text_with_icon, this)
        }
        // Unlike the other types, enabling here depends only on the field's enable flag; edit mode
        // is passed to the dialog instead.
        fivTextView.isEnabled = oaField.enable
        val status = if (edit) "已选择: " else ""
        // The stored value is matched against enum ids; when an id matches, its display text is
        // shown, otherwise the raw value is shown as is.
        val find = oaField.enums.firstOrNull { it.id == oaField.value }
        val selectValue = find?.text ?: oaField.value//显示选择的值或者，未选择中的默认值
        fivTextView.text = "$status$selectValue"
        fivTextView.visibility = View.VISIBLE
        //字段启用时显示右侧图标
        fivTextViewRightIcon.visibility = if (oaField.enable) {
            View.VISIBLE
        } else {
            View.GONE
        }
        fivTextView.hint = if (edit) "点击选择" + oaField.name else ""
        fivTextView.maxLines = 1
        fivTextView.ellipsize = TextUtils.TruncateAt.END
        fivTextView.setOnClickListener { view ->
            //显示字段的枚举值
            OaSingleSelectDialog(context, oaField, edit) {
                val find1 = oaField.enums.firstOrNull { e -> e.id == it.value }
                if (find1 != null) {
                    fivTextView.text = "已选择：${find1.text}"
                }else{
                    fivTextView.text = "点击选择" + oaField.name
                }
                onDataChangeCall(it)
            }.show()
        }
    }

    private fun bindBoolField() {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_switch_view, this)
        }
        //只有开关和文本
        fivSwitch.isClickable = oaField.enable && edit
        // Only the exact string "1" checks the switch; null, "0" or any other value leaves it off.
        fivSwitch.isChecked = oaField.value == "1"
        fivTextView.text = "是否${oaField.name}"
        fivTextView.visibility = View.VISIBLE
        fivSwitch.visibility = View.VISIBLE

        // Installed after isChecked is set, so on the first bind the initial state from the field
        // is not reported back as a change; toggles report "1" or "0".
        fivSwitch.setOnCheckedChangeListener { _, isChecked ->
            val oaChange = OaChange(if (isChecked) "1" else "0")
            onDataChangeCall(oaChange)
        }
        fivTextView.maxLines = 1
        fivTextView.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * 其它非枚举值的文本字段，这里支持了文本框输入的字段有
     * 文本(TEXT)、整数(INT)、小数(FLOAT)、备注(MEMO)
     * */
    private fun bindTextField() {
        if (!inflated) {
            inflated = true
            View.inflate(context, R.layout.item_oa_text_input, this)
        }
        fivEditText.isEnabled = oaField.enable && edit
        fivEditText.setText(oaField.value)
        fivEditText.visibility = View.VISIBLE

        // Returns true in both branches, so every editor action is consumed here. For Next, focus
        // moves to the nearest focusable view below, if there is one.
        fivEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // 尝试把焦点移动到下方的视图
                val nextView = v.focusSearch(View.FOCUS_DOWN)
                if (nextView != null) {
                    nextView.requestFocus(View.FOCUS_DOWN)
                }
                true
            } else {
                true
            }
        }
        val hint = if (edit) "请输入${oaField.name}" else ""
        fivEditText.hint = hint
        // Memo fields show at least five lines with text anchored top-left; other types are one
        // line high and vertically centred.
        if (oaField.fieldType == FieldType.MEMO) {
            fivEditText.minLines = 5
            fivEditText.gravity = Gravity.TOP or Gravity.LEFT
        } else {
            fivEditText.minLines = 1
            fivEditText.gravity = Gravity.CENTER_VERTICAL
        }
        // Input type is set only in edit mode; a read-only field keeps whatever the layout
        // declares.
        if (edit) {
            val typeText = InputType.TYPE_CLASS_TEXT
            val typeNumber = InputType.TYPE_CLASS_NUMBER
            val typeFloat = InputType.TYPE_NUMBER_FLAG_DECIMAL
            val typeMemo = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            val inputType = when (oaField.fieldType) {
                FieldType.INT -> typeNumber
                // FLOAT is the number class plus the decimal flag, while INT gets the number class
                // without that flag.
                FieldType.FLOAT -> typeNumber or typeFloat
                FieldType.MEMO -> typeMemo
                else -> typeText
            }
            fivEditText.inputType = inputType
        }
        // Every edit reports the full current text, including an empty string when the box is
        // cleared. On the first bind, the value set above is not reported, because the watcher is
        // added afterwards.
        fivEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                val oaChange = OaChange(text)
                onDataChangeCall(oaChange)
            }
        })
    }

}

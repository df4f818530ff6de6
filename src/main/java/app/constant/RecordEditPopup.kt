/*
 * Shows one form record in a full-height, masked popup for viewing, adding, editing or deleting
 * it, with nested popups narrower as depth grows. Before each showing it stores a SHA-1 digest of
 * all field values, recursing into nested tables; at depth 0 a back press with a changed digest
 * asks whether to save. Callers construct it and then call show(), which stores the callbacks,
 * sets the delete and save controls, loads the items and opens the window. Keyboard changes resize
 * the window height to leave room for the keyboard.
 */
package app.constant

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.binding.ImageTextRecyclerBinding
import app.view.ext.DensityUtil2
import recycler.RecyclerViewUtils
import com.blankj.utilcode.util.D_2
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.d_2
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import keyboard.InputMethodHelper
import S7.c_2
import S7.g_2
import razerdp.basepopup.BasePopupWindow
import kotlin.math.min

/**
 * 表单编辑记录弹窗界面
 * 继承自 BasePopupWindow，用于显示编辑/添加记录界面
 *
 * @param host 生命周期拥有者（Activity 或 Fragment）
 * @param titleName 表的名称
 * @param models 表单项列表
 * @param depth 嵌套深度
 * @param canAdd 是否允许添加记录
 */
class RecordEditPopup(
    private val host: LifecycleOwner,
    private val titleName: String,
    private val models: List<FormItem>,
    private val depth: Int,
    private val canAdd: Boolean = true
) : BasePopupWindow(resolveContext(host)) {

    // 视图绑定持有者
    private lateinit var viewBinding: ImageTextRecyclerBinding
    // 删除回调，默认为空操作
    private var onRemoveCallback: () -> Unit = { defaultRemoveAction() }
    // 修改回调，默认为空操作
    private var onModifyCallback: () -> Unit = { defaultModifyAction() }
    // 原始数据的摘要
    private var originalDigest: String = ""

    companion object {
        // 默认空操作函数，供回调属性使用
        private fun defaultDismissAction() {}
        private fun defaultRemoveAction() {}
        private fun defaultSaveAction() {}
        private fun defaultModifyAction() {}

        /**
         * 解析生命周期拥有者的上下文
         * @param host 生命周期拥有者
         * @return 对应的上下文（Activity 或 Fragment 的上下文）
         * @throws IllegalArgumentException 如果类型不支持
         */
        private fun resolveContext(host: LifecycleOwner): Context {
            // Runs while the superclass constructor arguments are evaluated, so an unsupported
            // host throws before any field is set, and a Fragment not yet attached makes
            // requireContext throw.
            return when (host) {
                is Activity -> host
                is Fragment -> host.requireContext()
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * 键盘状态变化时调整弹出窗口高度
         * @param window 弹窗本身
         * @param keyboardRect 键盘区域的矩形（可为 null）
         * @param isVisible 键盘是否可见
         */
        private fun adjustHeightForKeyboard(window: RecordEditPopup, keyboardRect: Rect?, isVisible: Boolean) {
            val screenHeight = D_2.a()
            // Uses the same D_2.a() minus d_2.b() height as init, less the keyboard rect's height;
            // e.g. 2000 − 80 − (2000 − 1200) = 1120, and a null rect restores the full 1920.
            val statusBarHeight = d_2.b()
            // 键盘高度 = 键盘底部 - 键盘顶部，若键盘区域为 null 则高度为0
            val keyboardHeight = if (keyboardRect != null) keyboardRect.bottom - keyboardRect.top else 0
            // 可用高度 = 屏幕高度 - 状态栏高度 - 键盘高度
            val availableHeight = screenHeight - statusBarHeight - keyboardHeight
            // 更新弹窗尺寸
            window.update(window.width.toFloat(), availableHeight.toFloat())
        }
    }

    init {
        // 设置内容视图
        setContentView(createPopupById(R.layout.image_text_recycler))
        // 设置遮罩
        setOverlayMask(true)
        // 禁止点击外部关闭（需通过返回键或按钮操作）
        setOutSideDismiss(false)
        // 计算最大宽度：根据嵌套深度增加边距（最多考虑深度2）
        val margin = DensityUtil2.dpToPx(18) * (min(2, depth) + 1)
        // Margin is 18dp times one more than depth capped at 2: depth 0 gives 18dp, 1 gives 36dp,
        // and 2 or deeper gives 54dp, subtracted from D_2.b().
        setMaxWidth(D_2.b() - margin)
        // 高度 = 屏幕高度 - 状态栏高度
        setHeight(D_2.a() - d_2.b())
        // 监听键盘变化，调整高度
        setOnKeyboardChangeListener { keyboardRect, isVisible ->
                adjustHeightForKeyboard(this, keyboardRect, isVisible)
            }
    }

    /**
     * 计算表单数据的摘要
     * @param tableList 表单项列表
     * @return 数据的 SHA1 摘要
     */
    private fun computeDigest(tableList: List<FormItem>): String {
        // Appends each plain item's value in list order and, for a nested item, the SHA-1 string
        // of each child table, then hashes the joined string, so editing or reordering values at
        // any level changes the input.
        val stringBuilder = StringBuilder()
        for (item in tableList) {
            if (item is FormItem.NestedListItem) {
                item.childTableList.forEach {
                    stringBuilder.append(computeDigest(it))
                }
            } else {
                stringBuilder.append(item.value)
            }
        }
        return EncryptUtils.encryptSHA1ToString(stringBuilder.toString())
    }

    /**
     * 是否为根层级（顶层）
     */
    private fun isRootLevel() = depth == 0

    /**
     * 返回按钮点击处理
     */
    private fun onBackClicked(view: View?) {
        // Routes the back arrow through onBackPressed so it gets the same keyboard hiding and
        // unsaved-change prompt as the system back key.
        onBackPressed()
    }

    /**
     * 删除按钮点击处理
     */
    private fun onDeleteClicked(view: View?) {
        // Nothing is removed here; only RemoveConfirmListener.onConfirm dismisses and calls
        // onRemoveCallback, and cancelling leaves the popup open.
        ConfirmPopup(context)
            .setTitleText("确定删除该记录？")
            .setConfirmListener(RemoveConfirmListener())
            .showConfirm()
    }

    /**
     * 确认（保存）按钮点击处理
     */
    private fun onConfirmClicked(view: View?) {
        // Saves without comparing digests: the popup is dismissed first, then onModifyCallback
        // runs.
        dismiss()
        onModifyCallback()
    }

    /**
     * 重写返回键处理，在顶层时检查是否有未保存的修改并提示
     */
    override fun onBackPressed(): Boolean {
        // Wrapped so that a failure while hiding the keyboard, such as viewBinding not yet
        // assigned, cannot stop the rest of back handling.
        runCatching {
            if (InputMethodHelper.isSoftInputVisible()) {
                InputMethodHelper.hideSoftInput(viewBinding.root)
            }
        }
        // 如果是根层级且数据有变化，弹出保存确认提示
        if (isRootLevel() && originalDigest != computeDigest(models)) {
            // Only the root level checks; nested popups close directly. Returning false keeps this
            // popup open while the prompt decides: cancel just dismisses, confirm dismisses and
            // then runs onModifyCallback.
            val confirmPopup = ConfirmPopup(context)
            confirmPopup.setTitleText("是否保存？")
            confirmPopup.setContent("数据已被修改，是否保存？")
            confirmPopup.setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() {
                    dismiss()
                }

                override fun onConfirm() {
                    dismiss()
                    onModifyCallback()
                }
            })
            confirmPopup.showConfirm()
            return false
        }
        return super.onBackPressed()
    }

    /**
     * 删除确认回调实现
     */
    inner class RemoveConfirmListener : ConfirmPopup.OnConfirmListener {
        override fun onConfirm() {
            dismiss()
            onRemoveCallback()
        }

        override fun onCancel() {}
    }

    /**
     * 显示前记录原始数据摘要
     */
    override fun onBeforeShow(): Boolean {
        // The baseline is retaken on every showing, so reopening the same popup compares against
        // the values present at that moment.
        originalDigest = computeDigest(models)
        return super.onBeforeShow()
    }

    /**
     * 创建显示动画
     */
    override fun onCreateShowAnimation(): Animation {
        return c_2.a()
            .d(g_2.x.e(300L))
            .toShow()
    }

    /**
     * 创建消失动画
     */
    override fun onCreateDismissAnimation(): Animation {
        return c_2.a()
            .d(g_2.B.e(300L))
            .toDismiss()
    }

    /**
     * 视图创建后初始化界面元素
     * @param contentView 内容视图
     */
    override fun onViewCreated(contentView: View) {
        // viewBinding is assigned here, and show() and onBackPressed read it, so they depend on
        // this having run.
        super.onViewCreated(contentView)
        // 绑定布局
        viewBinding = ImageTextRecyclerBinding.bind(contentView)

        // 绑定 RecyclerView：设置生命周期、深度、是否可添加及保存回调
        DynamicFormBinder.bindRecycler(
            recyclerView = viewBinding.rvMain,
            lifecycleOwner = host,
            recursionDepth = depth,
            allowAddRecord = canAdd,
            onSaveCallback = { defaultSaveAction() }
        )

        // 设置按钮监听
        viewBinding.leftImage.setOnClickListener(this::onBackClicked)
        // titleText serves as the save control and runs onConfirmClicked, while ivDel opens the
        // delete confirmation.
        viewBinding.ivDel.setOnClickListener(this::onDeleteClicked)
        viewBinding.titleText.setOnClickListener(this::onConfirmClicked)
    }

    /**
     * 显示弹窗界面
     * @param isAddMode 是否为添加模式（true=添加，false=编辑）
     * @param isReadOnly 是否只读模式（无法编辑）
     * @param dismissCallback 弹窗关闭后的回调
     * @param onRemoveCallback 删除回调
     * @param onModifyCallback 修改（保存）回调
     * @return 当前对象，支持链式调用
     */
    fun show(
        isAddMode: Boolean,
        isReadOnly: Boolean = false,
        dismissCallback: (() -> Unit)? = null,
        onRemoveCallback: () -> Unit = { defaultDismissAction() },
        onModifyCallback: () -> Unit
    ): RecordEditPopup {
        // Each show call replaces both callbacks, so the latest caller's handlers win; a null
        // dismissCallback leaves any listener from an earlier show in place.
        this.onRemoveCallback = onRemoveCallback
        this.onModifyCallback = onModifyCallback

        // 设置关闭监听
        dismissCallback?.let { callback ->
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    callback.invoke()
                }
            })
        }

        // 删除按钮显示逻辑：只有编辑模式、非只读、且允许添加时才显示
        viewBinding.ivDel.visibility =
            if (!isAddMode && !isReadOnly && canAdd) View.VISIBLE else View.INVISIBLE

        // 编辑按钮显示逻辑：仅根层级，且（添加模式或包含可编辑项）时显示
        viewBinding.titleText.visibility =
            if (isRootLevel() && (isAddMode || models.any { it.editor })) View.VISIBLE else View.GONE
        // ivDel uses INVISIBLE so it keeps its layout space, while titleText uses GONE; e.g. a
        // depth 1 popup in add mode shows no save text.
        viewBinding.titleText.text = if (isAddMode) "添 加" else "修 改"

        // 设置标题（副标题）为表的名称
        viewBinding.subtitleText.text = titleName
        // 更新 RecyclerView 数据
        RecyclerViewUtils.setItems(viewBinding.rvMain, models)
        // 显示弹窗
        showPopupWindow()
        return this
    }
}

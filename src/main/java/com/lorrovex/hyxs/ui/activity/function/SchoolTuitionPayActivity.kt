/*
 * Drives the tuition payment screen. Once the base class has settled on a pay way, it first asks
 * the server for payments already in progress. It shows those as a list, or else fetches the
 * student's tuition plans. The chosen plan is rendered by its pay type: "0" has entries split by
 * boarding or day student plus reductions, "1" has special items and "2" has supplementary items.
 * costGroupOf recomputes the total and commission from currentPlan, isLive, selectedReduction and
 * the selection state of the cost rows. Confirming posts an order: one returned payment opens the
 * web pay page at once, while several switch the screen to a payment list that is reloaded
 * whenever the pay page reports back.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.databinding.ActivitySchoolTuitionBinding
import app.callback.FullRequestCallbacks
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.brarelia.spannablex.SpanDsl
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.FreeManagerApi
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.api.writeMultipartJsonBody
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.databean.BankCardInfo
import com.lorrovex.hyxs.databean.CommissionUtils
import com.lorrovex.hyxs.databean.PayWay
import com.lorrovex.hyxs.databean.TuitionCost
import com.lorrovex.hyxs.databean.TuitionMixPay
import com.lorrovex.hyxs.databean.TuitionPlan
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.umeng.analytics.MobclickAgent
import app.constants.PayType
import app.view.ext.setBackgroundRes
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Hooks into BasePayActivity through getPayCallback and getResultCallback, and uses its pay way,
 * bank card, photo, web pay and loading helpers.
 */
@SuppressLint("SetTextI18n")
class SchoolTuitionPayActivity : BasePayActivity<ActivitySchoolTuitionBinding>() {

    /**
     * Filled only by loadPlans, never with pay type "3". An index into this list is the same as a
     * position in the plan picker dialog.
     */
    private val plans = mutableListOf<TuitionPlan>()
    /**
     * Replaced by submitPayment and by loadMixPay. payResultCallback decides from its size whether
     * several payments are open.
     */
    private var payments = mutableListOf<TuitionMixPay>()
    /**
     * True means entries flagged itemStudentLive are used, false means itemStudentUnLive.
     * selectPlanAt resets it to true, and bindNormalPlan forces false when a plan has no live
     * entries.
     */
    private var isLive = true
    /**
     * Advanced only in payResultCallback, and only while multiPayActive is set.
     */
    private var mixPayIndex = 0
    private var currentPlan: TuitionPlan? = null
    /**
     * Set only through the reduction list's check callback. It is cleared whenever the plan or the
     * student type changes.
     */
    private var selectedReduction: TuitionPlan.Reduction? = null

    /**
     * Created lazily by mixPayTimer, started by loadMixPay, and cancelled once every pending
     * payment is gone.
     */
    private var payingDotsJob: Job? = null
    private var multiPayActive = false

    // Result of the pay page: with several pending payments the payment list is reloaded instead
    private val payResultCallback: (String, Boolean) -> Boolean = { payUrl, _ ->
        if (payments.size > 1) {
            // Passing true lets loadMixPay switch to the paid view once the server stops returning
            // pending records.
            loadMixPay(true)
            if (multiPayActive) {
                mixPayIndex += 1
                if (payments.size > mixPayIndex) {
                    val nextPay = payments[mixPayIndex]
                }
            }
            false
        } else {
            // True is returned only when at most one payment was created.
            true
        }
    }

    override fun createViewBinding(): ActivitySchoolTuitionBinding {
        return ActivitySchoolTuitionBinding.inflate(layoutInflater)
    }

    /**
     * Lists and listeners are set up once here. The dots job is only created, not started.
     */
    override fun initView() {
        setTitle("学费缴纳")
        binding.tvStudentName.text = user.teaName
        binding.tvStudentGrade.text = user.enterpriseName
        GlideHelper.loadAvatar(user.teaKey, binding.ivStudentImage, true, GlideHelper.TransformType.CIRCLE, 0)

        binding.tvVersion.text = "version: 3.15.2_159"

        binding.rvCost.linear().setup(::setupCostList)
        binding.rvReduction.linear().setup(::setupReductionList)

        binding.vPlanName.setOnClickListener(::showPlanPicker)
        binding.tvLiveYes.setOnClickListener(::onLiveYesClick)
        binding.tvLiveNo.setOnClickListener(::onLiveNoClick)
        binding.vNowImage.setOnClickListener(::onPickImageClick)
        binding.vPayWayBankCard.setOnClickListener(::reloadPayWays)

        binding.tvToTuitionHistory.setOnClickListener(::openTuitionHistory)
        binding.tvSchoolTuitionHistory.setOnClickListener(::openTuitionHistoryFromMenu)

        binding.tvSubmit.setOnClickListener(::onConfirmPayClick)

        // The job must exist before loadMixPay runs, because loadMixPay only starts a job that is
        // already there.
        mixPayTimer()
        binding.rvMixPay.linear().setup(::setupMixPayList)
    }

    /**
     * Does nothing with a single plan. The picked position indexes plans directly, because the
     * dialog list is plans.map { it.title }.
     */
    private fun showPlanPicker(v: View): Unit {
        if (plans.size > 1) {
            StringListDialog(this)
                .configure("切换缴费方案", plans.map { it.title }) { position: Int, item: String ->
                    selectPlanAt(position)
                }
                .show()
        }
    }

    /**
     * Loading starts from configurePayWayPicker's preview callback, which calls loadMixPay(false)
     * once a pay way is known.
     */
    override fun initData() {
        showPayTypeDialog(PayType.PAY_WAY_TUITION, ::configurePayWayPicker)
    }

    override fun getPayCallback(): FullRequestCallbacks<BankCardInfo>.() -> Unit {
        return {
            // Keeps the card in the base class so that submitPayment can read
            // getBankCard()?.cardKey later.
            setPreviewCallback { bankCard: BankCardInfo ->
                super.setBankCard(bankCard)
                // Shows the last five characters of the card number. For example,
                // "6222021234567890" gives "67890".
                binding.tvBankCard.text =
                    " ${bankCard.cardBank} (尾号: ${bankCard.cardNo.substring(bankCard.cardNo.length - 5)})"
            }
        }
    }

    override fun getResultCallback(): (payUrl: String, done: Boolean) -> Boolean {
        return payResultCallback
    }

    /**
     * Two modes. With an empty message and a non-null plan, it shows the cost and submit areas
     * plus the panel for type "0" or "2". In every other case, an empty message with a null plan
     * included, it hides those areas and shows a popup with the message.
     */
    private fun bindPlanState(
        binding: ActivitySchoolTuitionBinding,
        plan: TuitionPlan? = null,
        message: String = ""
    ) {
        if (message.isEmpty() && plan != null) {
            binding.vCostEntryContainer.visibility = View.VISIBLE
            binding.vSubmitContainer.visibility = View.VISIBLE
            // Type "1" matches no branch here, so both type panels keep their current visibility.
            when (plan.payType) {
                "0" -> binding.vPlanTypeNormal.visibility = View.VISIBLE
                "2" -> binding.vPlanTypeSupplementary.visibility = View.VISIBLE
            }
            return
        }
        binding.vPlanTypeNormal.visibility = View.GONE
        binding.vPlanTypeSupplementary.visibility = View.GONE
        binding.vCostEntryContainer.visibility = View.GONE
        binding.vSubmitContainer.visibility = View.GONE
        ConfirmPopup(this)
            .setTitleText("缴费方案异常")
            .setContent(message)
            .hideCancel()
            .showConfirm()
    }

    /**
     * Clears every piece of plan-dependent state and text before binding. Any state left over from
     * the last plan would otherwise leak into the new plan's cost totals.
     */
    private fun selectPlanAt(position: Int) {
        binding.tvMessageInfo.visibility = View.GONE
        isLive = true
        currentPlan = null
        selectedReduction = null
        binding.rvReduction.models = null
        binding.rvCost.models = null
        binding.tvPlanName.text = ""
        binding.tvPlanTime.text = ""
        binding.tvPlanRemark.text = ""
        binding.tvSupplementaryInfo.text = ""
        binding.tvCostInfo.text = ""
        binding.tvCostTotal.text = ""

        // An out-of-range position leaves currentPlan null and shows an error. For example,
        // position 2 with two plans gives the message "…2/2".
        val plan = plans.getOrNull(position)
        currentPlan = plan
        if (plan == null) {
            bindPlanState(
                binding = binding,
                message = "切换缴费方案失败: ${position}/${plans.size}"
            )
            return
        }

        binding.tvPlanName.text = plan.title
        binding.tvPlanTime.text = "${plan.beginTime} ~ ${plan.endTime}"
        binding.tvPlanRemark.text = plan.remark

        // An unknown pay type only shows a toast, so the fields cleared above stay empty.
        when (plan.payType) {
            "0" -> bindNormalPlan(binding, plan)
            "1" -> bindSpecialPlan(binding, plan)
            "2" -> bindSupplementaryPlan(binding, plan)
            else -> showErrorToast("未知缴费类型: ${plan.payType}}")
        }
    }

    /**
     * A full refresh (false) rebuilds the cost rows. Passing true keeps the rows on screen and
     * only updates the totals, so a deselected optional row stays visible.
     */
    private fun refreshCostSummary(onlyNotifyTotalCost: Boolean = false) {
        if (!onlyNotifyTotalCost) {
            // Emptying the rows first makes getCostItems() empty during the rebuild. No optional
            // entry then counts as deselected, so every optional entry is selected again.
            binding.rvCost.models = null
        }

        val plan = currentPlan
        if (plan == null) {
            binding.rvCost.models = null
            binding.tvCostInfo.text = "未选择缴费方案"
            binding.tvCostCommission.text = ""

            binding.tvCostCommission.visibility = View.GONE
            binding.tvCostTotal.text = ""

            return
        }

        // costGroupOf returns null for an unknown pay type, which leaves the earlier texts in
        // place.
        val costGroup = costGroupOf(plan) ?: return
        if (!onlyNotifyTotalCost) {
            binding.tvCostInfo.text = costGroup.title
            binding.rvCost.models = costGroup.costEntry
        }
        // The amount shown includes commission. For example, costTotal 3000.0 plus commissionTotal
        // 18.0 is formatted as 3018.0 by TuitionCost.format.
        binding.tvCostTotal.text = "实缴金额: ￥${TuitionCost.format.format(costGroup.costTotal + costGroup.commissionTotal)}"

        // The commission line appears only when commissionTotal is above 0.0192, so a total of 0.0
        // keeps it hidden.
        binding.tvCostCommission.visibility = if (costGroup.commissionTotal > 0.0192) View.VISIBLE else View.GONE
        binding.tvCostCommission.text = "包含手续费: ￥${TuitionCost.format.format(costGroup.commissionTotal)} （手续费由第三方支付公司收取，非晨光学苑及校方收取）"
    }

    /**
     * The list is cleared before the request. If the request fails, plans stays empty and the
     * picker never opens.
     */
    private fun loadPlans() {
        plans.clear()
        scopeDialog {
            val response = post<ApiResponse<DataList<TuitionPlan>>>(FreeManagerApi.getFreeManagerStudentRequest()) {
                writeJsonBody(it, user.relKey, user.teaKey)
            }.await()

            // A non-zero code is not treated as an error. The server message is shown as a toast
            // and the history link becomes visible.
            if (response.code != 0) {
                binding.tvSchoolTuitionHistory.visibility = View.VISIBLE
                showInfoToast(response.message)
                return@scopeDialog
            }
            if (response.data.list.isEmpty()) {
                // An empty list throws, so the message appears through the finally block in
                // tvMessageInfo instead of as a toast.
                throw ApiException("方案数据异常: ${response.message}(code: ${response.code})")
            }
            // pay type "3" plans are not offered here
            val validPlans = response.data.list.filter { it.payType != "3" }
            // If every returned plan is type "3", the screen acts as if the code had been
            // non-zero.
            if (validPlans.isEmpty()) {
                binding.tvSchoolTuitionHistory.visibility = View.VISIBLE
                showInfoToast(response.message)
                return@scopeDialog
            }

            plans += validPlans
            updatePlanTabs()
        }.finally { error ->
            if (error != null) {
                binding.tvMessageInfo.text = error.message ?: "未知异常"
                binding.tvMessageInfo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The "multiple plans" markers are shown only with two or more plans. The first plan is always
     * bound.
     */
    private fun updatePlanTabs() {
        val hasMultiplePlans = plans.size > 1
        if (hasMultiplePlans) {
            showInfoToast("当前存在多个缴费方案，可以点击缴费方案名称进行切换")
            binding.tvPlanMultiple.visibility = View.VISIBLE
            binding.ivPlanMultiple.visibility = View.VISIBLE
        } else {
            binding.tvPlanMultiple.visibility = View.GONE
            binding.ivPlanMultiple.visibility = View.GONE
        }
        binding.vPlanContainer.visibility = View.VISIBLE
        if (plans.isNotEmpty()) {
            selectPlanAt(0)
        }
    }

    /**
     * Style ids are 0 for neutral, 1 for active and 2 for alt. Any other id throws
     * IllegalArgumentException.
     */
    private fun setTextStyle(textView: TextView, style: Int) {
        val textStyle = when (style) {
            0 -> STYLE_NEUTRAL
            1 -> STYLE_ACTIVE
            2 -> STYLE_ALT
            else -> throw IllegalArgumentException("unknown style id: $style")
        }
        textView.setTextColor(ContextCompat.getColor(this, textStyle.first))
        textView.setBackgroundRes(textStyle.second)
    }

    /**
     * Handles pay type "0". Entries may target boarding students, day students or both. The
     * student-type buttons are styled from which of these exist.
     */
    private fun bindNormalPlan(binding: ActivitySchoolTuitionBinding, plan: TuitionPlan) {
        binding.ivTuitionPayType.setImageResource(0)
        binding.ivTuitionPayType.visibility = View.GONE

        val validFlag = plan.entry.any { it.itemStudentLive }
        val unValidFlag = plan.entry.any { it.itemStudentUnLive }
        // A plan where no entry targets either student type is shown as an error and gets no cost
        // list.
        if (!validFlag && !unValidFlag) {
            bindPlanState(
                binding = binding,
                message = "当前缴费方案未配置缴费条目"
            )
            return
        }

        bindPlanState(
            binding = binding,
            plan = plan
        )
        // Active when boarding entries exist, otherwise alt.
        setTextStyle(binding.tvLiveYes, if (validFlag) 1 else 2)
        // With both types, the day button is neutral. With only day entries, it is active. With
        // only boarding entries, it is alt.
        setTextStyle(
            binding.tvLiveNo,
            if (validFlag && unValidFlag) 0 else if (!validFlag) {
                // This is a side effect inside the style choice. With no boarding entries, isLive
                // becomes false before the costs are built, so the day entries are used.
                isLive = false
                1
            } else {
                2
            }
        )

        binding.vPlanTypeSupplementary.visibility = View.GONE
        binding.vPlanTypeNormal.visibility = View.VISIBLE
        binding.vPlanContainer.visibility = View.VISIBLE
        // Must run after isLive is settled, because it filters reductions by the current student
        // type.
        reduceSelection(plan)
        refreshCostSummary()
    }

    /**
     * Handles pay type "1". These plans have no reductions and no student-type split, so both type
     * panels stay hidden.
     */
    private fun bindSpecialPlan(binding: ActivitySchoolTuitionBinding, plan: TuitionPlan) {
        binding.ivTuitionPayType.setImageResource(R.mipmap.tuition_pay_type_special)
        binding.ivTuitionPayType.visibility = View.VISIBLE

        if (plan.special.isEmpty()) {
            bindPlanState(
                binding = binding,
                message = "当前缴费方案未配置缴费条目"
            )
            return
        }

        bindPlanState(
            binding = binding,
            plan = plan
        )

        binding.vPlanTypeSupplementary.visibility = View.GONE
        binding.vPlanTypeNormal.visibility = View.GONE
        refreshCostSummary()
    }

    /**
     * Handles pay type "2". It lists each supplementary item's title and remark above the cost
     * list.
     */
    private fun bindSupplementaryPlan(binding: ActivitySchoolTuitionBinding, plan: TuitionPlan) {
        binding.ivTuitionPayType.setImageResource(R.mipmap.tuition_pay_type_supplementary)
        binding.ivTuitionPayType.visibility = View.VISIBLE

        if (plan.supplementary.isEmpty()) {
            bindPlanState(
                binding = binding,
                message = "当前缴费方案未配置缴费条目"
            )
            return
        }

        bindPlanState(
            binding = binding,
            plan = plan
        )

        // Two items give "A: remarkA", a newline, then "B: remarkB". There is no newline after the
        // last item.
        binding.tvSupplementaryInfo.text = spannable {
            plan.supplementary.forEachIndexed { index, item ->
                "${item.title}: ".style(Typeface.BOLD)
                item.remark.span { applySmallSpanStyle() }
                if (index < plan.supplementary.size - 1) {
                    newline()
                }
            }
        }

        binding.vPlanTypeNormal.visibility = View.GONE
        binding.vPlanTypeSupplementary.visibility = View.VISIBLE
        binding.vPlanContainer.visibility = View.VISIBLE
        refreshCostSummary()
    }

    /**
     * The single place that maps a pay type to its cost builder. refreshCostSummary and
     * onConfirmPayClick both rely on it.
     */
    private fun costGroupOf(plan: TuitionPlan): CostCalculateGroup? {
        return when (plan.payType) {
            "0" -> buildEntryCosts(plan)
            "1" -> buildSpecialCosts(plan)
            "2" -> buildSupplementaryCosts(plan)
            else -> {
                showErrorToast("未知缴费类型: ${plan.payType}}")
                null
            }
        }
    }

    /**
     * Builds the rows for a type "0" plan. Each row carries the price of the matching reduction
     * entry, if any.
     */
    private fun buildEntryCosts(plan: TuitionPlan): CostCalculateGroup {
        var costTotal = 0.0
        var commissionTotal = 0.0
        val costEntry = mutableListOf<TuitionCost>()

        // optional entries the user has deselected are left out
        plan.entry.filter {
            // Keeps only the entries that apply to the current student type.
            if (isLive) it.itemStudentLive else it.itemStudentUnLive
        }.filterNot { entry ->
            getCostItems().filter { it.isEnableSelect }.any { it.id == entry.id && !it.itemSelect }
        }.forEach { entry ->
            val cost = TuitionCost(
                entry.id,
                entry.title,
                entry.price,
                selectedReduction?.entry?.firstOrNull { it.id == entry.id }?.price,
                entry.itemEnableSelect,
            )
            // Adds the row's realPrice, as TuitionCost computes it, and collects the row in the
            // same expression.
            costTotal += cost.realPrice.also { costEntry.add(cost) }
            // The matching reduction entry's commission replaces the entry's own commission when
            // it is present. The amount also depends on the current pay way type.
            commissionTotal += CommissionUtils.sumTotalByType(
                selectedReduction?.entry?.firstOrNull { it.id == entry.id }?.commission ?: entry.commission,
                payWayType()
            )
        }

        // The title names the student type and, when a reduction is selected, adds its title in a
        // smaller span.
        return CostCalculateGroup(
            spannable {
                text("学生类型: ${if (isLive) "住校生" else "走读生"}")
                (selectedReduction?.let { "  (${it.title})" } ?: "").span { applyLargeSpanStyle() }
            }, costTotal, costEntry, commissionTotal
        )
    }

    /**
     * Each pair holds a color resource and a background resource, read in that order by
     * setTextStyle.
     */
    companion object {
        // text color and background of the live / day student options
        private val STYLE_ACTIVE = Pair(R.color.tuition_option_active_text, R.drawable.tuition_option_active_bg)
        private val STYLE_NEUTRAL = Pair(R.color.theme_primary, R.drawable.tuition_option_neutral_bg)
        private val STYLE_ALT = Pair(R.color.tuition_option_active_text, R.drawable.tuition_option_alt_bg)
    }

    // animates the dots of the "paying" label; started lazily once a payment is pending
    private fun mixPayTimer() {
        // With CoroutineStart.LAZY, nothing runs until start() is called. lifecycleScope cancels
        // the job when the activity is destroyed.
        payingDotsJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            while (isActive) {
                delay(500)
                // Cycles every 500 ms: "支付中", "支付中.", "支付中..", "支付中...", then back to "支付中".
                if (binding.tvPaying.text.count { it == '.' } < 3) {
                    binding.tvPaying.append(".")
                } else {
                    binding.tvPaying.text = "支付中"
                }
            }
        }
    }

    /**
     * Special rows have an empty id and are not selectable. They never match a deselected row or a
     * reduction entry.
     */
    private fun buildSpecialCosts(plan: TuitionPlan): CostCalculateGroup {
        var costTotal = 0.0
        var commissionTotal = 0.0
        val costEntry = mutableListOf<TuitionCost>()
        plan.special.forEach { entry ->
            val cost = TuitionCost(
                "",
                entry.title,
                entry.price,
                null,
                false,
            )
            costTotal += cost.realPrice.also { costEntry.add(cost) }
            commissionTotal += CommissionUtils.sumTotalByType(entry.commission, payWayType())
        }
        return CostCalculateGroup("缴费明细", costTotal, costEntry, commissionTotal)
    }

    /**
     * Built the same way as the special rows, with a different title.
     */
    private fun buildSupplementaryCosts(plan: TuitionPlan): CostCalculateGroup {
        var costTotal = 0.0
        var commissionTotal = 0.0
        val costEntry = mutableListOf<TuitionCost>()
        plan.supplementary.forEach { entry ->
            val cost = TuitionCost(
                "",
                entry.title,
                entry.price,
                null,
                false,
            )
            costTotal += cost.realPrice.also { costEntry.add(cost) }
            commissionTotal += CommissionUtils.sumTotalByType(entry.commission, payWayType())
        }
        return CostCalculateGroup("补缴明细", costTotal, costEntry, commissionTotal)
    }

    /**
     * Stores the model as selectedReduction whether it was checked or unchecked, so the last
     * callback decides the value. Every call triggers a full cost refresh.
     */
    private fun onReductionSelected(adapter: BindingAdapter, position: Int, isSelected: Boolean, isClick: Boolean) {
        adapter.getModel<TuitionPlan.Reduction>(position).apply {
            itemSelect = isSelected
            notifyChange()
            selectedReduction = this
            refreshCostSummary()
        }
    }

    /**
     * Posts the order as a multipart body. The photo is attached only when getPhotoPath() returns
     * a non-blank path.
     */
    private fun submitPayment(
        payWay: PayWay,
        costTotal: Double,
        planId: String,
        reductionId: String,
        isLive: Boolean,
        deselectedIds: String,
        planPayType: String,
        commissionTotal: Double,
        planTitle: String
    ) {
        // A failure in the analytics event is ignored, so it cannot stop the payment.
        try {
            MobclickAgent.onEvent(this, "school_tuition_pay")
        } catch (e: Exception) {
        }
        scopeDialog {
            val response = post<ApiResponse<DataList<TuitionMixPay>>>(FreeManagerApi.createOrderRequest()) { request ->
                writeMultipartJsonBody(
                    request,
                    user.relKey,
                    user.teaKey,
                    payWay.payType,
                    getBankCard()?.cardKey ?: "",
                    costTotal.toString(),
                    planId,
                    reductionId,
                    if (isLive) "1" else "0",
                    if (!isLive) "1" else "0",
                    deselectedIds,
                    planPayType,
                    commissionTotal.toString(),
                    planTitle
                )
                val imagePath = getPhotoPath()
                if (!imagePath.isNullOrBlank()) {
                    param("file", "image.jpg", File(imagePath))
                }
            }.await()
            // An error response throws here, so payments keeps its previous contents.
            response.throwIfError()
            payments.clear()
            payments.addAll(response.data.list)
            // One payment goes straight to the pay page, titled with the response message. Several
            // payments first switch the screen to the list and then open the first one.
            if (response.data.list.size == 1) {
                openWebPay(response.message, response.data.list[0].url)
            } else {
                // Marks the multi-payment flow so that payResultCallback advances mixPayIndex.
                isMixPayDone(true)
                showInfoToast("当前有多笔需要支付的费用，请依次全部进行支付")
                showMixPayList(response.data.list)
                openWebPay(response.data.list[0].title, response.data.list[0].url)
            }
        }
    }

    private fun isMixPayDone(done: Boolean) {
        multiPayActive = done
    }

    /**
     * Ignores a tap on the type that is already active.
     */
    private fun onLiveYesClick(v: View): Unit {
        if (isLive) return
        selectLiveMode(true)
    }

    private fun onLiveNoClick(v: View): Unit {
        if (!isLive) return
        selectLiveMode(false)
        refreshCostSummary()
    }

    /**
     * Checks that the plan has entries for the requested type before changing anything. If it has
     * none, isLive and the button styles stay as they were.
     */
    private fun selectLiveMode(live: Boolean) {
        val plan = currentPlan ?: run {
            bindPlanState(binding, message = "当前缴费方案异常")
            return
        }

        // Shows the cost and submit areas again in case an earlier error state hid them.
        bindPlanState(
            binding = binding,
            plan = plan
        )

        if (live) {
            plan.entry.run {
                if (isEmpty()) { showInfoToast("当前方案未配置住校生缴费条目"); return }
                if (none { it.itemStudentLive }) { showInfoToast("当前方案未配置住校生缴费条目"); return }
            }
        }

        if (!live) {
            plan.entry.run {
                if (isEmpty()) { showInfoToast("当前方案未配置走读生缴费条目"); return }
                if (none { it.itemStudentUnLive }) { showInfoToast("当前方案未配置走读生缴费条目"); return }
            }
        }

        if (live) {
            setTextStyle(binding.tvLiveYes, 1)
            setTextStyle(binding.tvLiveNo, 0)
        } else {
            setTextStyle(binding.tvLiveYes, 0)
            setTextStyle(binding.tvLiveNo, 1)
        }

        // The reduction is cleared and isLive is set before reduceSelection runs, because its
        // filter reads isLive.
        selectedReduction = null
        isLive = live
        reduceSelection(plan)
        refreshCostSummary()
    }

    // offers only the reductions that touch an entry of the current student type
    private fun reduceSelection(plan: TuitionPlan) {
        // A reduction survives if any of its entry ids matches an entry for the current student
        // type. For example, a reduction covering only a boarding entry is dropped for day
        // students.
        val reductions = plan.reduction.filter { reduction ->
            reduction.entry.any { reductionEntry ->
                plan.entry.any {
                    (if (isLive) it.itemStudentLive else it.itemStudentUnLive) && it.id == reductionEntry.id
                }
            }
        }.toMutableList()
        // Clears the flags on every reduction of the plan, including those filtered out.
        plan.reduction.forEach { it.itemSelect = false }
        if (reductions.isNotEmpty()) {
            binding.rvReduction.bindingAdapter.apply {
                models = reductions
                // Checking position 0 fires onChecked and then onReductionSelected. The first
                // applicable reduction becomes selectedReduction and the costs are refreshed.
                setChecked(0, true)
            }
            binding.rvReductionEmpty.vContainer.visibility = View.GONE
            binding.rvReduction.visibility = View.VISIBLE
            return
        }
        // With no applicable reduction, selectedReduction stays null and the empty view is shown
        // instead.
        binding.rvReduction.apply {
            models = null
            visibility = View.GONE
        }
        binding.rvReductionEmpty.vContainer.visibility = View.VISIBLE
    }

    /**
     * Swaps the plan form for the pending payment list.
     */
    private fun showMixPayList(items: List<TuitionMixPay>) {
        binding.vMixPay.visibility = View.VISIBLE
        binding.vContainer.visibility = View.GONE
        binding.rvMixPay.models = items

        // Cancels the earlier delayed job, so only the most recent one can fire.
        mixPayLoopJob?.cancel()
        this@SchoolTuitionPayActivity.mixPayLoopJob = lifecycleScope.launch {
            delay(3000L)
            // After 3 seconds, shows a back icon whose tap finishes the activity.
            titleBar?.setLeftIcon(R.mipmap.ic_title_back)
            titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    finish()
                }
            })
        }
    }

    private var mixPayLoopJob: Job? = null
    private var mixPayPending = false
    private fun setMixPayPending(pending: Boolean) {
        mixPayPending = pending
    }

    /**
     * Does nothing without an error. Otherwise it shows the message and a retry view that reloads
     * with the same flag.
     */
    private fun handleMixPayError(retryAutomatically: Boolean, e: Throwable?) {
        e?.let {
            showErrorToast(e.message)
            showRetryView { retryLoadMixPay(retryAutomatically) }
        }
    }

    private fun retryLoadMixPay(retryAutomatically: Boolean) { loadMixPay(retryAutomatically) }

    /**
     * Three outcomes. Pending records are shown as the payment list. If the records were pending
     * before and retrying is allowed, they are shown as paid. Otherwise the plan form is loaded.
     */
    private fun loadMixPay(retryAutomatically: Boolean) {
        showLoading()
        scopeNetLife {
            val response = post<ApiResponse<DataList<TuitionMixPay>>>(FreeManagerApi.getFreeManagerRecordRequest()) {
                writeJsonBody(it, user.relKey, user.teaKey)
            }.await()
            if (response.code == 0 && response.data.list.isNotEmpty()) {
                // Starts the dots animation the first time pending records appear. The job's
                // isActive check avoids starting it twice.
                payingDotsJob?.apply { if (!isActive) start() }
                val firstItem = response.data.list.firstOrNull()
                val firstItemIsPay = firstItem?.itemPay ?: false
                val list = response.data.list
                // Copies the first record's itemPay into every record as firstIsPay.
                list.forEach { it.firstIsPay = firstItemIsPay }
                val hasInPayment = list.isNotEmpty() && list.any { it.itemPay }
                setMixPayPending(hasInPayment)
                payments.clear()
                payments.addAll(list)
                showMixPayList(list)
            } else if (mixPayPending && retryAutomatically) {
                // every pending payment is gone: show them as paid
                payingDotsJob?.cancel()
                // Marks every row on screen as state "2", the same state the row click handler
                // treats as paid.
                binding.rvMixPay.models =
                    (binding.rvMixPay.models as? List<TuitionMixPay>)?.onEach { it.state = "2" } ?: emptyList()
                binding.skvPaying.visibility = View.GONE
                binding.ivMixPaySuccess.visibility = View.VISIBLE
                binding.tvPaying.text = "支付成功"
                binding.tvPaying.setTextColor(ContextCompat.getColor(this@SchoolTuitionPayActivity, R.color.theme_primary))
            } else {
                // Reached when there are no pending records, or when a non-zero code arrives while
                // retrying is off. The plan form and plan loading take over.
                loadPlans()
                binding.vMixPay.visibility = View.GONE
                binding.vContainer.visibility = View.VISIBLE
                mixPayLoopJob?.cancel()
                // Removes the back icon, but a left click still finishes the activity.
                titleBar?.setLeftIcon(null)
                titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
                    override fun onLeftClick(titleBar: TitleBar?) {
                        finish()
                    }
                })
            }
            // Runs only when the block completes. Errors go to handleMixPayError.
            hideLoading()
        }.finally { e ->
            handleMixPayError(retryAutomatically, e)
        }
    }

    private fun reloadPayWays(v: View): Unit { showSelectBankCardDialog(false) }

    /**
     * Wires the base pay-way dialog to this screen. Reset hides everything and shows the loading
     * view, preview stores the chosen way and loads data, and note shows errors inline.
     */
    private fun configurePayWayPicker(dialog: FullRequestCallbacks<PayWay>) {
        dialog.run {
            setResetCallback {
                binding.vPlanContainer.visibility = View.GONE
                binding.tvMessageInfo.visibility = View.GONE
                binding.tvMessageInfo.text = ""
                binding.vPayWayBankCard.visibility = View.GONE

                binding.vPayWayWeixin.visibility = View.GONE
                binding.vPayWayAlipay.visibility = View.GONE

                binding.vPayWayLoading.visibility = View.VISIBLE
            }
            setPreviewCallback { payWay: PayWay ->
                this@SchoolTuitionPayActivity.payWay = payWay.copy()
                // Type "1" shows the Weixin view, "2" the Alipay view and "3" the bank card view.
                // Any other type only shows a toast, but loading still continues.
                when (payWay.payType) {
                    "1" -> binding.vPayWayWeixin.visibility = View.VISIBLE
                    "2" -> binding.vPayWayAlipay.visibility = View.VISIBLE
                    "3" -> binding.vPayWayBankCard.visibility = View.VISIBLE
                    else -> showErrorToast("未知支付方式...")
                }
                loadMixPay(false)
            }
            setNoteCallback { errorMessage: String -> showPayErrorMessage(errorMessage) }
            setHideTipCallback { hidePayLoading() }
        }
    }

    /**
     * The captured path only updates the preview. submitPayment attaches whatever getPhotoPath()
     * returns.
     */
    private fun onPickImageClick(v: View): Unit {
        checkPermissionsThenCapture(::loadPayImage)
    }

    private fun loadPayImage(path: String) {
        GlideHelper.loadUserAvatar(
            path,
            binding.ivNowImage,
            GlideHelper.TransformType.ROUNDED,
            -1
        )
    }

    private fun openTuitionHistory(v: View): Unit { startActivity(SchoolTuitionHistoryActivity::class) }

    private fun openTuitionHistoryFromMenu(v: View): Unit { startActivity(SchoolTuitionHistoryActivity::class) }

    /**
     * Needs a current plan and a pay way. With no pay way it returns silently. The confirmed
     * amounts come from the same cost group the popup shows.
     */
    private fun onConfirmPayClick(v: View): Unit {
        val plan = currentPlan ?: run { showErrorToast("缴费方案异常"); return }
        val payWay = getPayWayOrNull() ?: run { return }
        costGroupOf(plan)?.also { costGroup ->
            ConfirmPopup(this)
                .setTitleText("缴费确认")
                .setContent(
                    """
                缴费学生: ${user.teaName} (${user.orgName})
                
                ${costGroup.title}
                缴费方案: ${plan.title}
                缴费总额: ￥${TuitionCost.format.format(costGroup.costTotal + costGroup.commissionTotal)}
                """.trimIndent()
                )
                .setConfirmListener {
                    submitPayment(
                        payWay,
                        costGroup.costTotal,
                        plan.id,
                        selectedReduction?.id.orEmpty(),
                        isLive,
                        getCostItems().filter { it.isEnableSelect && !it.itemSelect }.joinToString(",") { it.id },
                        plan.payType,
                        costGroup.commissionTotal,
                        plan.title
                    )
                }
                .showConfirm()
        }
    }

    /**
     * Hides the plan area and shows the message both as a toast and inline.
     */
    private fun showPayErrorMessage(message: String) { showInfoToast(message); binding.tvMessageInfo.text = message; binding.vPlanContainer.visibility = View.GONE; binding.tvMessageInfo.visibility = View.VISIBLE }
    private fun hidePayLoading() { binding.vPayWayLoading.visibility = View.GONE }

    private fun setupMixPayList(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.apply {
            addType<TuitionMixPay>(R.layout.item_tuition_mix_pay)
            R.id.paying_item_parent_layout.onClick {
                val pay = getModel<TuitionMixPay>()
                // state "2" is already paid
                if (pay.state != "2") {
                    // Rows in state "2" do not respond to a tap. Every other row reopens its pay
                    // page.
                    openWebPay(pay.title, pay.url)
                }
            }
        }
    }

    /**
     * Only rows with isEnableSelect toggle when tapped.
     */
    private fun setupCostList(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<TuitionCost>(R.layout.item_tuition_cost)
        adapter.onClick(R.id.cost_click_layout) {
            val cost = getModel<TuitionCost>()
            if (!cost.isEnableSelect) return@onClick
            cost.itemSelect = !cost.itemSelect
            cost.notifyChange()
            // Refreshes only the totals, so the toggled row stays in the list and can be switched
            // back on.
            refreshCostSummary(true)
        }
    }

    private fun setupReductionList(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<TuitionPlan.Reduction>(R.layout.item_tuition_reduction)
        // Single mode allows at most one checked reduction.
        adapter.singleMode = true
        adapter.onChecked { position, checked, allChecked ->
            onReductionSelected(adapter, position, checked, allChecked)
        }
        adapter.onClick(R.id.cost_click_layout) {
            onReductionItemClick(adapter, this, it)
        }
    }

    private fun onReductionItemClick(adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder, i: Int) {
        // A tap on the selected reduction is ignored, so it cannot be unchecked by tapping.
        if (holder.getModel<TuitionPlan.Reduction>().itemSelect) return
        adapter.setChecked(holder.bindingAdapterPosition, true)
    }

    /**
     * Reads the cost rows on screen. The list is empty when the rows are null, as they are during
     * a full refresh.
     */
    private fun getCostItems(): List<TuitionCost> { return (binding.rvCost.bindingAdapter.models as List<TuitionCost>?).orEmpty() }
    private fun payWayType(): String = payWay.payType

    /**
     * Both span helpers use the same color and differ only in relative size: 0.85 here and 0.75
     * below.
     */
    private fun SpanDsl.applySmallSpanStyle() {
        color(ContextCompat.getColor(this@SchoolTuitionPayActivity.context, R.color.tuition_small_span))
        relativeSize(0.85f)
    }
    private fun SpanDsl.applyLargeSpanStyle() {
        color(ContextCompat.getColor(this@SchoolTuitionPayActivity.context, R.color.tuition_small_span))
        relativeSize(0.75f)
    }

    /**
     * Holds the result of one cost calculation. costTotal excludes commission, which is kept
     * separately in commissionTotal.
     */
    @Keep
    private data class CostCalculateGroup(val title: CharSequence, val costTotal: Double, val costEntry: List<TuitionCost>, val commissionTotal: Double) : Serializable
}
